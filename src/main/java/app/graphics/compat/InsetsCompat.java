/*
 * Immutable left, top, right and bottom inset amounts with value equality, convertible to and from
 * platform Insets and built from a Rect. Every static factory goes through of, which hands back
 * the shared NONE for four zeros and a new object otherwise. The public constructor can still
 * create other zero instances, so comparisons should use equals rather than identity. maxInsets
 * and minInsets combine two instances side by side.
 */
package app.graphics.compat;

import android.graphics.Insets;
import android.graphics.Rect;

public final class InsetsCompat {
    /**
     * The shared all-zero instance that of returns for (0, 0, 0, 0).
     */
    public static final InsetsCompat NONE = new InsetsCompat(0, 0, 0, 0);
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public InsetsCompat(
        final int left,
        final int top,
        final int right,
        final int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static InsetsCompat of(
        final int left,
        final int top,
        final int right,
        final int bottom) {
        InsetsCompat insets;
        // Only the all-zero case reuses NONE; any non-zero side gets a fresh object.
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            insets = NONE;
        } else {
            insets = new InsetsCompat(left, top, right, bottom);
        }

        return insets;
    }

    public static InsetsCompat maxInsets(
        final InsetsCompat a,
        final InsetsCompat b) {
        // Works side by side, e.g. (1, 5, 0, 0) and (3, 2, 0, 0) give (3, 5, 0, 0). A null
        // argument throws NullPointerException.
        return of(
            Math.max(a.left, b.left),
            Math.max(a.top, b.top),
            Math.max(a.right, b.right),
            Math.max(a.bottom, b.bottom));
    }

    public static InsetsCompat minInsets(
        final InsetsCompat a,
        final InsetsCompat b) {
        // Works side by side, e.g. (1, 5, 0, 0) and (3, 2, 0, 0) give (1, 2, 0, 0).
        return of(
            Math.min(a.left, b.left),
            Math.min(a.top, b.top),
            Math.min(a.right, b.right),
            Math.min(a.bottom, b.bottom));
    }

    public static InsetsCompat fromRect(final Rect r) {
        // The Rect's right and bottom are read as inset amounts, not coordinates, so Rect(0, 0,
        // 100, 50) gives right = 100 and bottom = 50.
        return of(r.left, r.top, r.right, r.bottom);
    }

    public static InsetsCompat fromInsets(final Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public Insets toPlatformInsets() {
        // Platform Insets exists from API 29, so this call needs that level.
        return InsetsFactory.create(this.left, this.top, this.right, this.bottom);
    }

    public boolean equals(final Object obj) {
        boolean result = true;
        if (this == obj) {
            result = true;
        } else if (obj != null && InsetsCompat.class == obj.getClass()) {
            final InsetsCompat insets = (InsetsCompat)obj;
            // All four sides must match; the order of checks does not change the result.
            if (this.bottom != insets.bottom) {
                result = false;
            } else if (this.left != insets.left) {
                result = false;
            } else if (this.right != insets.right) {
                result = false;
            } else {
                result = this.top == insets.top;
            }
        } else {
            result = false;
        }

        return result;
    }

    public int hashCode() {
        // Combines the same four fields that equals compares, with multiplier 31, so equal
        // instances hash equally.
        return ((this.left * 31 + this.top) * 31 + this.right) * 31 + this.bottom;
    }

    public String toString() {
        return "Insets{left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + '}';
    }

    public static class InsetsFactory {
        public static Insets create(
            final int left,
            final int top,
            final int right,
            final int bottom) {
            return Insets.of(left, top, right, bottom);
        }
    }
}
