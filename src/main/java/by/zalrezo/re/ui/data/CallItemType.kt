/*
 * Distinguishes the two kinds of call an item can offer: in-app or phone.
 */
package by.zalrezo.re.ui.data

public enum class CallItemType {
    IN_APP_CALL,
    PHONE,
}
