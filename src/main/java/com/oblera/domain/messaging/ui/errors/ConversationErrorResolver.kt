package com.oblera.domain.messaging.ui.errors

import com.oblera.domain.messaging.MessagingException
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.actions.ValidateAttachments
import com.oblera.domain.messaging.ui.presenters.ConversationPresenter

/**
 * Default error display of the conversation screen: a missing session asks for login; without
 * network the offline error is shown (when the exception allows it); anything else shows the
 * generic error; a picked file of a type the configuration does not accept shows the
 * "file not supported" error. Open so an app can resolve its own errors first.
 */
open class ConversationErrorResolver : ErrorResolver<ConversationPresenter.Ui> {

    override fun displayError(exception: MessagingException, ui: ConversationPresenter.Ui) {
        when {
            exception.isLoginRequired() -> ui.loginRequired()
            exception is ValidateAttachments.FileNotSupportedException -> ui.showFileNotSupportedError()
            ui.connectivityManager().isOffline() -> {
                if (exception.isShowErrorOffline) ui.showGenericError(R.string.mc_device_offline_error)
            }
            else -> ui.showGenericError(R.string.hl_generic_error)
        }
    }
}

/**
 * True when the exception or one of its causes says a login is needed.
 */
internal fun Throwable.isLoginRequired(): Boolean = generateSequence(this) { it.cause }
    .take(MAX_CAUSE_DEPTH)
    .any {
        it is com.oblera.domain.messaging.exceptions.LoginRequiredException ||
            it is com.oblera.crossdomain.exceptions.LoginRequiredException
    }

private const val MAX_CAUSE_DEPTH = 10
