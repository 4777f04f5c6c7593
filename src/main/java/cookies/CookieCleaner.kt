/*
 * Clears every WebView cookie whenever the observed account id changes; other account changes only
 * get the observer's default handling.
 */
package cookies

import account2.Account
import account2.AccountObserver
import android.webkit.CookieManager

class CookieCleaner : AccountObserver {

    override fun onAccountChanged(account: Account) {
        super.onAccountChanged(account)
    }


    /**
     * Both removals start with null callbacks, so completion is neither awaited nor reported
     * before this method returns.
     */
    override fun onAccountIdChanged(id: Long) {
        CookieManager.getInstance().apply {
            removeAllCookies(null)
            removeSessionCookies(null)
        }
    }

}
