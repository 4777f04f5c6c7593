/*
 * Checks whether a whole string matches Android's built-in email address pattern.
 */
package se.alvotia.belarus.utils;

import android.util.Patterns;

public class EmailValidatorFilter {
    public static boolean filter(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
