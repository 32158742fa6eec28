package app.usage;

/** Period over which an app's usage time and network traffic are summed. */
public enum UsagePeriod {
    DAY,
    WEEK,
    MONTH
}
