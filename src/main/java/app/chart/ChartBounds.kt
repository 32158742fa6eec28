package app.chart

/** The drawing area of a chart, in pixels. */
class ChartBounds(val left: Float, val top: Float, val right: Float, val bottom: Float)
