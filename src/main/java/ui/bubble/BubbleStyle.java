/*
 * Holds fixed drawing settings for a bubble (corner radius, stroke width and four colors), copied
 * from a BubbleStyleBuilder, and applies them to a caller's Paint. builderFromContext presets a
 * 4dp radius and a 1dp stroke in pixels. Each apply method overwrites the paint's color and sets
 * FILL style. Border and divider colors left at 0 are derived from the paint's current color, so
 * their result depends on what the paint held before the call.
 */
package ui.bubble;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import app.text.spans.ColorAlpha;
import io.noties.markwon.utils.Dip;

public class BubbleStyle {

    public final int cornerRadius;
    @ColorInt public final int borderColor;
    public final int strokeWidth;
    @ColorInt public final int dividerColor;
    @ColorInt public final int fillColor;
    @ColorInt public final int shadowColor;

    public BubbleStyle(@NonNull BubbleStyleBuilder builder) {
        cornerRadius = BubbleStyleBuilder.getCornerRadius(builder);
        borderColor = BubbleStyleBuilder.getBorderColor(builder);
        strokeWidth = BubbleStyleBuilder.getStrokeWidth(builder);
        dividerColor = BubbleStyleBuilder.getDividerColor(builder);
        fillColor = BubbleStyleBuilder.getFillColor(builder);
        shadowColor = BubbleStyleBuilder.getShadowColor(builder);
    }

    @NonNull
    public static BubbleStyleBuilder builderFromContext(@NonNull Context context) {
        // Converts dp to pixels for this context's display density; for example, 4dp becomes 8px
        // at density 2.
        Dip resources = Dip.create(context);

        // Colors are not set here, so they stay 0, which equals Color.TRANSPARENT and triggers the
        // fallbacks in applyBorder and applyDivider.
        return newBuilder()
                .setCornerRadius(resources.toPx(4))
                .setStrokeWidth(resources.toPx(1));
    }

    @NonNull
    public static BubbleStyle fromContext(@NonNull Context context) {
        return builderFromContext(context).build();
    }

    @NonNull
    public static BubbleStyleBuilder newBuilder() {
        return new BubbleStyleBuilder();
    }

    /**
     * Reads the paint's color before replacing it: with no border color set, the result is the
     * paint's current color passed through ColorAlpha.withAlpha with 75. Calling this after
     * applyFill on the same paint therefore derives the border from fillColor.
     */
    public void applyBorder(@NonNull Paint paint) {
        @ColorInt int color =
                borderColor == Color.TRANSPARENT ? ColorAlpha.withAlpha(paint.getColor(), 75) : borderColor;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Sets fillColor as it is, with no fallback, so an unset fill of 0 makes the paint fully
     * transparent.
     */
    public void applyFill(@NonNull Paint paint) {
        paint.setColor(fillColor);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Like applyFill, an unset shadowColor of 0 yields a transparent paint.
     */
    public void applyShadow(@NonNull Paint paint) {
        paint.setColor(shadowColor);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Uses the same fallback as applyBorder but with 22, so an unset divider color is taken from
     * the paint's current color.
     */
    public void applyDivider(@NonNull Paint paint) {
        @ColorInt int color =
                dividerColor == Color.TRANSPARENT ? ColorAlpha.withAlpha(paint.getColor(), 22) : dividerColor;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    // A stroke width of -1 falls back to the paint's own stroke width, rounded.
    public int resolveStrokeWidth(@NonNull Paint paint) {
        // Example: with strokeWidth -1 and a paint stroke of 2.6f, 2.6 + 0.5 = 3.1 truncates to 3;
        // a paint stroke of 2.4f gives 2.
        return strokeWidth == -1 ? (int) (paint.getStrokeWidth() + 0.5f) : strokeWidth;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    /**
     * Mutable, chainable builder. Only stroke width and corner radius have setters; the color
     * fields are public and stay 0 unless assigned directly.
     */
    public static class BubbleStyleBuilder {
        /**
         * -1 marks an unset stroke width, which resolveStrokeWidth replaces with the paint's own
         * width.
         */
        public int strokeWidth = -1;
        public int cornerRadius;
        @ColorInt
        public int borderColor;
        @ColorInt
        public int dividerColor;
        @ColorInt
        public int fillColor;
        @ColorInt
        public int shadowColor;

        public BubbleStyleBuilder() {
        }

        /**
         * These static accessors are what the BubbleStyle constructor reads the builder fields
         * through.
         */
        public static int getCornerRadius(BubbleStyleBuilder builder) {
            return builder.cornerRadius;
        }

        public static int getBorderColor(BubbleStyleBuilder builder) {
            return builder.borderColor;
        }

        public static int getStrokeWidth(BubbleStyleBuilder builder) {
            return builder.strokeWidth;
        }

        @ColorInt public static int getDividerColor(BubbleStyleBuilder builder) {
            return builder.dividerColor;
        }

        public static int getFillColor(BubbleStyleBuilder builder) {
            return builder.fillColor;
        }

        public static int getShadowColor(BubbleStyleBuilder builder) {
            return builder.shadowColor;
        }

        /**
         * The new style copies the current field values, so later changes to this builder do not
         * affect styles already built.
         */
        @NonNull
        public BubbleStyle build() {
            return new BubbleStyle(this);
        }

        @NonNull
        public BubbleStyleBuilder setStrokeWidth(int strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        @NonNull
        public BubbleStyleBuilder setCornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

    }
}
