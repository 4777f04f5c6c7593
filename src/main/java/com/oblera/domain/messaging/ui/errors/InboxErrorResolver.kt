package com.oblera.domain.messaging.ui.errors

import com.oblera.domain.messaging.MessagingException
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.presenters.InboxPresenter

/**
 * Default error display of the inbox: a missing session asks for login; without network the
 * offline ui is shown (when the exception allows it); anything else shows the generic error.
 */
open class InboxErrorResolver : ErrorResolver<InboxPresenter.Ui> {

    override fun displayError(exception: MessagingException, ui: InboxPresenter.Ui) {
        when {
            exception.isLoginRequired() -> ui.loginRequired()
            ui.connectivityManager().isOffline() -> {
                if (exception.isShowErrorOffline) ui.showOfflineUi()
            }
            else -> ui.showGenericErrorMessage(R.string.hl_generic_error)
        }
    }
}
