/*
 * Keeps the environment and user IDs as MutableLiveData and exposes them read-only through a
 * HoustonIdentity view.
 */
package com.oblera.android.houstonsdk.identity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

open class HoustonBaseIdentity(
    private val environmentIdLiveData: MutableLiveData<String> = MutableLiveData(),
    private val userIdLiveData: MutableLiveData<String> = MutableLiveData(),
) {
    /**
     * Its getters return the constructor's MutableLiveData instances themselves, so values posted
     * to those instances reach observers of this view.
     */
    internal val houstonIdentity = createHoustonIdentity()

    private fun createHoustonIdentity() =
        object : HoustonIdentity {
            override val environmentIdLiveData: LiveData<String>
                get() = this@HoustonBaseIdentity.environmentIdLiveData
            override val userIdLiveData: LiveData<String>
                get() = this@HoustonBaseIdentity.userIdLiveData
        }
}
