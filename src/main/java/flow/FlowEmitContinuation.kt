package flow

import kotlinx.coroutines.flow.FlowCollector

// Returns a suspend block that forwards every value it receives to the given collector.
fun emitValue(collector: FlowCollector<Any?>): suspend (Any?) -> Unit = { value ->
    collector.emit(value)
}
