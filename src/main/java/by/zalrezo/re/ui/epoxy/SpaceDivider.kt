/*
 * Epoxy model that draws a plain, non-focusable View as a configurable gap or divider, sized and
 * spaced from its attributes. View creation and rebinding both go through internalBind. It copies
 * the parent's margin params, then overwrites the margins, size and background with this model's
 * values.
 */
package by.zalrezo.re.ui.epoxy

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithView

@EpoxyModelClass
abstract class SpaceDivider : EpoxyModelWithView<View>() {


    @EpoxyAttribute()
    var marginLeft: Int = 0

    @EpoxyAttribute()
    var marginRight: Int = 0

    @EpoxyAttribute()
    var marginTop: Int = 0

    @EpoxyAttribute()
    var marginBottom: Int = 0


    @EpoxyAttribute()
    var height: Int = 0

    /**
     * Width defaults to MATCH_PARENT and height to 0, so an unconfigured divider spans the parent
     * and has no height.
     */
    @EpoxyAttribute()
    var width: Int = ViewGroup.LayoutParams.MATCH_PARENT


    @EpoxyAttribute()
    var background: Drawable? = null

    override fun buildView(parent: ViewGroup): View {
        val view = View(parent.context)
        internalBind(parent, view)
        return view
    }

    override fun bind(view: View) {
        super.bind(view)
        // The parent is null when the view is detached, and then the layout-params copy step is
        // skipped.
        internalBind(view.parent as? ViewGroup, view)
    }

    private fun internalBind(parent: ViewGroup?, view: View) {
        parent?.let { view.layoutParams = ViewGroup.MarginLayoutParams(it.layoutParams as? ViewGroup.MarginLayoutParams) }

        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.rightMargin = marginRight
            it.leftMargin = marginLeft
            it.topMargin = marginTop
            it.bottomMargin = marginBottom
        }

        // This runs after the margin step, so the size always comes from the model, whatever the
        // copied params held.
        view.layoutParams?.apply {
            height = this@SpaceDivider.height
            width = this@SpaceDivider.width
        }
        view.background = background
        view.isFocusableInTouchMode = false
        view.isFocusable = false
    }

}
