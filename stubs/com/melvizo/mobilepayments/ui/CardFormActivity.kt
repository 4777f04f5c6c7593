// Stand-in for the com.melvizo.mobilepayments payment SDK (not served by any registry): only the members this project calls. Takes no payment: every payment answers unpaid unless a test sets the answer.
package com.melvizo.mobilepayments.ui

import android.app.Activity
import android.os.Bundle

/**
 * The card form screen. No card can be saved without the payment server, so it closes at once
 * with RESULT_CANCELED. (Needs an <activity> entry in the manifest to be started.)
 */
class CardFormActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
