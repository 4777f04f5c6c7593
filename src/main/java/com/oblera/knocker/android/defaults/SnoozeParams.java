/*
 * Holds the fixed settings of a notification's snooze button: its label, its icon and the snooze
 * delay in milliseconds. The label is given either as a string resource id or as literal text.
 * Values are collected through the nested Builder, whose constructors fix the label form and apply
 * the defaults before any with* call can override them.
 */
package com.oblera.knocker.android.defaults;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.oblera.notification.R;

import java.util.concurrent.TimeUnit;

public class SnoozeParams {

    /**
     * Five minutes, which is 300,000 milliseconds.
     */
    public static final long DEFAULT_SNOOZE_TIME = TimeUnit.MINUTES.toMillis(5L);

    @DrawableRes
    private int iconSnooze;
    /**
     * Set to -1 when the label was given as literal text.
     */
    @StringRes
    private final int resTextSnooze;
    /**
     * Null when the label was given as a string resource id.
     */
    private final String textSnooze;
    private final long timeToSnooze;

    private SnoozeParams(Builder builder) {
        this.iconSnooze = builder.iconSnooze;
        this.resTextSnooze = builder.resTextSnooze;
        this.textSnooze = builder.textSnooze;
        this.timeToSnooze = builder.timeToSnooze;
    }

    public int getIconSnooze() {
        return iconSnooze;
    }

    public int getResTextSnooze() {
        return resTextSnooze;
    }

    public String getTextSnooze() {
        return textSnooze;
    }

    public long getTimeToSnooze() {
        return timeToSnooze;
    }

    public static class Builder {
        private final int resTextSnooze;
        private final String textSnooze;
        private long timeToSnooze;
        @DrawableRes
        private int iconSnooze;

        /**
         * Each constructor fixes one label form and leaves the other at its marker value, -1 for
         * the id or null for the text.
         */
        public Builder(@StringRes int resTextSnooze) {
            this.resTextSnooze = resTextSnooze;
            this.textSnooze = null;
            setDefaults();
        }

        public Builder(String textSnooze) {
            this.resTextSnooze = -1;
            this.textSnooze = textSnooze;
            setDefaults();
        }

        /**
         * Both constructors call this, so the defaults are in place before any with* call
         * overrides them.
         */
        private void setDefaults() {
            this.timeToSnooze = DEFAULT_SNOOZE_TIME;
            this.iconSnooze = R.drawable.ic_knocker_snooze;
        }

        /**
         * @param millisToSnooze time to snooze in milliseconds. Defaults to 5 minutes.
         * @return this builder.
         */
        public Builder withTime(long millisToSnooze) {
            this.timeToSnooze = millisToSnooze;
            return this;
        }

        /**
         * @param millisToSnooze time to snooze, expressed in the given unit. Defaults to 5 minutes.
         * @param unit the unit of the given time.
         * @return this builder.
         */
        public Builder withTime(long millisToSnooze, TimeUnit unit) {
            // Converts the amount to milliseconds; for example, withTime(2, TimeUnit.MINUTES)
            // stores 120,000. TimeUnit.toMillis saturates at Long.MAX_VALUE instead of
            // overflowing.
            this.timeToSnooze = unit.toMillis(millisToSnooze);
            return this;
        }

        /**
         * @param smallDrawable {@link androidx.annotation.DrawableRes} to show on the snooze button.
         * @return this builder.
         */
        public Builder withIcon(@DrawableRes int smallDrawable) {
            this.iconSnooze = smallDrawable;
            return this;
        }

        /**
         * Every value is a primitive or a String, so later builder calls don't change an instance
         * that was already built.
         */
        public SnoozeParams build() {
            return new SnoozeParams(this);
        }

    }

}
