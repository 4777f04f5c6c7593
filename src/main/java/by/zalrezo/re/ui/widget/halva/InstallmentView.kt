/*
 * Defines an Epoxy model for an installment option row, with a Compose checkbox, a legal-info
 * text, an info area and a list of tips. The model's attributes are handed to ViewHolder.bind on
 * every bind. bind wires clicks to InstallmentListener and then rebuilds the tip rows. The row
 * keeps no checked state of its own. It shows the checked value it was given, and every toggle is
 * reported to the listener, so the model must be rebound for the checkbox to change.
 */
package by.zalrezo.re.ui.widget.halva

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import by.zalrezo.compose.designsystem.widgets.checkbox.Checkbox as AppCheckbox
import by.zalrezo.core.android.ktx.appendImage
import by.zalrezo.core.android.ktx.margins
import by.zalrezo.core.android.ktx.setClickable
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.R
import by.zalrezo.sharedmodels.entity.SpanContent
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import androidx.core.content.ContextCompat as ContextResources
import app.format2.SpanFormatter
import app.ui.spans.LegalInfoBinder
import spantext.SpanContentPair
import app.theme.tokens.ZalrezoTheme as AppTheme
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

abstract class InstallmentView : EpoxyModelWithHolder<InstallmentView.ViewHolder>() {

    @EpoxyAttribute
    lateinit var listener: InstallmentListener

    @EpoxyAttribute
    var legalInfo: SpanContent? = null

    @EpoxyAttribute
    var checked = false

    @EpoxyAttribute
    lateinit var tips: List<SpanContentPair>

    override fun getDefaultLayout() = R.layout.ui_view_installment

    /**
     * The listener and tips attributes are lateinit, so both must be set before binding.
     */
    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(listener, tips, checked, legalInfo)
    }

    /**
     * Receives every user action from the row: link taps inside tips, taps on the info area,
     * checkbox toggles, and taps on a tip's info icon.
     */
    interface InstallmentListener {
        fun onUrlClick(url: String)
        fun onInfoClick()
        fun onCheckedChange(checked: Boolean)
        fun onTipInfoClick(info: SpanContent)
    }

    class ViewHolder : BaseEpoxyHolder() {
        val checkbox by bindView<ComposeView>(R.id.installmentCheckbox)
        private val checkboxClickArea by bindView<View>(R.id.checkboxClickArea)
        private val installmentInfo by bindView<View>(R.id.installmentInfo)
        val info by bindView<TextView>(R.id.info)
        val tips by bindView<ViewGroup>(R.id.tips)

        fun bindTips(tipsList: List<SpanContentPair>, listener: InstallmentListener) {
            // The question icon is sized to 16sp by 16sp and tinted once, then shared by every tip
            // that has info. If the drawable cannot be loaded, tips get no icon.
            val icon = ContextResources.getDrawable(context, by.zalrezo.compose.ui.R.drawable.basic_ic_question_outlined_thin)
                ?.let { drawable ->
                    drawable.setBounds(0, 0, Android.spToPx(16), Android.spToPx(16))
                    drawable.setTint(ContextCompat.getColor(context, R.color.tertiary_text))
                    drawable
                }

            // Old tip rows are removed first, so rebinding does not pile up duplicate rows.
            tips.removeAllViews()
            val inflater = LayoutInflater.from(itemView.context)
            tipsList.forEach {
                // Link spans inside the tip text forward the tapped URL to listener.onUrlClick.
                val tip = SpannableStringBuilder(
                    SpanFormatter.buildSpannedText(it.text) { url ->
                        listener.onUrlClick(url)
                    }
                )
                // Tips with info get a space and the icon appended. A range at the end of the text
                // is then made clickable and reports that tip's info to onTipInfoClick.
                if (it.info != null) {
                    tip.append(' ')
                    icon?.let { tip.appendImage(icon, 0) }
                    tip.setClickable(
                        tip.length - 2,
                        tip.length - 1,
                        false,
                        action = { listener.onTipInfoClick(it.info) }
                    )
                }
                val view = inflater.inflate(R.layout.ui_view_installment_tip, tips, false)
                // If inflation yields null, this tip is skipped and the loop moves on to the next
                // one.
                view ?: return@forEach

                tips.addView(view)
                // The check runs after addView, so the child count is at least one here and the
                // row gets a 4dp top margin.
                if (tips.childCount != 0) {
                    view.margins(
                        top = Android.dpToPxInt(4),
                    )
                }

                view.findViewById<TextView>(R.id.tip).apply {
                    text = tip
                    // LinkMovementMethod is required for the clickable spans in the tip to respond
                    // to taps.
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }
        }

        fun bind(
            listener: InstallmentListener,
            tips: List<SpanContentPair>,
            checked: Boolean,
            legalInfo: SpanContent?,
        ) {
            LegalInfoBinder.bind(info, legalInfo)

            installmentInfo.setOnClickListener { listener.onInfoClick() }
            // A tap on the wider click area reports the opposite of the bound value. For example,
            // if checked is false, onCheckedChange receives true.
            checkboxClickArea.setOnClickListener { listener.onCheckedChange(!checked) }
            checkbox.setContent {
                AppTheme {
                    AppCheckbox(
                        checked = checked,
                        modifier = Modifier.size(32.dp),
                        onCheckedChange = { isChecked -> listener.onCheckedChange(isChecked) },
                    )
                }
            }

            // Tips are rebuilt on every bind, after the click handlers and checkbox content have
            // been set.
            bindTips(tips, listener)
        }
    }

    companion object {
        enum class TYPE {
            BUY,
            SELL;
        }
    }
}
