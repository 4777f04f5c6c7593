/*
 * Holds two int layout identifiers as compile-time constants that other code reads by name.
 */
package by.zalrezo.code;

public final class R$layout {
    public static final int code_sms_verification_activity = 2131558742;
    public static final int code_sms_verification_fragment = 2131558743;
}
