/*
 * Base for event sinks: handle calls accepts, and only if it is true converts the event with
 * transform and passes the result to post.
 */
package app.analytics

abstract class EventHandler<E> {

    fun handle(event: AnalyticsEvent) {
        if (accepts(event)) {
            post(transform(event))
        }
    }

    protected abstract fun accepts(event: AnalyticsEvent): Boolean
    protected abstract fun post(transformedEvent: E)
    protected abstract fun transform(event: AnalyticsEvent): E
}
