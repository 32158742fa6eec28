package w9

/** The constants of an enum as an immutable list, in declaration order. */
class b<E : Enum<E>>(private val entries: Array<E>) : AbstractList<E>() {
    override val size: Int get() = entries.size
    override fun get(index: Int): E = entries[index]
}
