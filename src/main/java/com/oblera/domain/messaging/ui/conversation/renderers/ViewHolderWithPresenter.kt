/*
 * Base view holder for message renderers that own a presenter. Subclasses assign messagePresenter,
 * and reading it before that throws UninitializedPropertyAccessException.
 */
package com.oblera.domain.messaging.ui.conversation.renderers

import android.view.View

import com.oblera.domain.messaging.model.message.Message
import com.oblera.domain.messaging.ui.base.Presenter
import com.oblera.domain.messaging.ui.base.renderers.RendererViewHolder

abstract class ViewHolderWithPresenter<T : Message, P : Presenter<*>> : RendererViewHolder<T> {

    lateinit var messagePresenter: P
        protected set

    constructor(itemView: View) : super(itemView) {}
}
