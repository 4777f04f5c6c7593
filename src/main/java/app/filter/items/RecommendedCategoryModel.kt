/*
 * Epoxy row showing one recommended category with a tinted icon, a title and a path, and reporting
 * taps to a RecommendedCategoryListener. Both item and listener must be set before Epoxy calls
 * bind, because they are lateinit. bind hands both to the holder, which fills the views.
 */
package app.filter.items

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.epoxy.base.EditTextEpoxyHolder
import androidx.core.content.ContextCompat as ContextResources
import by.zalrezo.core.android.ktx.setDrawableTint
import by.zalrezo.filter.R
import by.zalrezo.filter.data.SearchForm.SearchFormItem.RecommendedCategory as RecommendedCategoryItem
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class RecommendedCategoryModel : EpoxyModelWithHolder<RecommendedCategoryModel.RecommendedCategoryHolder>() {

    @EpoxyAttribute
    lateinit var listener: RecommendedCategoryListener

    @EpoxyAttribute
    lateinit var item: RecommendedCategoryItem

    @LayoutRes
    override fun getDefaultLayout(): Int =
        R.layout.filter_item_suggest_in_recommended_category

    override fun bind(holder: RecommendedCategoryHolder) {
        super.bind(holder)

        with(holder) {
            bindData(item, listener)
        }
    }

    interface RecommendedCategoryListener {
        fun onCategoryClicked(category: RecommendedCategoryItem)
    }

    class RecommendedCategoryHolder : EditTextEpoxyHolder() {

        val ivIcon by bindViewById<ImageView>(R.id.iv_icon)
        private val tvTitle by bindViewById<TextView>(R.id.tv_title)
        val tvPath by bindViewById<TextView>(R.id.tv_path)

        fun bindData(category: RecommendedCategoryItem, listener: RecommendedCategoryListener) {
            with(ivIcon) {
                setImageResource(category.icon)
                // iconColor is a color resource id, which is resolved to a color through the
                // icon's context before tinting.
                setDrawableTint(ContextResources.getColor(context, category.iconColor))
            }

            tvTitle.setText(category.title)
            tvPath.text = category.path

            // The whole row is the click target, and the listener gets back the same item that was
            // bound. Setting it on each bind replaces the handler left on a recycled row.
            itemView.setOnClickListener {
                listener.onCategoryClicked(category)
            }
        }
    }
}
