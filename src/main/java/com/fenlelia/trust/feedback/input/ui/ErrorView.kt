/*
 * An error screen that fills in an icon, a message, an action button, a cancel button and a trace
 * id, as told through the ErrorPresenter.View methods. The layout is inflated and attached during
 * construction, so the lazily found child views exist before any setter runs.
 */
package com.fenlelia.trust.feedback.input.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import res.R
import utils.resolveResourceId
import utils.viewById
import utils.visible

internal class ErrorView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), ErrorPresenter.View {
    private val messageLabel: TextView by viewById(R.id.messageLabel)
    private val icon: ImageView by viewById(R.id.icon)
    private val primaryButton: Button by viewById(R.id.primaryButton)
    private val traceIdLabel: TextView by viewById(R.id.traceIdLabel)
    private val cancelButton: ImageButton by viewById(R.id.cancelButton)
    private val traceIdGroup: Group by viewById(R.id.traceIdGroup)

    init {
        LayoutInflater.from(context).inflate(R.layout.trust_input_error_view, this, true)
    }

    override fun setData(
        @AttrRes icon: Int,
        @StringRes messageId: Int,
        @StringRes primaryActionButtonTextId: Int,
        primaryActionButtonListener: () -> Unit
    ) {
        // icon is a theme attribute, resolved here to a drawable resource id; the !! throws if the
        // attribute does not resolve.
        this.icon.setImageResource(context.resolveResourceId(icon)!!)
        messageLabel.setText(messageId)
        // Each call replaces the button's earlier click listener, so only the latest action runs.
        primaryButton.setOnClickListener { primaryActionButtonListener() }
        primaryButton.setText(primaryActionButtonTextId)
    }

    override fun setCancelButtonCallback(callback: () -> Unit) {
        cancelButton.setOnClickListener { callback() }
    }

    override fun setTraceId(traceId: String) {
        // Only the label text is set here; whether it is shown is controlled separately by
        // setTraceIdVisible.
        traceIdLabel.text = traceId
    }

    override fun setTraceIdVisible(visible: Boolean) {
        // The Group shows or hides all the views it references together, the label among them.
        traceIdGroup.visible(visible)
    }
}
