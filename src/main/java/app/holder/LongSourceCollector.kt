/*
 * Emits one Long read from the holder's model into the collector; a model that is not an
 * AnimationState throws ClassCastException.
 */
package app.holder

import app.animation.AnimationState
import kotlinx.coroutines.flow.FlowCollector

class LongSourceCollector(
    private val holder: ModelHolder,
) {

    suspend fun collect(collector: FlowCollector<Long?>) {
        collector.emit((holder.model as AnimationState).readLong())
    }
}
