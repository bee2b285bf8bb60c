/*
 * Sends app events to analytics and tags the user with a launch source. logEvent builds an event
 * with EventBuilder and hands it to AnalyticsRouter, which passes it to its sinks, while the
 * track*Launch methods write a user property straight to FirebaseAnalytics. One instance is shared
 * through getOrCreate.
 */
package app.analytics

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import app.config.AppConfig

class Analytics(context: Context) {
    private val router: AnalyticsRouter? = AnalyticsRouter(context)
    private val eventBuilder: EventBuilder? = EventBuilder()
    private val firebaseAnalytics: FirebaseAnalytics? = FirebaseAnalytics.getInstance(context)

    companion object {
        var instance: Analytics? = null
        // Creates the instance on the first call only; later calls return that instance and ignore
        // their context.
        fun getOrCreate(context: Context): Analytics {
            if (instance == null) {
                instance = Analytics(context)
            }
            return instance!!
        }
    }

    /**
     * The three track*Launch methods set the same user property, so the last call wins.
     */
    fun trackCapiLaunch() {
        firebaseAnalytics?.setUserProperty("analytics_source", "capi")
    }

    fun trackAppLaunch() {
        firebaseAnalytics?.setUserProperty("analytics_source", "hearWHO")
    }

    fun trackIcopeLaunch() {
        firebaseAnalytics?.setUserProperty("analytics_source", "icope")
    }

    fun logEvent(screen : String, type: String, description: String) {
        if (AppConfig.production && router != null) {
            router.dispatch(eventBuilder!!.build(screen, type, description))
        }
    }
}
