package by.zalrezo.mediator.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Paid-promotion (VAS) feature as the older bump, VIP, packages and payment screens see it.
 */
interface VasFeatureApi {

    /**
     * Where a VAS screen was opened from; passed in fragment arguments. Null on the receiving side
     * means "opened on its own" (from an ad or My ads), which is how the screens pick their titles.
     */
    @Parcelize
    data class ComesFrom(
        val kind: Kind,
        val adId: Long? = null,
    ) : Parcelable {

        /** The same origin under the name the payment screens use. */
        val source: Source
            get() = when (kind) {
                Kind.ADVERT_INSERTION_CREATE -> Source.ADVERT_INSERTION_CREATE
                Kind.ADVERT_INSERTION_EDIT -> Source.ADVERT_INSERTION_EDIT
            }

        enum class Kind {
            /** Right after a new ad was posted. */
            ADVERT_INSERTION_CREATE,

            /** Right after an ad was edited. */
            ADVERT_INSERTION_EDIT,
        }

        enum class Source {
            ADVERT_INSERTION_CREATE,
            ADVERT_INSERTION_EDIT,
        }
    }
}
