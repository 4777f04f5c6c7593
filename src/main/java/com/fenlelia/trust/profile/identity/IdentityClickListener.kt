/*
 * Callbacks for taps on an identity's name, profile image and verified icon.
 */
package com.fenlelia.trust.profile.identity

import android.view.View

interface IdentityClickListener {

    fun nameClicked(v: View)

    fun profileImageClicked(v: View)

    fun verifiedIconClicked(v: View)

}
