package com.oblera.android.houstonsdk.identity

import androidx.lifecycle.LiveData
import androidx.lifecycle.f0_2

open class HoustonBaseIdentity(
    private val environmentIdLiveData: f0_2<String> = f0_2(),
    private val userIdLiveData: f0_2<String> = f0_2(),
) {
    /**
     * Exposes the constructor holders only as read-only LiveData; each getter returns the same
     * instance passed in, so subclasses and consumers observe one shared source.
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
