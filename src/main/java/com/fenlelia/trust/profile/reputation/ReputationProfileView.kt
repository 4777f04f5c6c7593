/*
 * Shows a user's reputation summary as a loader view: the score, a level label, the review count
 * and, optionally, category bars or badges. The theme is chosen once in init, taking the supplied
 * theme first, then one parsed from XML attributes, then an all-default theme. It is applied
 * through bindViewTheme before clearView binds a loading placeholder. A successful profile load
 * converts the UserProfile into a UserReputationViewModel and assigns it, and a failure clears it.
 * Each bind of a loaded model rebuilds the category children, and each new child is themed with
 * the current viewTheme.
 */
package com.fenlelia.trust.profile.reputation

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.fenlelia.trust.common.config.FontStyle
import com.fenlelia.trust.common.config.TextTheme
import com.fenlelia.trust.common.ui.TrustBaseLoaderView
import com.fenlelia.trust.common.util.trustBind
import com.fenlelia.trust.common.util.trustGetColorNullable
import com.fenlelia.trust.common.util.trustGetFont
import com.fenlelia.trust.common.util.trustSetFontStyle
import com.fenlelia.trust.common.util.trustSetTintColor
import com.fenlelia.trust.common.util.trustVisible
import com.fenlelia.trust.profile.R
import com.fenlelia.trust.profile.group.ProfileLoadCallbacks
import com.fenlelia.trust.profile.group.UserProfile

class ReputationProfileView : TrustBaseLoaderView<String, UserProfile, UserReputationViewModel> {
    /**
     * Each constructor assigns its theme field before calling init(), because init reads these
     * fields. Property initializers run before the constructor body, so this order keeps the
     * assignment from being reset to null.
     */
    constructor (context: Context, viewTheme: ViewTheme? = null) : super(context) {
        this.suppliedViewTheme = viewTheme
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Here attrs is non-null, so buildFromAttrs always returns a theme, and the default theme
        // is never used in this constructor.
        this.attrsViewTheme = ViewTheme.buildFromAttrs(context, attrs)
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.attrsViewTheme = ViewTheme.buildFromAttrs(context, attrs)
        init()
    }

