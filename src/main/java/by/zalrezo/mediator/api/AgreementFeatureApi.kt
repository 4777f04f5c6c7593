package by.zalrezo.mediator.api

import androidx.fragment.app.DialogFragment

/**
 * The notifications agreement prompt; it reports its outcome through the fragment result
 * "NTF_AGREEMENT_REQUEST_KEY".
 */
interface AgreementFeatureApi {
    fun createAgreementDialog(): DialogFragment
}
