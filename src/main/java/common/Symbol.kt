package common

/** A unique marker object, compared by identity; code is a number naming the marker. */
class Symbol(val name: String, val code: Int) {
    override fun toString(): String = "<$name>"
}
