package com.oblera.shared.events.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.regex.Pattern;

public class ModelUtil {


    private ModelUtil() {}


    /**
     * Null is returned without any check. A value that doesn't match throws
     * IllegalArgumentException naming the field.
     */
    public static String checkDate(@Nullable String date, @NonNull String name) {
        if (date != null) {
            // The whole string must match. It needs a date with month 01-12 and day 01-31, then T
            // or t, hour 00-23, minutes 00-59 and seconds 00-60. An optional fraction may follow,
            // then Z, z or a signed hh:mm offset.
            final String datePattern =
                    "^([0-9]+)-(0[1-9]|1[012])-(0[1-9]|[12][0-9]|3[01])[Tt]([01][0-9]|2[0-3]):([0-5][0-9]):([0-5][0-9]|60)(\\.[0-9]+)?(([Zz])|([\\+|\\-]([01][0-9]|2[0-3]):[0-5][0-9])){1}$";
            Preconditions.checkArgument(Pattern.matches(datePattern, date), name + " must be a date, but was " + date);
        }
        return date;
    }


    /**
     * Checks that a category string contains no '>' characters.
     * @param cat The category to check
     * @param name Name of the category, for error messages
     * @return the checked category
     */
    @NonNull
    public static String checkNotCategory(@NonNull String cat, @NonNull String name) {
        // Checked first so a null gets this message instead of an exception from contains().
        Preconditions.checkNotNull(cat, name + " cannot be null");
        Preconditions.checkArgument(!cat.contains(">"), name + " cannot contain '>', but was " + cat);
        return cat;
    }


    /**
     * Check that a string is not an sdrn.
     * @param sdrn The sdrn to check
     * @param name Name of the element that shouldn't be an sdrn, for error messages
     * @return the checked string
     */
    @NonNull
    public static String checkNotSdrn(@NonNull String sdrn, @NonNull String name) {
        Preconditions.checkNotNull(sdrn, name + " cannot be null");
        // Only the lowercase prefix with its colon is refused; "SDRN:x" or a bare "sdrn" passes.
        Preconditions.checkArgument(!sdrn.startsWith("sdrn:"), name + " cannot be an sdrn, but was " + sdrn);
        return sdrn;
    }


    /**
     * Check that a string is not an sdrn or urn
     * @param urn The string to check
     * @param name Name of the element for error messages
     * @return The checked string
     */
    @NonNull
    public static String checkNotSdrnUrn(@NonNull String urn, @NonNull String name) {
        Preconditions.checkNotNull(urn, name + " cannot be null");
        Preconditions.checkArgument(!urn.startsWith("sdrn:") && !urn.startsWith("urn:"), name + " cannot be an sdrn or urn, but was " + urn);
        return urn;
    }


    /**
     * Checks that a string is not an sdrn or urn, but allows null
     * @param urn The string to check
     * @param name Name of the element for error messages
     * @return the checked string
     */
    @Nullable
    public static String checkNotSdrnUrnAllowNull(String urn, @NonNull String name) {
        // Null returns null, so unlike checkNotSdrnUrn this never throws NullPointerException.
        if (urn != null) {
            Preconditions.checkArgument(!urn.startsWith("sdrn:") && !urn.startsWith("urn:"), name + " cannot be an sdrn or urn, but was " + urn + ". Instead of SPTEventTracker.logSomething(\"urn:blah:thing:bleh\",...), use SPTEventTracker.logSomething(\"bleh\",...).");
        }
        return urn;
    }


    /**
     * Check that the given client id matches the allowed client id pattern.
     */
    @NonNull
    public static String checkValidClientId(@NonNull String clientId) {
        // The null check must come before the pattern match, which would otherwise fail without
        // this hint.
        Preconditions.checkNotNull(clientId, "clientId cannot be null. This can be caused by not having initialized the SDK.");
        return checkaz09DashDot(clientId, "clientId");
    }


    /**
     * Check that the given string matches pattern [a-z0-9-]+
     */
    @NonNull
    public static String checkaz09Dash(@NonNull String str, @NonNull String name) {
        // Pattern.matches covers the whole string, so uppercase letters, underscores and the empty
        // string are rejected.
        Preconditions.checkArgument(Pattern.matches("[a-z0-9-]+", str), name + " must match [a-z0-9-]+, but was " + str);
        return str;
    }


    /**
     * Check that the given string matches pattern [a-z0-9-.]+
     */
    @NonNull
    public static String checkaz09DashDot(@NonNull String str, @NonNull String name) {
        Preconditions.checkArgument(Pattern.matches("[a-z0-9-.]+", str), name + " must match [a-z0-9-.]+, but was " + str);
        return str;
    }


    /**
     * Joins a list of strings with some separator
     */
    public static String join(String separator, Iterable<? extends CharSequence> list) {
        // The separator goes only between items. An empty list gives "", one item comes back
        // unchanged, and ["a","b"] with "," gives "a,b".
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (CharSequence item : list) {
            if (first) {
                first = false;
            } else {
                sb.append(separator);
            }
            sb.append(item);
        }
        return sb.toString();
    }


    /**
     * Joins a list of strings into a valid value for the category field
     */
    public static String toCategory(Iterable<? extends CharSequence> list) {
        // Example: ["a","b"] gives "a > b". A '>' inside an item would look like a separator, and
        // checkNotCategory rejects such items.
        return ModelUtil.join(" > ", list);
    }
}
