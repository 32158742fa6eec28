package app.animation

/**
 * A source of single stored values, read one at a time; each read gives null when there is no
 * value. The Boolean, Int and Long collectors of app.holder read it from a ModelHolder (the holder's
 * live use, the speed test, carries a SpeedTestApi instead).
 */
interface AnimationState {
    fun readBoolean(): Boolean?
    fun readInt(): Int?
    fun readLong(): Long?
}