    /**
     * Holds display options as immutable values, with null meaning that nothing was specified. The
     * values are passed to the trust styling helpers as they are.
     */
    class ViewTheme(
        val textTheme: TextTheme? = null,
        val primaryColor: Int? = null,
        val textualScoreFont: Typeface? = null,
        val ratingBarBackgroundColor: Int? = null,
        val categoriesDisplayType: CategoriesDisplayType = DEFAULT_CATEGORY_DISPLAY_TYPE,
        val numberOfReviewsLabelColor: Int? = null
    ) {

        /**
         * The copy constructor starts from an existing theme, so a caller can change one field and
         * rebuild. Each setter returns the builder, which allows chained calls.
         */
        class Builder() {
            private var textTheme: TextTheme? = null
            private var primaryColor: Int? = null
            private var textualScoreFont: Typeface? = null
            private var ratingBarBackgroundColor: Int? = null
            private var categoriesDisplayType: CategoriesDisplayType = DEFAULT_CATEGORY_DISPLAY_TYPE
            private var numberOfReviewsLabelColor: Int? = null

            constructor (viewTheme: ViewTheme) : this() {
                this.textTheme = viewTheme.textTheme
                this.primaryColor = viewTheme.primaryColor
                this.textualScoreFont = viewTheme.textualScoreFont
                this.ratingBarBackgroundColor = viewTheme.ratingBarBackgroundColor
                this.categoriesDisplayType = viewTheme.categoriesDisplayType
                this.numberOfReviewsLabelColor = viewTheme.numberOfReviewsLabelColor
            }

            fun build() = ViewTheme(
                textTheme = textTheme,
                primaryColor = primaryColor,
                textualScoreFont = textualScoreFont,
                ratingBarBackgroundColor = ratingBarBackgroundColor,
                categoriesDisplayType = categoriesDisplayType,
                numberOfReviewsLabelColor = numberOfReviewsLabelColor
            )

            fun textTheme(textTheme: TextTheme?) = this.apply {
                this.textTheme = textTheme
            }

            fun primaryColor(color: Int?) = this.apply {
                this.primaryColor = color
            }

            fun textualScoreLabelFont(typeface: Typeface?) = this.apply {
                this.textualScoreFont = typeface
            }

            fun ratingBarBackgroundColor(color: Int?) = this.apply {
                this.ratingBarBackgroundColor = color
            }

            fun numberOfReviewsLabelColor(color: Int?) = this.apply {
                this.numberOfReviewsLabelColor = color
            }

            fun categoriesDisplayType(displayType: CategoriesDisplayType) = this.apply {
                this.categoriesDisplayType = displayType
            }
        }

        /**
         * The value is the integer written in the trust_categoriesDisplayType XML attribute.
         */
        enum class CategoriesDisplayType(val value: Int) {
            NONE(0),
            BARS(1),
            BADGES(2)
        }

        companion object {

            val DEFAULT_CATEGORY_DISPLAY_TYPE = CategoriesDisplayType.NONE

            /**
             * Returns null only when attrs is null. Otherwise each styled attribute is read into a
             * builder, and absent colours or fonts stay null through the trust nullable getters.
             */
            internal fun buildFromAttrs(context: Context, attrs: AttributeSet?): ViewTheme? {
                attrs ?: return null
                val builder = Builder()
                val styledAttrs = context.theme.obtainStyledAttributes(attrs, R.styleable.TrustReputationProfileView, 0, 0)
                // TextTheme parses the raw attrs itself, not the TypedArray obtained above.
                builder.textTheme(TextTheme.buildFromAttrs(context, attrs))
                builder.primaryColor(
                        styledAttrs.trustGetColorNullable(R.styleable.TrustReputationProfileView_trust_primaryColor)
                )
                builder.textualScoreLabelFont(
                        styledAttrs.trustGetFont(context, R.styleable.TrustReputationProfileView_trust_textualScoreLabelFont)
                )
                builder.ratingBarBackgroundColor(
                        styledAttrs.trustGetColorNullable(R.styleable.TrustReputationProfileView_trust_ratingBarBackgroundColor)
                )
                builder.numberOfReviewsLabelColor(
                        styledAttrs.trustGetColorNullable(R.styleable.TrustReputationProfileView_trust_numberOfReviewsLabelColor)
                )
                val categoriesDisplayTypeValue = styledAttrs.getInteger(
                        R.styleable.TrustReputationProfileView_trust_categoriesDisplayType, DEFAULT_CATEGORY_DISPLAY_TYPE.value)
                // Maps the XML integer back to an enum entry, so 2 gives BADGES. A value with no
                // matching entry, such as 5, gives null, which falls back to NONE on the next
                // line.
                val categoriesDisplayType = CategoriesDisplayType.values().associateBy(CategoriesDisplayType::value)[categoriesDisplayTypeValue]
                builder.categoriesDisplayType(categoriesDisplayType ?: DEFAULT_CATEGORY_DISPLAY_TYPE)
                // Recycling must come after the last read, because the TypedArray cannot be used
                // once it is recycled.
                styledAttrs.recycle()
                return builder.build()
            }
        }
    }

    /**
     * These child views come from the inflated layout, so they are touched only after init has
     * inflated it.
     */
    private val userLevelText: TextView by trustBind(R.id.user_level)
    private val userScoreContainer: FrameLayout by trustBind(R.id.score_container)
    private val userScoreText: TextView by trustBind(R.id.user_score)
    private val numOfReviewsText: TextView by trustBind(R.id.number_of_reviews)
    private val categoriesContainer: LinearLayout by trustBind(R.id.categories_container)
    /**
     * Built only when neither a supplied theme nor an attrs theme exists; all its colours and
     * fonts are null and categories are NONE.
     */
    private val defaultViewTheme: ViewTheme by lazy {
        ViewTheme.Builder().build()
    }
    private var attrsViewTheme: ViewTheme? = null
    private var suppliedViewTheme: ViewTheme? = null
    override val callbacks = object : ProfileLoadCallbacks {
        override fun success(data: UserProfile) {
            // A successful load replaces the current view model with one derived from the loaded
            // profile.
            viewModel = UserReputationViewModel.fromDataModel(context, data)
        }

        override fun failure(cancelled: Boolean) {
            viewModel = null
        }
    }

    /**
     * First assigned by the bindViewTheme call inside init. Reading it earlier throws, and it can
     * be changed only through bindViewTheme.
     */
    lateinit var viewTheme: ViewTheme
        private set

    fun init() {
        LayoutInflater.from(context).inflate(R.layout.trust_reputation_profile_view, this, true)
        // For example, a theme passed to the context-only constructor wins, while an XML-inflated
        // view uses its attrs theme.
        val themeToBind = suppliedViewTheme ?: attrsViewTheme ?: defaultViewTheme
        bindViewTheme(themeToBind)
        // In the layout editor the loading placeholder is skipped, so the preview shows the
        // inflated content.
        if (!isInEditMode) clearView()
    }

