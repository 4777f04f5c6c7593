/*
 * Formats a phone number as it is typed: it forces a leading "+" and wraps digits four and five in
 * parentheses, so "+37529" becomes "+375(29)".
 */
package se.alvotia.belarus.signup.util

import android.text.Editable
import android.text.TextWatcher

class InputPhoneWatcher: TextWatcher {
    /**
     * False only after a parenthesis was stripped, making the next six-character pass skip
     * re-adding braces once.
     */
    private var shouldAppendBraces = true
    
    override fun afterTextChanged(s: Editable?) {
        val phoneString = s.toString()
        if (!phoneString.startsWith("+")) {
            s?.insert(0, "+")
        }
        when {
            phoneString.length == 6 -> {
                if (!shouldAppendBraces) {
                    shouldAppendBraces = true
                    return
                }
                if (!phoneString.contains("(") && !phoneString.contains(")")) {
                    s?.append(")")
                    s?.insert(4, "(")
                }
                
            }
            phoneString.length == 7 -> {
                // Deleting ")" from "+375(29)" leaves "+375(29"; removing "(" returns it to
                // "+37529" and disarms the next bracket pass.
                if (phoneString.startsWith("+375(")) {
                    shouldAppendBraces = false
                    s?.replace(4, 5, "")
                } else {
                    if (!phoneString.contains(")")) {
                        // Other seven-character inputs, such as "+380291", become "+380(29)1"; ")"
                        // goes in first so index 4 still points at the right place.
                        s?.insert(6, ")")
                        s?.insert(4, "(")
                    }
                }
            }
        }
    }
    
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    
    }
    
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    
    }
}
