/*
 * Reads the stored session ID and sends it with each request to the shared HTTP service. One call
 * checks whether a limit slot is available for a category and ad type. The other puts an ad into a
 * paid or free slot. Both return the service's Observable as is.
 */
package se.alvotia.belarus.vas.limits.model.datasource

import io.reactivex.Observable

import javax.inject.Inject
import javax.inject.Singleton

import se.alvotia.belarus.http.SharedHttpService
import se.alvotia.belarus.models.enums.AdType
import se.alvotia.belarus.models.to.ResponseTO
import se.alvotia.belarus.utils.PreferencesUtils
import se.alvotia.belarus.vas.limits.model.entity.AvailableLimitSlot
import se.alvotia.belarus.vas.limits.model.entity.SlotType

@Singleton
class LimitsDataSource @Inject constructor(private val sharedHttpService: SharedHttpService) {

    fun availableLimitSlot(category: Long, adType: AdType): Observable<AvailableLimitSlot> {
        return sharedHttpService.checkBundleLimits(
            category,
            adType.type,
            PreferencesUtils.getSessionID()
        )
    }

    fun putAdInLimitSlot(adId: Long, slotType: SlotType): Observable<ResponseTO> {
        // The `when` covers every SlotType, so a new enum value won't compile until it is mapped
        // here. These strings match the enum's serialized names.
        val type = when (slotType) {
            SlotType.PAID -> "paid"
            SlotType.FREE -> "free"
        }

        return sharedHttpService.putAdInLimitSlot(
            adId,
            type,
            PreferencesUtils.getSessionID()
        )
    }
}
