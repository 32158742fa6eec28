package app.math;

import app.prompt.AppUtils;

public abstract class DoubleMath {
    public static final int ZERO;

    static {
        ZERO = 0;
        Math.log(2.0);
    }

    // True for zero and for finite values without a fractional part.
    public static boolean isWholeNumber(double d) {
        // Math.getExponent returns 1024 for NaN and infinity, so those fall through to false.
        if (Math.getExponent(d) <= 1023) {
            if (d == 0.0) {
                return true;
            }
            AppUtils.checkArgument(Math.getExponent(d) <= 1023, "not a normal value");
            int exponent = Math.getExponent(d);
            long mantissa = Double.doubleToRawLongBits(d) & 0xfffffffffffffL;
            // subnormal values have no implicit leading bit
            long significand = exponent == -1023 ? mantissa << 1 : 0x10000000000000L | mantissa;
            // No set bits may lie below the binary point. For 3.0, 52-51=1 <= 1, so true. For 2.5,
            // 52-50=2 > 1, so false.
            return 52 - Long.numberOfTrailingZeros(significand) <= Math.getExponent(d);
        }
        return false;
    }
}
