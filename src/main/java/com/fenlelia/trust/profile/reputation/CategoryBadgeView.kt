/*
 * Shows one category badge as an icon beside a title, inflated from a layout into this horizontal
 * LinearLayout. Each constructor calls init, which has to run before the icon and title views are
 * touched. After that, setViewModel fills them from a CategoryBadgeViewModel and bindViewTheme
 * styles them from a ReputationProfileView.ViewTheme.
 */
package com.fenlelia.trust.profile.reputation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.fenlelia.trust.common.util.trustBind
import com.fenlelia.trust.common.util.trustSetFontStyle
import com.fenlelia.trust.common.util.trustSetTintColor
import com.fenlelia.trust.profile.R

/**
 * View for a reputation badge of a category
 */
class CategoryBadgeView : LinearLayout {

    private var viewModel: CategoryBadgeViewModel? = null

    private val icon by trustBind<ImageView>(R.id.badge_icon)
    private val title by trustBind<TextView>(R.id.badge_title)

    constructor(context: Context): super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        init()
    }

    fun init() {
        // Inflates with attachToRoot true, so the children with R.id.badge_icon and
        // R.id.badge_title are added straight into this view rather than into a separate root.
        LayoutInflater.from(context).inflate(R.layout.trust_category_badge_view, this, true)

        orientation = HORIZONTAL
    }

    fun setViewModel(model: CategoryBadgeViewModel) {
        this.viewModel = model

        icon.setImageResource(model.icon)
        title.setText(model.title)
    }

    fun bindViewTheme(viewTheme: ReputationProfileView.ViewTheme) {

        title.trustSetFontStyle(viewTheme.textTheme?.bodyFontStyle)

        // Tints the icon with the body text color so it matches the title, and a missing textTheme
        // passes null to both helpers.
        icon.trustSetTintColor(viewTheme.textTheme?.bodyFontStyle?.color)
    }

}
