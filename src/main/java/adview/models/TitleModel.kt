/*
 * Epoxy section-title row with an optional icon and an optional hint that opens a tooltip, using
 * -1 as the absent value for both resources. Bind passes the three resource ids to the holder. The
 * visibility callback reports the title resource to an optional listener once per model instance,
 * the first time the row is at least 80% visible.
 */
package adview.models

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import tooltip.Tooltip
import app.epoxy.base.EditTextEpoxyHolder
import app.deactivation.applyBalloonStyle
import by.zalrezo.adview.R
import by.zalrezo.core.android.utils.Android
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class TitleModel : EpoxyModelWithHolder<TitleModel.TitleHolder>() {
    @EpoxyAttribute
    open var listener: TitleListener? = null

    @EpoxyAttribute
    @StringRes
    open var titleRes: Int = by.zalrezo.resources.R.string.adview_seller

    /**
     * A value of -1 hides the hint view; any other value is used as the string resource for the
     * tooltip text.
     */
    @EpoxyAttribute
    var hintTextRes: Int = -1

    @EpoxyAttribute
    @DrawableRes
    var iconRes: Int = -1

    @EpoxyAttribute
    var shown: Boolean = false

    override fun getDefaultLayout(): Int {
        return R.layout.adview_title_item
    }

    override fun bind(holder: TitleHolder) {
        super.bind(holder)
        holder.bind(titleRes, hintTextRes, iconRes)
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: TitleHolder
    ) {
        // listener may be null; in that case shown still flips to true and nothing is reported.
        if (percentVisibleHeight >= 80 && !shown) {
            listener?.onTitleShown(titleRes)
            shown = true
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view)
    }

    class TitleHolder : EditTextEpoxyHolder() {
        val title: TextView by bindViewById(R.id.title)
        val hint: View by bindViewById(R.id.hint)
        val icon: ImageView by bindViewById(R.id.icon)

        fun bind(@StringRes titleRes: Int, hintTextRes: Int, @DrawableRes iconRes: Int) {
            title.setText(titleRes)
            // Selection is turned off before the post, so the view starts each bind unselectable.
            // runCatching drops any exception the deferred call throws.
            title.setTextIsSelectable(false)
            // Selection is enabled again once the view has been laid out
            itemView.post {
                runCatching {
                    title.setTextIsSelectable(true)
                }
            }
            bindIcon(iconRes)
            bindHint(hintTextRes)
        }

        fun bindHint(@StringRes hintTextRes: Int) {
            if (hintTextRes != -1) {
                hint.setOnClickListener {
                    // A new tooltip is built on every tap, anchored to the hint view, with 0.5
                    // alpha and 4 dp padding converted to pixels.
                    applyBalloonStyle(Tooltip.Builder(context))
                        .setAlpha(0.5f)
                        .setPadding(Android.dpToPxInt(4))
                        .setText(context.getString(hintTextRes))
                        .build()
                        .show(hint)
                }

                hint.visibility = View.VISIBLE
            } else {
                hint.visibility = View.GONE
            }
        }

        fun bindIcon(@DrawableRes iconRes: Int) {
            // The same -1 rule as the hint applies: a real drawable id is shown, and -1 hides the
            // icon.
            if (iconRes != -1) {
                icon.setImageResource(iconRes)
                icon.visibility = View.VISIBLE
            } else {
                icon.visibility = View.GONE
            }
        }
    }

    interface TitleListener {

        fun onTitleShown(@StringRes titleRes: Int)
    }
}