    override fun bindViewModel(viewModel: UserReputationViewModel) {
        // While loading, the children become INVISIBLE, not GONE, so they keep their space.
        setChildrenVisible(!viewModel.loading, View.INVISIBLE)
        trustVisible(viewModel.viewVisible)

        // Text and category children are updated only for a loaded, visible model. Otherwise the
        // previous content stays hidden but is not cleared.
        if (!viewModel.loading && viewModel.viewVisible) {
            userScoreText.text = viewModel.scoreFormatted
            userLevelText.text = viewModel.scoreLevel
            userLevelText.trustVisible(viewModel.scoreLevelVisible)
            numOfReviewsText.text = viewModel.numberOfReviewsFormatted
            // The category children are rebuilt on every bind, and the current theme's display
            // type decides which kind is built.
            when (viewTheme.categoriesDisplayType) {
                ViewTheme.CategoriesDisplayType.BARS -> createCategoryBarViews(viewModel.categoryBars)
                ViewTheme.CategoriesDisplayType.BADGES -> createCategoryBadgeViews(viewModel.categoryBadges)
                ViewTheme.CategoriesDisplayType.NONE -> setCategoryViews(null)
            }
            // The formatted score and the literal 10 fill the two format arguments of the content
            // description string.
            userScoreText.contentDescription = context.getString(R.string.trust_content_desc_overall_rating, viewModel.scoreFormatted, 10)
        }
    }

    /**
     * Binds a placeholder model with loading set, which hides all children through bindViewModel.
     */
    override fun clearView() = bindViewModel(UserReputationViewModel(context, loading = true))

    /**
     * Can be called again after construction. It restyles the fixed text views and pushes the new
     * theme to any category children that already exist.
     */
    fun bindViewTheme(newViewTheme: ViewTheme) {
        viewTheme = newViewTheme
        userLevelText.trustSetFontStyle(
            FontStyle.merge(
                newViewTheme.textTheme?.bodyFontStyle,
                FontStyle(newViewTheme.textualScoreFont)
            )
        )
        userScoreText.trustSetFontStyle(newViewTheme.textTheme?.totalScoreFontStyle)
        // The primary colour tints the background drawable of the score container.
        userScoreContainer.background.trustSetTintColor(newViewTheme.primaryColor)
        // Merges the detail font style with a style that carries only the review-count colour.
        numOfReviewsText.trustSetFontStyle(
            FontStyle.merge(
                newViewTheme.textTheme?.detailFontStyle,
                FontStyle(color = newViewTheme.numberOfReviewsLabelColor)
            )
        )
        bindThemeToCategoryViews(newViewTheme)
    }

    private fun bindThemeToCategoryViews(viewTheme: ViewTheme) {
        // Visibility here follows the display type alone, whereas setCategoryViews later sets it
        // by child count.
        categoriesContainer.trustVisible(viewTheme.categoriesDisplayType != ViewTheme.CategoriesDisplayType.NONE)
        for (i in 0 until categoriesContainer.childCount) {
            when (val toBind = categoriesContainer.getChildAt(i)) {
                is CategoryBarView -> toBind.bindViewTheme(viewTheme)
                is CategoryBadgeView -> toBind.bindViewTheme(viewTheme)
            }
        }
    }

    /**
     * When models is null, the container is still cleared and hidden through
     * setCategoryViews(null).
     */
    private fun createCategoryBarViews(models: List<CategoryBarViewModel>?) {
        setCategoryViews(models?.map {
            CategoryBarView(context).also { barView ->
                barView.setViewModel(it)
                // Each new bar is themed at creation, because bindThemeToCategoryViews reaches
                // only the children present when the theme was bound.
                barView.bindViewTheme(viewTheme)
            }
        }?.toList())
    }

    private fun createCategoryBadgeViews(models: List<CategoryBadgeViewModel>?) {
        setCategoryViews(models?.map {
            CategoryBadgeView(context).also { badgeView ->
                badgeView.setViewModel(it)
                badgeView.bindViewTheme(viewTheme)
            }
        }?.toList())
    }

    /**
     * Replaces all category children. Removing the old ones first keeps repeated binds from adding
     * duplicates.
     */
    private fun setCategoryViews(views: List<View>?) {
        categoriesContainer.removeAllViews()

        views?.forEach {
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // Every child, including the first, gets the double-spacing dimension as its top
            // margin.
            params.topMargin = resources.getDimension(R.dimen.trust_spacing_double).toInt()
            it.layoutParams = params

            categoriesContainer.addView(it)
        }
        // An empty or null list hides the container even when the display type is BARS or BADGES.
        categoriesContainer.trustVisible(categoriesContainer.childCount > 0)
    }

}
