/*
 * Static colour arithmetic on packed ARGB ints: replacing alpha, linear blending, sRGB to CIE XYZ
 * and back, relative luminance and source-over alpha compositing. calculateLuminance feeds a
 * per-thread three-slot buffer through colorToXyzInto and colorToXyz, then reads the Y slot.
 * getXyzBuffer returns the same array on every call from one thread, so each luminance call
 * overwrites the previous values. xyzToColor reverses the colorToXyz matrix and gamma curve, then
 * clamps each channel to 0..255.
 */
package app.graphics.compat;

import android.graphics.Color;

public final class ColorUtils {
    /**
     * Holds one double[3] per thread, created lazily by getXyzBuffer.
     */
    public static final ThreadLocal<double[]> xyzBuffer = new ThreadLocal<>();

    public static int setAlphaComponent(final int color, final int alpha) {
        // Alpha must lie in 0..255 inclusive; any other value throws instead of wrapping.
        if (alpha >= 0 && alpha <= 255) {
            // Keeps the low 24 RGB bits and puts alpha in the top byte, e.g. 0xFF112233 with alpha
            // 128 gives 0x80112233.
            return 16777215 & color | alpha << 24;
        } else {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
    }

    public static int blendColors(
        final int color1,
        final int color2,
        final float ratio) {
        // Ratio 0 gives color1 and ratio 1 gives color2. Ratio is not clamped, and each channel is
        // truncated, e.g. red 0 and 255 at 0.5 gives 127.5, which becomes 127.
        final float inverseRatio = 1.0F - ratio;
        return Color.argb(
            (int)((float) Color.alpha(color1) * inverseRatio + (float) Color.alpha(color2) * ratio),
            (int)((float)Color.red(color1) * inverseRatio + (float)Color.red(color2) * ratio),
            (int)((float)Color.green(color1) * inverseRatio + (float)Color.green(color2) * ratio),
            (int)((float)Color.blue(color1) * inverseRatio + (float)Color.blue(color2) * ratio)
        );
    }

    public static double calculateLuminance(final int color) {
        final double[] result = getXyzBuffer();
        colorToXyzInto(color, result);
        // Y is on a 0..100 scale, so dividing gives 0..1. White decodes to linear 1,1,1, and Y =
        // 100 × (0.2126 + 0.7152 + 0.0722) = 100, so the result is 1.0.
        return result[1] / 100.0;
    }

    public static void colorToXyzInto(final int color, final double[] out) {
        colorToXyz(Color.red(color), Color.green(color), Color.blue(color), out);
    }

    public static void colorToXyz(
        final int r,
        final int g,
        final int b,
        final double[] outXyz) {
        // A length other than 3 throws before any slot is written.
        if (outXyz.length == 3) {
            double r2 = (double)r / 255.0;
            // This is the sRGB decoding curve: a linear segment below 0.04045 and the 2.4 power
            // curve above it, e.g. 255 gives 1.0 and pow(1, 2.4) = 1. The same steps repeat for
            // green and blue.
            r2 = r2 < 0.04045 ? r2 / 12.92 : Math.pow((r2 + 0.055) / 1.055, 2.4);
            double g2 = (double)g / 255.0;
            g2 = g2 < 0.04045 ? g2 / 12.92 : Math.pow((g2 + 0.055) / 1.055, 2.4);
            double b2 = (double)b / 255.0;
            b2 = b2 < 0.04045 ? b2 / 12.92 : Math.pow((b2 + 0.055) / 1.055, 2.4);
            // The three rows are the sRGB linear-to-XYZ matrix, scaled by 100 so that Y for white
            // is 100.
            outXyz[0] = (r2 * 0.4124 + g2 * 0.3576 + b2 * 0.1805) * 100.0;
            outXyz[1] = (r2 * 0.2126 + g2 * 0.7152 + b2 * 0.0722) * 100.0;
            outXyz[2] = (r2 * 0.0193 + g2 * 0.1192 + b2 * 0.9505) * 100.0;
        } else {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }
    }

    public static int compositeColors(
        final int foreground,
        final int background) {
        final int bgAlpha = Color.alpha(background);
        final int fgAlpha = Color.alpha(foreground);
        // Combined alpha is the screen of the two alphas, and the same value divides every channel
        // below.
        final int a = screenChannel(fgAlpha, bgAlpha);
        final int r = compositeChannel(Color.red(foreground), fgAlpha, Color.red(background), bgAlpha, a);
        final int g = compositeChannel(Color.green(foreground), fgAlpha, Color.green(background), bgAlpha, a);
        final int b = compositeChannel(Color.blue(foreground), fgAlpha, Color.blue(background), bgAlpha, a);
        return Color.argb(a, r, g, b);
    }

    public static int screenChannel(final int fgChannelAlpha, final int bgChannelAlpha) {
        // Multiplies the two transparencies with integer division, e.g. fg 128 over bg 0 gives 255
        // - 255 × 127 / 255 = 128, and any fg over bg 255 gives 255.
        return 255 - (255 - bgChannelAlpha) * (255 - fgChannelAlpha) / 255;
    }

    public static int compositeChannel(
        final int fgChannel,
        final int fgAlpha,
        final int bgChannel,
        final int bgAlpha,
        final int a) {
        int result;
        // A combined alpha of 0 would divide by zero, so a fully transparent result has channel 0.
        if (a == 0) {
            result = 0;
        } else {
            // The foreground is weighted by its alpha and the background by its alpha times what
            // the foreground lets through, then divided by the combined alpha. Example: fg red 255
            // at alpha 128 over opaque black gives 255 × 255 × 128 / (255 × 255) = 128.
            result = (fgChannel * 255 * fgAlpha + bgChannel * bgAlpha * (255 - fgAlpha)) / (a * 255);
        }

        return result;
    }

    public static int clamp(final int value, final int lowerBound, final int upperBound) {
        int result;
        if (value < lowerBound) {
            result = lowerBound;
        } else {
            // Any value at or above lowerBound is capped at upperBound.
            result = Math.min(value, upperBound);
        }

        return result;
    }

    public static double[] getXyzBuffer() {
        double[] tmp = xyzBuffer.get();
        // Each thread allocates its array once, on its first call.
        if (tmp == null) {
            tmp = new double[3];
            xyzBuffer.set(tmp);
        }

        return tmp;
    }

    /**
     * Converts XYZ on a 0..100 scale back to an opaque sRGB int. It applies the inverse matrix,
     * scales by 1/100 and applies sRGB encoding: a 1/2.4 power curve above 0.0031308 and ×12.92
     * below it.
     */
    public static int xyzToColor(final double x, final double y, final double z) {
        double g;
        double b;
        double linearB;
        double r;
        // After this block r holds the companded green and g the companded red
        gammaCorrection: {
            r = x * 3.2406 + -1.5372 * y + -0.4986 * z;
            g = -0.9689 * x + 1.8758 * y + 0.0415 * z;
            b = 0.0557 * x + -0.204 * y + 1.057 * z;
            r /= 100.0;
            g /= 100.0;
            linearB = b / 100.0;
            double srgbR = r > 0.0031308 ? Math.pow(r, 0.4166666666666667) * 1.055 - 0.055 : r * 12.92;
            if (g > 0.0031308) {
                g = Math.pow(g, 0.4166666666666667) * 1.055 - 0.055;
            } else {
                g *= 12.92;
            }

            if (linearB > 0.0031308) {
                b = Math.pow(linearB, 0.4166666666666667) * 1.055 - 0.055;
            } else {
                b = linearB * 12.92;
                // Both exits of the block perform the same swap. The break only skips the power
                // curve for blue when linear blue is at or below 0.0031308.
                r = g;
                g = srgbR;
                break gammaCorrection;
            }

            r = g;
            g = srgbR;
        }

        // Because of the swap, the red channel is read from g and green from r.
        int red = (int)Math.round(g * 255.0);
        int green = (int)Math.round(r * 255.0);
        int blue = (int)Math.round(b * 255.0);
        // Clamping absorbs out-of-gamut input. For example, a negative linear channel takes the
        // ×12.92 branch, stays negative, rounds below 0 and clamps to 0.
        return Color.rgb(clamp(red, 0, 255), clamp(green, 0, 255), clamp(blue, 0, 255));
    }
}
