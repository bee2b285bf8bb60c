/*
 * A suspending source that pushes its values into a given FlowCollector.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

internal interface FlowEmitter<T> {

    suspend fun emit(collector: FlowCollector<in T>)
}
