package config

/** A fixed upper bound (a count). */
class Limit(val value: Int)
