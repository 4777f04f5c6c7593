/*
 * Loads the conversation partner from the database and passes its profile picture URL to the Ui as
 * the footer avatar, but only when avatars were enabled at construction. Each render call starts
 * one single-shot load through executeUseCase. The success and error handlers each end in one
 * setAvatarUrl call, with null whenever no partner is available.
 */
package com.oblera.domain.messaging.ui.presenters

import com.oblera.domain.messaging.action.SingleExecutor
import com.oblera.domain.messaging.actions.LoadPartnerFromDatabase
import com.oblera.domain.messaging.base.ExecutionContext
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.database.model.PartnerModel
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.ui.base.Presenter
import com.oblera.domain.messaging.ui.base.executeUseCase
import com.oblera.domain.messaging.ui.model.ConversationFooterModel
import com.oblera.domain.messaging.utils.Mockable

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

/**
 * The default ExecutionContext and CompositeDisposable leave the avatar flag, the loader and ui as
 * the only required arguments.
 */
@Mockable
open class FooterPresenter(
        private val isAvatarActive: Boolean,
        private val loadPartnerFromDatabase: LoadPartnerFromDatabase,
        override val ui: Ui,
        override val executionContext: ExecutionContext = ExecutionContext.createIoMainThread(),
        override val compositeDisposable: CompositeDisposable = CompositeDisposable()
) : Presenter<FooterPresenter.Ui> {

    interface Ui : Presenter.Ui {
        fun setAvatarUrl(url: String?)
    }

    override fun terminate() {
        super.terminate()
    }

    open fun render(model: ConversationFooterModel) {
        // With avatars inactive, render makes no Ui call at all, so whatever avatar was set before
        // stays.
        if (isAvatarActive) {
            val conversationRequest: ConversationRequest = model.request
            val partnerRequest = loadPartnerFromDatabase.executeSingle(conversationRequest)
            // A present partner sets its profilePictureUrl; an empty Optional or a failed load,
            // which is also logged through Timber, sets null, so the avatar is reset rather than
            // left from an earlier model.
            executeUseCase(
                    SingleExecutor.Parameters<Optional<PartnerModel>>(
                    single = partnerRequest,
                    onSuccess = { partnerOptional ->
                        if (partnerOptional.isPresent) {
                            ui.setAvatarUrl(partnerOptional.get().profilePictureUrl)
                        } else {
                            ui.setAvatarUrl(null)
                        }
                    },
                    onError = { throwable ->
                        Timber.e(throwable)
                        ui.setAvatarUrl(null)
                    }))
        }
    }
}
