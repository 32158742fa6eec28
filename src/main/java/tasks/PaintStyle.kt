package tasks

/**
 * How a line is stroked: its colour, width in pixels and [style] (1 solid, 2 long dashes, any
 * other value short dashes). TaskRunnable kind 0 builds the Paint from it.
 */
class PaintStyle(val color: Int, val strokeWidth: Float, val style: Int)
