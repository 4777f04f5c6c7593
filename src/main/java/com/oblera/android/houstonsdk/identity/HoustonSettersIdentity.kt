package com.oblera.android.houstonsdk.identity

import androidx.lifecycle.MutableLiveData

class HoustonSettersIdentity : HoustonBaseIdentity() {

    /**
     * The cast holds because the base getters return its MutableLiveData fields; null is passed through.
     */
    fun setEnvironmentId(environmentId: String?) {
        (houstonIdentity.environmentIdLiveData as MutableLiveData<String?>).postValue(environmentId)
    }

    fun setUserId(userId: String?) {
        (houstonIdentity.userIdLiveData as MutableLiveData<String?>).postValue(userId)
    }
}
