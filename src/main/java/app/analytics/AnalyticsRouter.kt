/*
 * Passes each event to every registered handler in list order; the list holds one
 * FirebaseEventSink, added at construction.
 */
package app.analytics

import android.content.Context

class AnalyticsRouter(context: Context) {

    private val sinks = ArrayList<EventHandler<*>>()

    init {
        sinks.add(FirebaseEventSink(context))
    }

    fun dispatch(event: AnalyticsEvent) {
        sinks.forEach {
            it.handle(event)
        }
    }

    companion object
}
