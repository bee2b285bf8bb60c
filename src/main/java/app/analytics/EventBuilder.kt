/*
 * Makes an AnalyticsEvent named by the tag, storing type and description under the event_type and
 * event_description keys that EventBundle reads back.
 */
package app.analytics

class EventBuilder {
    private val typeKey = "event_type"
    private val descriptionKey = "event_description"

    fun build(tag: String, eventType: String, eventDesc: String): AnalyticsEvent {
        val params = HashMap<String, Any>()
        params.put(typeKey, eventType)
        params.put(descriptionKey, eventDesc)
        return AnalyticsEvent(tag, params)
    }
}
