/*
 * An Epoxy model for a single promo card. Binding fills the title, description, action text, icon
 * and card background from a PromoItem.Block, and each has a fallback when its field is null. A
 * tap on the card reports the block through onActionClick. Epoxy's visibility callback reports the
 * block through onPromoShow, separately from binding.
 */
package by.zalrezo.menu.ui.adapter.viewholder

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import by.zalrezo.menu.R
import by.zalrezo.menu.ui.data.PromoItem
import by.zalrezo.re.core.kotlin.extensions.image
import by.zalrezo.re.core.utils.Android
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide

abstract class PromoViewHolder : EpoxyModelWithHolder<PromoViewHolder.ViewHolder>() {

    interface Listener {
        fun onActionClick(promoItem: PromoItem.Block)
        fun onPromoShow(promoItem: PromoItem.Block)
    }

    @EpoxyAttribute
    lateinit var listener: Listener

    @EpoxyAttribute
    lateinit var item: PromoItem.Block

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(listener, item)
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: ViewHolder
    ) {
        // Only full horizontal visibility counts: a card at 99% of its width reports nothing. No
        // flag here limits how often a fully visible card is reported.
        if (percentVisibleWidth >= 100f) {
            holder.onShow(item, listener)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.menu_view_promo

    class ViewHolder : BaseEpoxyHolder() {

        private val card: CardView by bindView(R.id.card)
        private val title: TextView by bindView(R.id.title)
        private val description: TextView by bindView(R.id.description)
        private val action: TextView by bindView(R.id.action)
        private val image: ImageView by bindView(R.id.image)

        fun onShow(
            promoItem: PromoItem.Block,
            listener: Listener
        ) {
            listener.onPromoShow(promoItem)
        }

        fun bind(listener: Listener, promoItem: PromoItem.Block) {
            setupTitle(promoItem)
            setupDescription(promoItem)
            setupAction(promoItem, listener)
            setupIcon(promoItem)
            setupCard(promoItem, listener)
        }

        private fun setupCard(promoItem: PromoItem.Block, listener: Listener) {
            card.setOnClickListener { listener.onActionClick(promoItem) }
            // Color.parseColor accepts strings such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException on any other text. Without a colour the card is white.
            if (promoItem.backgroundColor != null) {
                card.setCardBackgroundColor(Color.parseColor(promoItem.backgroundColor))
            } else {
                card.setCardBackgroundColor(Color.WHITE)
            }
        }

        private fun setupDescription(promoItem: PromoItem.Block) {
            description.run {
                text = promoItem.description
                setTextColor(
                    this,
                    promoItem.descriptionColor,
                    R.color.slate_grey
                )
                // Setting isVisible to false makes the view GONE, so a missing description takes
                // no space.
                isVisible = promoItem.description != null
            }
        }

        private fun setupTitle(promoItem: PromoItem.Block) {
            // A null title becomes an empty builder so the label can still be appended, but the
            // view is hidden anyway when the title is null.
            val titleText = SpannableStringBuilder(promoItem.title ?: "")
            if (promoItem.isNew) {
                // The label is 16sp high, and its width keeps the drawable's aspect ratio. For
                // example, if sp(16) is 48px and the drawable is 60×30, the width is 48*60/30 =
                // 96. Multiplying before dividing keeps the integer result from losing precision.
                ContextCompat.getDrawable(context, R.drawable.ic_label_new)?.let { labelIcon ->
                    labelIcon.setBounds(
                        0,
                        0,
                        Android.sp(16) * labelIcon.intrinsicWidth / labelIcon.intrinsicHeight,
                        Android.sp(16)
                    )

                    // The space keeps the label apart from the title text.
                    titleText.append(' ').image(labelIcon)
                }
            }

            title.run {
                text = titleText
                setTextColor(this, promoItem.titleColor, R.color.charcoal_grey)
                isVisible = promoItem.title != null
            }
        }

        private fun setupAction(promoItem: PromoItem.Block, listener: Listener) {
            action.run {
                text = promoItem.action
                setTextColor(this, promoItem.actionColor, R.color.green)
                isVisible = promoItem.action != null
            }
        }

        private fun setupIcon(promoItem: PromoItem.Block) {
            // A server icon URL wins, and the default icon covers both its loading and its
            // failure. Without a URL, the ids buy_vas and buy_installment get bundled icons, and
            // every other block gets the default.
            if (promoItem.iconUrl != null) {
                Glide.with(image).load(promoItem.iconUrl)
                    .placeholder(R.drawable.menu_ic_promo_default)
                    .error(R.drawable.menu_ic_promo_default)
                    .into(image)
            } else if (promoItem.id == "buy_vas") {
                Glide.with(image).load(R.drawable.menu_ic_promo_vas)
                    .into(image)
            } else if (promoItem.id == "buy_installment") {
                Glide.with(image).load(R.drawable.menu_ic_promo_installment)
                    .into(image)
            } else {
                Glide.with(image).load(R.drawable.menu_ic_promo_default)
                    .into(image)
            }
        }

        /**
         * A null colour string falls back to the given colour resource. Any other string goes
         * through Color.parseColor, which throws on unparsable text.
         */
        private fun setTextColor(textView: TextView, color: String?, @ColorRes defaultColor: Int) {
            if (color == null) {
                textView.setTextColor(ContextCompat.getColor(textView.context, defaultColor))
            } else {
                textView.setTextColor(Color.parseColor(color))
            }
        }
    }
}
