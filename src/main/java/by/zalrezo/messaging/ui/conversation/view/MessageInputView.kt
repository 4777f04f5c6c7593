/*
 * Message composer bar that inflates its own layout and passes typing, send, attach and
 * template-button events to callbacks set from outside. The bound child views come from the layout
 * that initView inflates, so initView has to run before the other calls. Each setter stores its
 * callback in a field that is read when the event happens, so a callback can be swapped or cleared
 * later without rebinding the click. An onboarding balloon can be shown over the templates button,
 * at most once per view instance.
 */
package by.zalrezo.messaging.ui.conversation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import by.zalrezo.core.android.ktx.findLifecycleOwner
import by.zalrezo.core.android.ktx.setDrawableTint
import by.zalrezo.messaging.R
import by.zalrezo.re.ui.R.color
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.IconGravity
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import com.skydoves.balloon.overlay.BalloonOverlayCircle
import textwatcher.SimpleTextWatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import views.bindView

internal class MessageInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val GONE_VISIBILITY = 8
    }

    private val input: EditText by bindView(R.id.messageInput)
    private val send: View by bindView(R.id.send)
    private val attach: View by bindView(R.id.attach)
    private val customTemplates: ImageView by bindView(R.id.customTemplates)

    private var onSendClick: ((String) -> Unit)? = null
    private var onAttachmentClick: (() -> Unit)? = null
    private var onCustomTemplatesClick: (() -> Unit)? = null
    /**
     * Per-instance guard that queues the onboarding balloon at most once; it is separate from the
     * persisted flag that callers pass into showCustomTemplatesOnboarding.
     */
    private var customTemplatesOnboardingShown = false

    private var onMessageChanged: ((String) -> Unit)? = null

    /**
     * Adds the layout as children of this view. The templates button keeps the visibility set in
     * its layout unless templates are enabled, in which case it is made visible.
     */
    fun inflateLayout(
        isCustomTemplatesEnabled: Boolean
    ) {
        LayoutInflater
            .from(context)
            .inflate(R.layout.mes_conversation_view_message_input, this, true)
        if (isCustomTemplatesEnabled) {
            this.customTemplates.visibility = VISIBLE
        }
    }

    fun initView(
        isCustomTemplatesEnabled: Boolean
    ) {
        inflateLayout(isCustomTemplatesEnabled)
        observeTextChanges()
    }

    private fun observeTextChanges() {
        input.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // Fires on every edit, including programmatic setText calls and the clear after
                // send, so this listener also receives an empty string right after a message is
                // sent.
                onMessageChanged?.invoke(s.toString())
            }
        })
    }

    fun showCustomTemplatesOnboarding(
        isCustomTemplatesOnboardingShown: Boolean,
        isCustomTemplatesEnabled: Boolean
    ) {
        // Nothing happens unless the templates button is visible, and inflateLayout makes it
        // visible only when templates are enabled.
        if (customTemplates.visibility == VISIBLE) {
            if (!isCustomTemplatesOnboardingShown) {
                // The green tint marks the button until the caller reports that onboarding has
                // already been shown.
                customTemplates.setDrawableTint(ContextCompat.getColor(context, color.zalrezo_green))
            }
            if (!isCustomTemplatesOnboardingShown && isCustomTemplatesEnabled
                && !customTemplatesOnboardingShown
            ) {
                // Set before the coroutine is launched, so calls that arrive during the delay
                // cannot schedule a second balloon.
                customTemplatesOnboardingShown = true
                // lifecycleScope cancels this coroutine if the owner is destroyed during the
                // delay, and in that case no balloon is built.
                findLifecycleOwner().lifecycleScope.launch {
                    delay(500)
                    // showAlignTop places the balloon above the templates button, with its bottom
                    // arrow aligned to that anchor.
                    Balloon.Builder(context)
                        .setLifecycleOwner(findLifecycleOwner())
                        .setLayout(R.layout.mes_conversation_custom_templates_balloon)
                        .setPaddingLeft(16)
                        .setPaddingRight(8)
                        .setPaddingTop(8)
                        .setPaddingBottom(8)
                        .setMarginLeft(12)
                        .setMarginRight(24)
                        .setMarginBottom(8)
                        .setArrowSize(6)
                        .setIconGravity(IconGravity.BOTTOM)
                        .setBackgroundColorResource(color.background_85)
                        .setArrowOrientation(ArrowOrientation.BOTTOM)
                        .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                        .setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
                        .setDismissWhenClicked(true)
                        .setIsVisibleOverlay(true)
                        .setOverlayColorResource(color.background_60)
                        .setOverlayShape(BalloonOverlayCircle(48f))
                        .build()
                        .showAlignTop(customTemplates)
                }
            }
        }
    }

    fun getText(): String {
        return input.text.toString()
    }

    fun setAttachmentButtonVisible(value: Boolean) {
        attach.visibility = if (value) VISIBLE else GONE_VISIBILITY
    }

    /**
     * Passing null leaves a click listener installed, but it then does nothing.
     */
    fun setOnAttachmentClickListener(listener: (() -> Unit)?) {
        this.onAttachmentClick = listener
        attach.setOnClickListener {
            onAttachmentClick?.invoke()
        }
    }

    fun setOnCustomTemplatesClickListener(listener: (() -> Unit)?) {
        this.onCustomTemplatesClick = listener
        customTemplates.setOnClickListener {
            onCustomTemplatesClick?.invoke()
        }
    }

    fun setOnMessageChangedListener(listener: ((String) -> Unit)?) {
        this.onMessageChanged = listener
    }

    fun setOnSendClickListener(listener: ((String) -> Unit)?) {
        this.onSendClick = listener
        // Passes the current text to the callback and then clears the field. The clear also goes
        // through the text watcher.
        send.setOnClickListener {
            onSendClick?.invoke(input.text.toString())
            input.setText("")
        }
    }

    fun setSendButtonEnabled(value: Boolean) {
        send.isEnabled = value
    }

    fun setText(value: String) {
        // The equality check skips rewriting identical text, which would fire the watcher and
        // onMessageChanged again, so a caller that echoes text back from that callback does not
        // loop.
        if (input.text.toString() != value) input.setText(value)
    }
}
