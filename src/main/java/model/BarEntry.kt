package model

/** A labelled value: a report line (label: value) or a permission row (type, granted). */
class BarEntry<out A, out B>(val label: A, val value: B)
