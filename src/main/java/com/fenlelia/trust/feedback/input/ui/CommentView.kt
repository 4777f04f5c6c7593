/*
 * Android view for the comment step: it inflates its own layout, forwards each text change and
 * submit tap to the presenter, and enables submit only while the input is valid. The presenter is
 * a lateinit property that the listeners read only when they fire, so it must be assigned before
 * the user types or taps.
 */
package com.fenlelia.trust.feedback.input.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.fenlelia.trust.common.util.trustBind
import com.fenlelia.trust.common.util.trustSetPadding
import com.fenlelia.trust.feedback.R
import com.fenlelia.trust.feedback.common.TextInputView
import com.fenlelia.trust.feedback.output.shared.ui.TrustButton

internal class CommentView : ConstraintLayout, CommentPresenter.View {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val questionLabel by trustBind<TextView>(R.id.question)
    private val commentInputView by trustBind<TextInputView>(R.id.comment_input)
    private val submitButton by trustBind<TrustButton>(R.id.button_send_comment)

    lateinit var presenter: CommentPresenter

    init {
        LayoutInflater.from(context).inflate(R.layout.trust_comment_layout, this, true)
        trustSetPadding(context.resources.getDimensionPixelOffset(R.dimen.trust_spacing_double))
        // Both listeners are set up during construction but reach presenter only when they fire,
        // so assigning presenter after construction is enough.
        submitButton.setOnClickListener { presenter.submitClicked() }
        commentInputView.onTextChanged = {
            presenter.commentUpdated(commentInputView.getText())
            submitButton.isEnabled = commentInputView.isInputValid
        }
    }

    override val questionLabelText: String
        get() = questionLabel.text.toString()

    override fun setComment(comment: String?) {
        // A null comment clears the field instead of failing.
        commentInputView.setText(comment ?: "")
    }

    override fun setOptional(optional: Boolean) {
        commentInputView.setAllowEmptyInput(optional)
        questionLabel.setText(if (optional) R.string.trust_comment_question_optional else R.string.trust_comment_question)
        // Re-checks validity because allowing or forbidding empty input can change whether the
        // current text counts as valid.
        submitButton.isEnabled = commentInputView.isInputValid
    }
}
