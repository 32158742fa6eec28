package dots;

/**
 * Named dot sizes; LoadingCircleFady maps them by ordinal to 10, 15, 20, 30 and 40 px (MEDIUM,
 * like any unknown ordinal, gives 20).
 */
public enum DotSizeType {
    SMALLEST,
    SMALL,
    MEDIUM,
    LARGE,
    LARGEST
}
