package data

/**
 * A counted resource: count users hold it; release() frees what it holds, finished marks it done,
 * result is what it produced (null until then). EMPTY stands for "nothing left".
 */
class Resource(var count: Int) {
    var result: Any? = null
    var finished: Boolean = false
    var released: Boolean = false
        private set

    fun release() {
        released = true
    }

    companion object {
        @JvmField
        val EMPTY = Resource(0)
    }
}
