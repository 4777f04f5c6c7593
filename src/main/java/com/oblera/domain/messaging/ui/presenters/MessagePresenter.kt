/*
 * Base class for presenters that each handle one message type M, running on
 * CoroutineScopePresenter. Subclasses must implement render and the click handlers, except
 * onAttachmentClick, which does nothing by default. Every Ui method has a default body, so a view
 * overrides only what it shows.
 */
package com.oblera.domain.messaging.ui.presenters

import com.oblera.domain.messaging.model.message.Message
import com.oblera.domain.messaging.ui.base.CoroutineScopePresenter
import com.oblera.domain.messaging.ui.base.Presenter

abstract class MessagePresenter<M: Message, T: MessagePresenter.Ui> : CoroutineScopePresenter<T>() {

    abstract fun render(message: M)
    abstract fun onAvatarClick()
    abstract fun onContentClick()
    open fun onAttachmentClick() = Unit
    abstract fun onContentLongClick()
    abstract fun onTrashClick()

    interface Ui : Presenter.Ui {
        fun assignTimeToView(publishedText: String) {}
        // This forwards with false, so a view that overrides only the two-argument form handles
        // both calls.
        fun showMessageStatus(stringResource: Int) =
                showMessageStatus(stringResource, false)
        fun showMessageStatus(stringResource: Int, showMessageStatus: Boolean) {}
        fun toggleMessageStatus(isTimelineVisible: Boolean) {}
        fun removeStatus() {}
        fun showAvatar(show: Boolean) {}
        fun setAvatarUrl(url: String) {}
        fun showMessage(text: String) {}
        fun hideErrorView() {}
        fun showErrorView() {}
        // By default this returns false.
        fun toggleMessageDate() = false
    }
}
