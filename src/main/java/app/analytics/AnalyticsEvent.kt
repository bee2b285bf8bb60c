/*
 * An event name with its parameters; isLoggable is true for every event.
 */
package app.analytics

class AnalyticsEvent(val name: String, val params: HashMap<String, Any>) {

    fun isLoggable(): Boolean {
        return true
    }
}
