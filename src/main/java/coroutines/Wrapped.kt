package coroutines

/** A value held in a box; AppUtils.unwrapValue takes it out. */
class Wrapped(@JvmField val value: Any?)
