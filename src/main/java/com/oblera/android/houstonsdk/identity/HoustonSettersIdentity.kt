package com.oblera.android.houstonsdk.identity

import androidx.lifecycle.f0_2

class HoustonSettersIdentity : HoustonBaseIdentity() {

    /**
     * The cast holds because the base getters return its f0_2 fields; null is passed through.
     */
    fun setEnvironmentId(environmentId: String?) {
        (houstonIdentity.environmentIdLiveData as f0_2<String>).m(environmentId)
    }

    fun setUserId(userId: String?) {
        (houstonIdentity.userIdLiveData as f0_2<String>).m(userId)
    }
}
