/*
 * Emits one Int read from the holder's model into the collector; a model that is not an
 * AnimationState throws ClassCastException.
 */
package app.holder

import app.animation.AnimationState
import kotlinx.coroutines.flow.FlowCollector

class IntSourceCollector(
    private val holder: ModelHolder,
) {

    suspend fun collect(collector: FlowCollector<Int?>) {
        collector.emit((holder.model as AnimationState).readInt())
    }
}
