package format

/**
 * Axis label formatters of the Wi-Fi screen's traffic charts; the values are daily totals in GB.
 */
object ChartFormatters {
    @JvmField
    val DOWNLOAD_FORMATTER: (Float) -> String = { value -> String.format("%.1f GB", value) }

    @JvmField
    val UPLOAD_FORMATTER: (Float) -> String = { value -> String.format("%.1f GB", value) }
}
