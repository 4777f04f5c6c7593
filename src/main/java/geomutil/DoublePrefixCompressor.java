/*
 * Keeps the sign, exponent and leading mantissa bits that a run of doubles share. The first value
 * is stored whole, and each later one narrows the kept bits. Once a mismatch zeroes the bits,
 * masking keeps them at zero.
 */
package geomutil;

/**
 * Keeps the leading bits that all added doubles have in common.
 */
public class DoublePrefixCompressor {
    public long exponent;
    public boolean first = true;
    public int sharedBits = 53;
    public long bits = 0;

    public static int bitAt(long n, int i) {
        return (n & (1L << i)) != 0 ? 1 : 0;
    }

    public static int commonPrefixLength(long a, long b) {
        // Counts equal bits from bit 52, the lowest exponent bit, down to the first mismatch.
        for (int i = 52, prefix = 0; i >= 0; --i, ++prefix) {
            if (bitAt(a, i) != bitAt(b, i)) {
                return prefix;
            }
        }
        return 52;
    }

    public static long exponentOf(long n) {
        return n >> 52;
    }

    public static long maskBelow(long n, int i) {
        return n & ~((1L << i) - 1);
    }

    public void add(double d) {
        long bits = Double.doubleToLongBits(d);
        if (first) {
            this.bits = bits;
            exponent = exponentOf(bits);
            first = false;
            return;
        }
        long exponent = exponentOf(bits);
        // values with a different sign or exponent share no bits
        if (exponent != this.exponent) {
            this.bits = 0;
            return;
        }
        sharedBits = commonPrefixLength(this.bits, bits);
        // Clears the low bits past the kept prefix. For example, sharedBits 20 gives
        // maskBelow(bits, 32), which clears bits 0 to 31 and keeps the top 32.
        this.bits = maskBelow(this.bits, 64 - (12 + sharedBits));
    }

    public double value() {
        return Double.longBitsToDouble(bits);
    }
}
