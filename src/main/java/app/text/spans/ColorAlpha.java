package app.text.spans;

public abstract class ColorAlpha {

    // Keeps the RGB part of the color and puts the given alpha in the top byte
    public static int withAlpha(int color, int alpha) {
        // & binds tighter than |, so the RGB bits are masked first. Alpha should be 0–255; higher
        // bits shift out of the int.
        return color & 0XFFFFFF | alpha << 24;
    }
}
