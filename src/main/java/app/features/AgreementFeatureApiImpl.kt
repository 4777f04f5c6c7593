/*
 * Supplies the agreement dialog to the mediator API by returning a new notification agreement
 * bottom sheet on each call.
 */
package app.features

import androidx.fragment.app.DialogFragment
import by.zalrezo.mediator.api.AgreementFeatureApi
import by.zalrezo.settings.notifications.ui.ntf.NtfAgreementBottomSheetFragment

class AgreementFeatureApiImpl : AgreementFeatureApi {
    override fun createAgreementDialog(): DialogFragment = NtfAgreementBottomSheetFragment.newInstance()
}
