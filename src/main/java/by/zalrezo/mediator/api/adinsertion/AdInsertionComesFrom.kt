/*
 * Closed set of origins for ad insertion; each object is @Parcelize so it can travel in a Bundle
 * or Intent extra.
 */
package by.zalrezo.mediator.api.adinsertion

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class AdInsertionComesFrom : Parcelable {
    @Parcelize
    data object DeactivationScreen : AdInsertionComesFrom()

    @Parcelize
    data object MenuProfile : AdInsertionComesFrom()

    @Parcelize
    data object Unknown : AdInsertionComesFrom()
}
