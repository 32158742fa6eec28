package app.chart

/** A chart point: its value and label, and x/y, where it is drawn (set when the chart lays out). */
class ChartPoint(val value: Float, val label: String) {
    var x: Float = 0f
    var y: Float = 0f
}
