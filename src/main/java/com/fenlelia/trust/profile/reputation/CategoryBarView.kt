/*
 * Shows one category as a name, a formatted score and a horizontal bar inside a ConstraintLayout.
 * Each constructor inflates the layout through init. setViewModel copies a CategoryBarViewModel's
 * text into the labels, passes its normalized score to the fill guideline and builds the
 * accessibility description. bindViewTheme colors both labels and both bar layers from a
 * ReputationProfileView.ViewTheme.
 */
package com.fenlelia.trust.profile.reputation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.fenlelia.trust.common.util.trustBind
import com.fenlelia.trust.common.util.trustPercentage
import com.fenlelia.trust.common.util.trustSetFontStyle
import com.fenlelia.trust.common.util.trustSetTintColor
import com.fenlelia.trust.profile.R

/**
 * View for a reputation bar of a category
 */
class CategoryBarView : ConstraintLayout {

    private var viewModel: CategoryBarViewModel? = null

    private val name by trustBind<TextView>(R.id.name)
    private val score by trustBind<TextView>(R.id.score)
    private val fillGuideline by trustBind<Guideline>(R.id.fill_guideline)
    private val barFill by trustBind<View>(R.id.bar_fill)
    private val barBackground by trustBind<View>(R.id.bar_background)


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
        LayoutInflater.from(context).inflate(R.layout.trust_category_bar_view, this, true)
    }

    fun setViewModel(model: CategoryBarViewModel) {
        this.viewModel = model

        name.text = model.name
        score.text = model.scoreFormatted
        // The guideline gets the 0-1 normalizedScore as it is, with no scaling to a percent done
        // here.
        fillGuideline.trustPercentage(model.normalizedScore)
        // Reads name.text, so it must come after the name assignment above. The formatted score
        // and the constant 10 are the remaining format arguments.
        contentDescription =  context.getString(R.string.trust_content_desc_category_overall_rating, name.text, model.scoreFormatted, 10)
    }

    fun bindViewTheme(viewTheme: ReputationProfileView.ViewTheme) {

        name.trustSetFontStyle(viewTheme.textTheme?.detailFontStyle)

        score.trustSetFontStyle(viewTheme.textTheme?.detailFontStyle)

        // The fill uses the theme's primary color, while the track behind it uses a separate
        // rating-bar background color.
        barFill.background.trustSetTintColor(viewTheme.primaryColor)

        barBackground.background.trustSetTintColor(viewTheme.ratingBarBackgroundColor)
    }

}
