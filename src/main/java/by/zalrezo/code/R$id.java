/*
 * Holds int identifiers as compile-time constants that other code reads by name. They are static
 * final primitives set from literals, so Java inlines their values into any class that references
 * them. A changed value therefore only reaches classes that are recompiled.
 */
package by.zalrezo.code;

public final class R$id {
    public static final int close = 2131362212;
    public static final int header = 2131362501;
    public static final int helpCenterInfo1 = 2131362506;
    public static final int helpCenterInfo2 = 2131362507;
    public static final int info = 2131362621;
    public static final int openHelpCenter = 2131363351;
    public static final int phone = 2131363403;
    public static final int requestCode = 2131363507;
    public static final int smsCodeInputField = 2131363632;
    public static final int sms_code_verification_screen_container = 2131363633;
    public static final int verifyCode = 2131363887;
}
