/*
 * Shows a user's star rating and review count, with an information icon that appears only when the
 * theme supplies one. Each constructor picks where the theme comes from: XML attributes or a theme
 * passed in code. It then calls init, which inflates the layout, applies the theme and starts in a
 * loading state. The load callbacks turn a loaded UserProfile into a StarReputationViewModel, and
 * bindViewModel draws that model. The icon's visibility depends on both the current theme and the
 * current model, so bindViewTheme and bindViewModel both recompute it.
 */
package com.fenlelia.trust.profile.reputation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.fenlelia.trust.common.config.TextTheme
import com.fenlelia.trust.common.ui.StarsView
import com.fenlelia.trust.common.ui.TrustBaseLoaderView
import com.fenlelia.trust.common.util.trustBind
import com.fenlelia.trust.common.util.trustGetResourceNullable
import com.fenlelia.trust.common.util.trustSetFontStyle
import com.fenlelia.trust.common.util.trustVisible
import com.fenlelia.trust.profile.R
import com.fenlelia.trust.profile.group.ProfileLoadCallbacks
import com.fenlelia.trust.profile.group.UserProfile

class StarReputationProfileView : TrustBaseLoaderView<String, UserProfile, StarReputationViewModel> {

    /**
     * These child views are looked up by id in the layout that init inflates, so they are only
     * usable once init has run.
     */
    private val starsView: StarsView by trustBind(R.id.stars_view)
    private val numberOfReviewsLabel: TextView by trustBind(R.id.number_of_reviews)
    private val informationIcon: ImageView by trustBind(R.id.information_icon)

    /**
     * Each constructor sets exactly one of these two from its own input and sets the other to
     * null.
     */
    private val attrsViewTheme: ViewTheme?
    private val suppliedViewTheme: ViewTheme?

    private var viewTheme: ViewTheme? = null

    /**
     * The click lambda set in init reads this at tap time, so a listener assigned after
     * construction still receives clicks, and a null listener makes taps do nothing.
     */
    var clickListener: StarReputationClickListener? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        attrsViewTheme = ViewTheme.buildFromAttrs(context, attrs)
        suppliedViewTheme = null
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr) {
        attrsViewTheme = ViewTheme.buildFromAttrs(context, attrs)
        suppliedViewTheme = null
        init()
    }

    /**
     * When no theme is passed, init falls back to ViewTheme(), whose fields are all null.
     */
    constructor(context: Context, viewTheme: ViewTheme? = null) : super(context) {
        attrsViewTheme = null
        suppliedViewTheme = viewTheme
        init()
    }

    /**
     * Every constructor calls this only after assigning both theme fields, because it reads them
     * to choose the theme.
     */
    fun init() {
        LayoutInflater.from(context).inflate(R.layout.trust_stars_reputation_profile_view, this, true)
        // A theme passed in code wins over one read from XML attributes
        val viewTheme = suppliedViewTheme ?: attrsViewTheme ?: ViewTheme()
        bindViewTheme(viewTheme)
        // In the layout editor preview, isInEditMode is true, so the loading model is not set
        // there.
        if (!isInEditMode) {
            clearView()
        }

        informationIcon.setOnClickListener { clickListener?.onInformationIconClicked() }
    }

    /**
     * A success replaces the model with one built from the profile, while any failure, cancelled
     * or not, sets the model to null.
     */
    override val callbacks: ProfileLoadCallbacks = object : ProfileLoadCallbacks {
        override fun success(data: UserProfile) {
            viewModel = StarReputationViewModel.fromDataModel(data)
        }

        override fun failure(cancelled: Boolean) {
            viewModel = null
        }
    }

    override fun bindViewModel(viewModel: StarReputationViewModel) {
        // While loading, the children are hidden with INVISIBLE, so they keep their layout space
        // and the view does not jump when data arrives.
        setChildrenVisible(!viewModel.loading, View.INVISIBLE)
        // Hides the whole view when the model says so, for example once loaded with zero or no
        // reviews.
        trustVisible(viewModel.viewVisible)

        // A null rating leaves the stars view showing whatever rating it had before.
        viewModel.normalizedRating?.let { starsView.rating = it }
        numberOfReviewsLabel.text = viewModel.numberOfReviewsFormatted

        updateInformationIconVisibility()
    }

    /**
     * This can also be called after construction to re-theme the view. Null drawables and font are
     * handed on as they are.
     */
    fun bindViewTheme(vt: ViewTheme) {
        viewTheme = vt
        numberOfReviewsLabel.trustSetFontStyle(vt.textTheme?.bodyFontStyle)
        starsView.setStarDrawables(vt.starFull, vt.starEmpty)
        // A null icon leaves the current image, but it also keeps the icon hidden through the
        // visibility check.
        vt.informationIcon?.let(informationIcon::setImageResource)

        updateInformationIconVisibility()
    }

    override fun clearView() {
        viewModel = StarReputationViewModel(loading = true)
    }

    /**
     * The icon shows only when a model exists, is not loading and the theme has an icon. For
     * example, with a null model after a failed load the result falls back to false.
     */
    private fun updateInformationIconVisibility() {
        val shouldShowInformationIcon = viewModel?.let {
            !it.loading && viewTheme?.informationIcon != null
        } ?: false

        informationIcon.trustVisible(shouldShowInformationIcon)
    }

    /**
     * A null field means the theme does not set that value.
     */
    data class ViewTheme(
        val textTheme: TextTheme? = null,
        val starFull: Int? = null,
        val starEmpty: Int? = null,
        val informationIcon: Int? = null
    ) {
        companion object {
            fun buildFromAttrs(context: Context, attrs: AttributeSet?): ViewTheme? {
                // Null attributes give a null theme, so init moves on to the next fallback.
                if (attrs == null) return null
                val array = context.theme.obtainStyledAttributes(
                    attrs,
                    R.styleable.TrustStarReputationProfileView,
                    0,
                    0
                )
                // The text theme is read from the same attributes by TextTheme itself, not from
                // this typed array.
                val textTheme = TextTheme.buildFromAttrs(context, attrs)
                val starFull = array.trustGetResourceNullable(R.styleable.TrustStarReputationProfileView_trust_starFull)
                val starEmpty = array.trustGetResourceNullable(R.styleable.TrustStarReputationProfileView_trust_starEmpty)
                val informationIcon = array.trustGetResourceNullable(R.styleable.TrustStarReputationProfileView_trust_informationIcon)
                // The typed array is recycled once all three resource ids are read and before the
                // builder runs.
                array.recycle()

                return Builder()
                    .textTheme(textTheme)
                    .starFull(starFull)
                    .starEmpty(starEmpty)
                    .informationIcon(informationIcon)
                    .build()
            }
        }
    }

    /**
     * A fluent builder in which each setter returns the builder, and any value never set reaches
     * ViewTheme as null.
     */
    class Builder {
        private var informationIcon: Int? = null
        private var starEmpty: Int? = null
        private var starFull: Int? = null
        private var textTheme: TextTheme? = null

        fun build() = ViewTheme(
            textTheme,
            starFull,
            starEmpty,
            informationIcon
        )

        fun textTheme(textTheme: TextTheme?) = apply { this.textTheme = textTheme }
        fun starFull(resId: Int?) = apply { this.starFull = resId }
        fun starEmpty(resId: Int?) = apply { this.starEmpty = resId }
        fun informationIcon(resId: Int?) = apply { this.informationIcon = resId }
    }
}
