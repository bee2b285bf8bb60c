/*
 * Launch smoke test: it gives the Robolectric application a fake Play services install and the
 * Bluetooth connect permission, resolves the manifest's launcher activity, then builds the
 * activity each intent names, runs the main looper for 1.5 s so delayed navigation fires, and
 * follows the next started intent. It stops at the first activity that starts nothing, or after
 * five activities, printing each class on the way.
 */
package com.fensaro.hearwho

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app in Robolectric as the launcher does and prints the screen it reaches:
 * `mvn -B -q test -Dtest=AppStart`. The device has Play services and the Bluetooth permission.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    /** Follows each screen the app starts until one starts no other, then prints its class. */
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication() as Application
        PlayServicesHost.install(app)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)

        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("The manifest names no MAIN/LAUNCHER activity")
        var activity: Activity
        var hops = 0
        do {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            // The splash routes after 1 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
            println("Started: ${type.name}")
            // nextStartedActivity is null when nothing was started, which ends the walk through
            // break.
            intent = shadowOf(activity).nextStartedActivity ?: break
        } while (++hops < 5)
        println("Reached: ${activity.javaClass.name}")
    }
}
