/*
 * Exposes the environment and user IDs as observable LiveData, without setters.
 */
package com.oblera.android.houstonsdk.identity

import androidx.lifecycle.LiveData

interface HoustonIdentity {
    val environmentIdLiveData: LiveData<String>
    val userIdLiveData: LiveData<String>
}
