/*
 * Tests whether a double holds an exact whole number by checking that no set significand bit lies
 * below the binary point. NaN and infinities return false, and zero returns true.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Preconditions;
import com.google.common.primitives.Doubles;

@GwtCompatible(
        emulated = true
)
public final class MathDoubles {
    public static final int ZERO;

    static {
        ZERO = 0;
        Math.log(2.0D);
    }

    @GwtIncompatible
    public static boolean isMathematicalInteger(double x) {
        if (Doubles.isFinite(x)) {
            if (x == 0.0D) {
                return true;
            }
            Preconditions.checkArgument(Doubles.isFinite(x), "not a normal value");
            int exponent = Math.getExponent(x);
            // Keeps the 52 stored fraction bits; for normal values the implicit leading 1 is added
            // next.
            long bits = Double.doubleToRawLongBits(x) & 0xfffffffffffffL;
            // subnormal values have no implicit leading bit
            long significand = exponent == -1023 ? bits << 1 : bits | 0x10000000000000L;
            // 52 minus the trailing zeros gives the number of fraction bits in use. For 3.0 the
            // exponent is 1 with 51 trailing zeros, so 1 <= 1 holds; 1.5 has exponent 0, and 1 <=
            // 0 fails.
            if (52 - Long.numberOfTrailingZeros(significand) <= Math.getExponent(x)) {
                return true;
            }
        }
        return false;
    }
}
