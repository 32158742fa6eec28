/*
 * Subclasses print as their simple class name and hash by it.
 */
package app.util.base

abstract class NamedObject {

    override final fun hashCode(): Int = toString().hashCode()
    override final fun toString(): String = javaClass.kotlin.simpleName!!
}
