/*
 * Sends events to FirebaseAnalytics: every event is accepted, turned into an EventBundle, logged
 * under a name joined from its activity, type and description, and echoed to the debug log.
 */
package app.analytics

import android.content.Context
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseEventSink(context: Context) : EventHandler<EventBundle>() {

    private val analytics: FirebaseAnalytics

    override fun accepts(event: AnalyticsEvent): Boolean {
        return event.isLoggable()
    }

    override protected fun post(transformedEvent: EventBundle) {
        // Example: activity Home, type tap and description start give the event name
        // Home_tap_start.
        val eventName: String =
                """${transformedEvent.bundle.get("activity")}_${transformedEvent.bundle.get("event_type")}_${transformedEvent.bundle.get("event_description")}"""

        analytics.logEvent(eventName, transformedEvent.bundle)
        Log.d("EventPosted", eventName)
    }

    override fun transform(event: AnalyticsEvent): EventBundle {
        val eventBundle: EventBundle = EventBundle(event);
        eventBundle.wrap(event)
        return eventBundle
    }

    init {
        analytics = FirebaseAnalytics.getInstance(context)
    }
}
