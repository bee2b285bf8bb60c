/*
 * Supplies the application-wide bindings for AppComponent, all rooted in the Application passed to
 * the constructor.
 */
package app.di

import android.app.Application
import android.content.Context
import android.media.SoundPool
import app.analytics.Analytics
import app.ui.warning.HeadsetReceiver
import com.google.gson.Gson
import com.fensaro.hearwho.model.database.DinTestDaoWrapper
import com.fensaro.hearwho.model.pojo.DinTestModel
import dagger.Module
import dagger.Provides
import java.lang.ref.WeakReference
import javax.inject.Singleton
import app.service.AppService
import util.SoundPoolFactory

@Module
class AppModule(private val app: Application) {

    @Provides
    @Singleton
    fun provideAnalytics(context: Context): Analytics {
        return Analytics(context)
    }

    /**
     * Context resolves to the Application, so singletons that hold it never retain an Activity.
     */
    @Provides
    @Singleton
    fun provideContext(): Context {
        return app
    }

    @Provides
    @Singleton
    fun provideContextRef(context: Context): WeakReference<Context> {
        return WeakReference(context)
    }

    /**
     * Unscoped, so each injection gets a new wrapper; the same holds for Gson, AppService and
     * HeadsetReceiver.
     */
    @Provides
    fun provideDinTestDao(context: Context) : DinTestDaoWrapper{
        return DinTestDaoWrapper(context)
    }

    @Provides
    fun provideGson(): Gson {
        return Gson()
    }

    @Provides
    fun provideAppService(context: Context): AppService {
        return AppService(context)
    }

    @Provides
    fun provideHeadsetReceiver(): HeadsetReceiver {
        return HeadsetReceiver()
    }

    /**
     * One SoundPool for the component's lifetime, shared by every injection site.
     */
    @Provides
    @Singleton
    fun provideSoundPool(): SoundPool {
        return SoundPoolFactory.create()
    }

    /**
     * One shared DinTestModel, so classes that inject it, such as ProgressViewModel, see the same
     * test state.
     */
    @Provides
    @Singleton
    fun provideDinTestModel(): DinTestModel{
        return DinTestModel()
    }

}
