/*
 * Builds a footer line of plain text followed by two tappable links, one for the user agreement
 * and one for the policy, and shows it in an Epoxy model's view. The model's bind hands its
 * listener to the holder, which assembles a SpannableStringBuilder piece by piece. For each link
 * it records the start offset before appending the link text, then attaches spans from that offset
 * to the new end. Taps on either link are reported through the Listener, so the listener attribute
 * must be set before the model is bound.
 */
package by.zalrezo.solranor.ui.adinsertion.adapter.viewholder

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import by.zalrezo.solranor.R
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class FooterViewHolder : EpoxyModelWithHolder<FooterViewHolder.ViewHolder>() {

    /**
     * Must be set on the model before it is bound, because bind reads it and an uninitialized
     * lateinit throws.
     */
    @EpoxyAttribute
    lateinit var listener: Listener

    override fun getDefaultLayout() = R.layout.solranor_footer_info

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(listener)
    }

    class ViewHolder : BaseEpoxyHolder() {

        private val useragreement by bindView<TextView>(R.id.useragreement)

        fun bind(listener: Listener) {
            val builder = SpannableStringBuilder(context.getString(R.string.solranor_footer_user_agreement))

            val linkColor = ContextCompat.getColor(context, R.color.green)
            val linkColorSpan = ForegroundColorSpan(linkColor)
            // colorStart, underlineStart and linkStart all take the same length, since nothing is
            // appended between them, so all three spans cover one range: the leading space plus
            // the link text. For example, a 10-character agreement text and a 5-character link
            // text give the range 10 to 16.
            val colorStart = builder.length

            val underlineSpan = UnderlineSpan()
            val underlineStart = builder.length
            val color: Int? = null

            val userAgreementSpan = object : ClickableSpan() {

                // Forces the underline whenever the link is drawn; the green comes from the
                // separate ForegroundColorSpan over the same range.
                override fun updateDrawState(ds: TextPaint) {
                    if (color != null) {
                        ds.color = color
                    }
                    ds.isUnderlineText = true
                }

                override fun onClick(widget: View) {
                    listener.onUserAgreementClick()
                }
            }

            val linkStart = builder.length
            builder.append(" ${context.getString(R.string.solranor_footer_user_agreement_link_text)}")
            // The end is exclusive under INCLUSIVE_EXCLUSIVE, so the connector text appended next
            // is not covered by the click, underline or colour spans.
            builder.setSpan(userAgreementSpan, linkStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(underlineSpan, underlineStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(linkColorSpan, colorStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            // The trailing space here separates the policy link, which is appended without a
            // leading space of its own, so the policy spans start right at its first character.
            // Continuing the example, length 16 plus a 3-character connector wrapped in two spaces
            // gives 21.
            builder.append(" ${context.getString(R.string.solranor_footer_and)} ")

            val policyColor = ContextCompat.getColor(context, R.color.green)
            val policyColorSpan = ForegroundColorSpan(policyColor)
            val policyColorStart = builder.length

            val policyUnderlineSpan = UnderlineSpan()
            val policyUnderlineStart = builder.length

            val policyClickSpan: ClickableSpan = object : ClickableSpan() {

                override fun updateDrawState(ds: TextPaint) {
                    if (color != null) {
                        ds.color = color
                    }
                    ds.isUnderlineText = true
                }

                override fun onClick(widget: View) {
                    listener.onPolicyClick()
                }
            }

            val policyLinkStart = builder.length
            builder.append(context.getString(R.string.solranor_footer_policy_link_text))
            builder.setSpan(policyClickSpan, policyLinkStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(policyUnderlineSpan, policyUnderlineStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(policyColorSpan, policyColorStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            useragreement.text = builder
            // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpans,
            // so neither onClick would ever run.
            useragreement.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Each method is called from the matching span's onClick and carries no argument, so the two
     * links are told apart only by which method fires.
     */
    interface Listener {

        fun onUserAgreementClick()

        fun onPolicyClick()
    }
}
