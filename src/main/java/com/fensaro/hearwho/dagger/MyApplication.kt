/*
 * Multidex application that, on creation, builds the Dagger AppComponent around an AppModule
 * holding this application and keeps it for the rest of the app. It then installs ViewPump with a
 * Calligraphy interceptor, so inflated views get Helvetica.ttf as the default font, and the
 * fontPath attribute can pick another.
 */
package com.fensaro.hearwho.dagger

import androidx.multidex.MultiDexApplication
import app.di.AppComponent
import app.di.AppModule
import app.di.DaggerAppComponent
import com.fensaro.hearwho.R
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump

class MyApplication : MultiDexApplication() {
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var appComponent: AppComponent
    private fun buildAppComponent(application: MyApplication): AppComponent {
        return DaggerAppComponent.builder()
                .module(AppModule(application))
                .build()
    }

    override fun onCreate() {
        super.onCreate()
        appComponent = buildAppComponent(this)

        ViewPump.init(ViewPump.builder().addInterceptor(CalligraphyInterceptor(
                CalligraphyConfig.Builder()
                        .setDefaultFontPath("Helvetica.ttf")
                        .setFontAttrId(R.attr.fontPath)
                        .build()))
                .build())
    }
}
