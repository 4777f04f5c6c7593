package com.oblera.crossdomain;

/**
 * Final holder for static string helpers.
 */
public final class StringUtils {

    /**
     * Returns true if the input string is null or 0-length.
     *
     * @param str the string to be examined
     * @return true if str is null or zero length
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

}
