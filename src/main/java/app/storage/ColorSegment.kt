package app.storage

/**
 * One part of a SegmentedProgressBar: drawn as a horizontal gradient from startColor to endColor,
 * with a width proportional to weight (weights are relative to their sum).
 */
data class ColorSegment(
    val startColor: Int,
    val endColor: Int,
    val weight: Float
)
