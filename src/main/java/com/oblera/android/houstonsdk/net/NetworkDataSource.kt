/*
 * Callback-style contract for fetching the server configuration for a user, with errors reported
 * through an optional lambda.
 */
package com.oblera.android.houstonsdk.net

import com.oblera.android.houstonsdk.credential.UserCredentials
import com.oblera.android.houstonsdk.model.ServerConfiguration

internal interface NetworkDataSource {

    fun load(callback: (ServerConfiguration?) -> Unit,
             error: ((Throwable) -> Unit)? = null,
             userCredentials: UserCredentials)
}
