/*
 * Holds integer ids of array resources for Android's Resources lookups; declaration order is
 * irrelevant, as day_of_week, declared last but holding the smallest id, shows.
 */
package by.zalrezo.resources;

public final class R$array {
    public static final int day_of_week_full = 2130903045;
    public static final int month = 2130903046;
    public static final int month_full = 2130903047;
    public static final int signup_advantages = 2130903049;
    public static final int signup_advantages_icons = 2130903050;
    public static final int supported_languages = 2130903051;
    public static final int day_of_week = 2130903044;
}
