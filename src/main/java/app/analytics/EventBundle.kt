/*
 * Copies an event's name, type and description into an Android Bundle as strings for
 * FirebaseEventSink.
 */
package app.analytics

import android.os.Bundle

class EventBundle(event: AnalyticsEvent) {
    val bundle: Bundle = Bundle()

    fun wrap(event: AnalyticsEvent) : EventBundle {
        return EventBundle(event)
    }

    init {
        bundle.putString("activity", event.name)
        // A missing key gives the text "null", since toString is called on a nullable value.
        bundle.putString("event_type", event.params["event_type"].toString())
        bundle.putString("event_description", event.params["event_description"].toString())
    }
}
