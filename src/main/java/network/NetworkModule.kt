/*
 * Dagger module that supplies the networking singletons: a PreferenceDao over the application
 * Context, the RxJava 2 call adapter factory, the Gson converter factory, and one Retrofit built
 * from those two factories plus the base URL read from resources. The Provider classes in this
 * package call these methods to satisfy injections.
 */
package network

import android.content.Context
import com.fensaro.hearwho.R
import dagger.Module
import dagger.Provides
import prefs.PreferenceDao
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Singleton

/**
 * Provides the preferences and the Retrofit pieces the server calls are made with.
 */
@Module
class NetworkModule {

    @Provides
    @Singleton
    fun providePreferenceDao(context: Context): PreferenceDao {
        return PreferenceDao(context)
    }

    @Provides
    @Singleton
    fun provideCallAdapterFactory(): RxJava2CallAdapterFactory {
        return RxJava2CallAdapterFactory.create()
    }

    @Provides
    @Singleton
    fun provideConverterFactory(): GsonConverterFactory {
        return GsonConverterFactory.create()
    }

    /**
     * The server address is the string resource server_base_url.
     */
    @Provides
    @Singleton
    fun provideRetrofit(
        callAdapterFactory: RxJava2CallAdapterFactory,
        converterFactory: GsonConverterFactory,
        context: Context
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(context.getString(R.string.server_base_url))
            .addCallAdapterFactory(callAdapterFactory)
            .addConverterFactory(converterFactory)
            .build()
    }

    /**
     * Unscoped, so every injection calls create again on the shared Retrofit; Retrofit builds the
     * service from the interface's annotations.
     */
    @Provides
    fun provideLeadsService(retrofit: Retrofit): LeadsService {
        return retrofit.create(LeadsService::class.java)
    }
}
