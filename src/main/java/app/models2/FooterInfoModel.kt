/*
 * Epoxy model for a footer line of agreement text followed by a tappable link that reports to a
 * listener. bind builds a SpannableStringBuilder from the plain agreement text. It then appends
 * the link text, preceded by a space, inside nested colour, underline and click spans. Setting
 * LinkMovementMethod on the TextView lets taps on the click span reach AgreementClickSpan, which
 * calls the listener.
 */
package app.models2

import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.inSpans
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.solranor.R
import by.zalrezo.re.ui.R.color as ColorRes
import by.zalrezo.resources.R.string as StringRes
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class FooterInfoModel : EpoxyModelWithHolder<FooterInfoModel.FooterInfoHolder>() {
    lateinit var listener: FooterListener

    override fun getDefaultLayout(): Int {
        return R.layout.solranor_footer_info
    }

    override fun bind(holder: FooterInfoHolder) {
        super.bind(holder)
        holder.bindAgreement(listener)
    }

    interface FooterListener {
        fun onAgreementClicked()
    }

    class FooterInfoHolder : EditTextEpoxyHolder() {
        /**
         * The TextView that holds both the agreement sentence and its link.
         */
        val useragreement by bindViewById<TextView>(R.id.useragreement)

        fun bindAgreement(listener: FooterListener) {
            // Only the appended link text is inside the spans, so the leading agreement sentence
            // keeps the TextView's default styling.
            useragreement.text = SpannableStringBuilder(context!!.getString(StringRes.solranor_footer_user_agreement)).apply {
                val color = ContextCompat.getColor(context!!, ColorRes.zalrezo_green)
                inSpans(ForegroundColorSpan(color)) {
                    inSpans(UnderlineSpan()) {
                        // Made with color left null, so this span does not repaint the text and
                        // the outer ForegroundColorSpan supplies the green.
                        inSpans(AgreementClickSpan(listener = listener)) {
                            append(" " + context!!.getString(StringRes.solranor_footer_user_agreement_link_text))
                        }
                    }
                }
            }
            // Without a LinkMovementMethod the TextView does not send taps to ClickableSpan, and
            // onClick would never fire.
            useragreement.movementMethod = LinkMovementMethod.getInstance()
        }

        /**
         * A ClickableSpan whose colour and underline come from its constructor arguments and whose
         * taps call the footer listener.
         */
        class AgreementClickSpan(
            private val color: Int? = null,
            private val underline: Boolean = true,
            private val listener: FooterListener
        ) : ClickableSpan() {
            override fun onClick(widget: View) {
                listener.onAgreementClicked()
            }

            /**
             * Does not call super, so ClickableSpan's default link colour is not applied. With
             * color null the paint keeps whatever colour the other spans set.
             */
            override fun updateDrawState(ds: TextPaint) {
                color?.let { ds.color = it }
                ds.isUnderlineText = underline
            }

        }
    }
}
