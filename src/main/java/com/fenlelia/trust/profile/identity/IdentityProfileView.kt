package com.fenlelia.trust.profile.identity

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fenlelia.trust.common.config.FontStyle
import com.fenlelia.trust.common.config.TextTheme
import com.fenlelia.trust.common.ui.TrustBaseLoaderView
import com.fenlelia.trust.common.ui.TrustProfileImageView
import com.fenlelia.trust.common.util.trustBind
import com.fenlelia.trust.common.util.trustGetColorNullable
import com.fenlelia.trust.common.util.trustGetDimensionNullable
import com.fenlelia.trust.common.util.trustGetFont
import com.fenlelia.trust.common.util.trustGetResourceNullable
import com.fenlelia.trust.common.util.trustSetFontStyle
import com.fenlelia.trust.common.util.trustSetSize
import com.fenlelia.trust.common.util.trustSetTintColor
import com.fenlelia.trust.common.util.trustVisible
import com.fenlelia.trust.profile.R
import com.fenlelia.trust.profile.group.ProfileLoadCallbacks
import com.fenlelia.trust.profile.group.UserProfile

/**
 * View that presents identity profile information.
 */
class IdentityProfileView : TrustBaseLoaderView<String, UserProfile, UserIdentityViewModel> {

    @JvmOverloads
    constructor(context: Context, viewTheme: ViewTheme? = null) : super(context) {
        this.suppliedViewTheme = viewTheme
        init()
    }

    /**
     * @param attrs styling attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.attrsViewTheme = ViewTheme.buildFromAttrs(context, attrs)
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.attrsViewTheme = ViewTheme.buildFromAttrs(context, attrs)
        init()
    }

    /**
     * The styling for the view.
     */
    private var suppliedViewTheme: ViewTheme? = null
    private var attrsViewTheme: ViewTheme? = null
    lateinit var viewTheme: ViewTheme
        private set

    private val nameText: TextView by trustBind(R.id.name)
    private val emailText: TextView? by trustBind(R.id.email)
    private val descriptionText: TextView? by trustBind(R.id.description)

    private val profileImage: TrustProfileImageView by trustBind(R.id.profile_image)
    private val defaultProfileImage: TrustProfileImageView by trustBind(R.id.default_profile_image)
    private val verifiedIcon: ImageView by trustBind(R.id.verified_icon)
    private val memberSinceText: TextView? by trustBind(R.id.member_since)
    private val editAvatarIcon: ImageView? by trustBind(R.id.edit_avatar_icon)

    override val callbacks: ProfileLoadCallbacks = object : ProfileLoadCallbacks {
        override fun failure(cancelled: Boolean) {
            // A failed or cancelled load drops the view model. What gets displayed for null
            // depends on the base loader view.
            viewModel = null
        }

        override fun success(data: UserProfile) {
            viewModel = UserIdentityViewModel.fromDataModel(context, data)
        }
    }

    /**
     * Initializes the view
     */
    private fun init() {
        // Precedence is the theme passed to the constructor, then the one read from XML
        // attributes, then all builder defaults. The attrs constructors never set
        // suppliedViewTheme, so only the programmatic constructor can take the first branch.
        viewTheme = suppliedViewTheme ?: attrsViewTheme ?: ViewTheme.Builder().build()
        val inflater = LayoutInflater.from(context)
        // Only LAYOUT_DEFAULT (1) and LAYOUT_EDIT (2) are valid. Any other value, including one
        // read from XML, throws while the view is being constructed.
        when (viewTheme.layoutType) {
            ViewTheme.LAYOUT_DEFAULT -> inflater.inflate(R.layout.trust_identity_profile_view_default, this, true)
            ViewTheme.LAYOUT_EDIT -> inflater.inflate(R.layout.trust_identity_profile_view_edit, this, true)
            else -> throw IllegalStateException("Invalid layout type ${viewTheme.layoutType}")
        }
        // Called with the theme just assigned, so the layout-type check in bindViewTheme always
        // passes here. It also needs the layout inflated above, because it styles the bound child
        // views.
        bindViewTheme(viewTheme)

        // Initialize
        if (!isInEditMode) {
            // Skipped in the layout editor preview, so the preview keeps the inflated layout's
            // contents. At runtime the view starts in the loading state with its children hidden.
            clearView()
        }
    }

    override fun bindViewModel(viewModel: UserIdentityViewModel) {
        // While loading, children are INVISIBLE rather than GONE, so they keep their space and the
        // layout does not jump when data arrives. No field is rebound while loading, so the
        // previous values stay in the hidden views.
        setChildrenVisible(!viewModel.loading, View.INVISIBLE)
        if (!viewModel.loading) {
            nameText.text = viewModel.name
            nameText.trustVisible(viewModel.nameVisible)
            // The badge follows the name's visibility, so it is never shown next to a hidden name.
            verifiedIcon.trustVisible(viewModel.verified && viewModel.nameVisible)
            emailText?.apply {
                text = viewModel.email
                trustVisible(viewModel.emailVisible)
            }
            descriptionText?.apply {
                text = viewModel.description
                trustVisible(viewModel.descriptionVisible && viewTheme.showDescription)
            }
            // If there is no config or no date formatter, this is null and is still passed as the
            // format argument of the string resource.
            val memberSinceFormatted = config?.dateFormatter?.formatYear(viewModel.memberSince)
            memberSinceText?.apply {
                text = this@IdentityProfileView.context.resources.getString(
                    R.string.trust_member_since,
                    memberSinceFormatted
                )
            }
            memberSinceText?.trustVisible(viewModel.memberSinceVisible)
            // The default avatar is set only when config supplies one. Otherwise the default image
            // keeps whatever it already shows.
            config?.defaultAvatarResId?.let { defaultAvatarResId ->
                defaultProfileImage.setImage(defaultAvatarResId, false)
            }
            profileImage.loadImage(config?.imageLoadCallback, viewModel.profileImageUrl)
        }
    }

    override fun clearView() {
        // Clearing is done by binding a placeholder model with loading = true. That hides the
        // children and leaves their contents untouched.
        bindViewModel(UserIdentityViewModel(context, loading = true))
    }

    /**
     * Sets a click listener in the identity profile view
     * @param identityClickListener the click listener of the different views
     */
    fun setClickListener(identityClickListener: IdentityClickListener) {
        profileImage.setOnClickListener {
            identityClickListener.profileImageClicked(it)
        }
        nameText.setOnClickListener {
            identityClickListener.nameClicked(it)
        }
        verifiedIcon.setOnClickListener {
            identityClickListener.verifiedIconClicked(it)
        }
    }

    /**
     * Binds a new view theme to the view.
     * Note that this method can only be used to modify the view theme attributes.
     * @param newViewTheme the new view theme to bind.
     */
    fun bindViewTheme(newViewTheme: ViewTheme) {
        // Only one layout is ever inflated, in init, and the child views are bound from it.
        // Switching to a theme of another layout type would leave views that do not match that
        // type, so this case is rejected.
        if (this.viewTheme.layoutType != newViewTheme.layoutType) {
            throw IllegalArgumentException(
                "Cannot bind a ViewTheme with a different layout type " +
                    "(current type: ${this.viewTheme.layoutType}, new type: ${newViewTheme.layoutType})"
            )
        }
        this.viewTheme = newViewTheme

        // The name style starts from the body font style, and the explicit name font and color are
        // merged with it. Whether the explicit values win depends on FontStyle.merge.
        nameText.trustSetFontStyle(
            FontStyle.merge(
                newViewTheme.textTheme?.bodyFontStyle,
                FontStyle(
                    viewTheme.nameLabelFont,
                    color = newViewTheme.nameLabelColor
                )
            )
        )
        // This reads viewTheme, but it was already set to newViewTheme above, so both refer to the
        // same theme.
        emailText?.trustSetFontStyle(viewTheme.textTheme?.detailFontStyle)
        memberSinceText?.trustSetFontStyle(newViewTheme.textTheme?.detailFontStyle)
        descriptionText?.trustSetFontStyle(newViewTheme.textTheme?.bodyFontStyle)

        newViewTheme.verifiedIcon?.let {
            verifiedIcon.setImageResource(it)
        }
        verifiedIcon.trustSetTintColor(newViewTheme.verifiedIconTint)

        // The edit icon is shown only when the theme supplies one. A later theme without an icon
        // does not hide an icon made visible earlier. The view exists only in the layouts that
        // include it.
        newViewTheme.editAvatarIcon?.let {
            editAvatarIcon?.setImageResource(it)
            editAvatarIcon?.trustVisible(true)
            editAvatarIcon?.trustSetTintColor(newViewTheme.editAvatarIconTint)
        }

        profileImage.trustSetSize(newViewTheme.profileImageSize)

        // This repeats the description rule from bindViewModel, so a theme change takes effect
        // without rebinding. With no view model yet, the description is hidden.
        descriptionText?.trustVisible(
            viewModel?.descriptionVisible == true && newViewTheme.showDescription
        )
    }

    /**
     * Styling for the view.
     * @param textTheme theme for the text views
     * @param layoutType the layout type
     * @param nameLabelColor custom color for the name label, if present
     * @param nameLabelFont custom font for the name label, if present. `null` to use the default font.
     * @param verifiedIcon icon in to indicate the user is verified
     * @param verifiedIconTint tint color in to indicate the user is verified
     * @param editAvatarIcon icon in edit mode to change the avatar
     * @param editAvatarIconTint tint color to change the avatar in edit mode
     * @param showDescription indicates whether the user description should be shown or not
     * @param profileImageSize the size of the profile image
     */
    data class ViewTheme(
        val textTheme: TextTheme? = null,
        val layoutType: Int = DEFAULT_LAYOUT_TYPE,
        val nameLabelColor: Int? = null,
        val nameLabelFont: Typeface? = null,
        val profileImageSize: Int? = null,
        val verifiedIcon: Int? = null,
        val verifiedIconTint: Int? = null,
        val editAvatarIcon: Int? = null,
        val editAvatarIconTint: Int? = null,
        val showDescription: Boolean = true
    ) {

        /**
         * Builder to configure of the view theme.
         */
        class Builder() {

            private var textTheme: TextTheme? = null
            private var layoutType = LAYOUT_DEFAULT
            private var nameLabelColor: Int? = null
            private var nameLabelFont: Typeface? = null
            private var profileImageSize: Int? = null
            private var verifiedIcon: Int? = null
            private var verifiedIconTint: Int? = null
            private var editAvatarIcon: Int? = null
            private var editAvatarIconTint: Int? = null
            private var showDescription: Boolean = true

            /**
             * Copies every field so that a single attribute of an existing theme can be changed,
             * then passed to bindViewTheme.
             */
            constructor(viewTheme: ViewTheme) : this() {
                this.textTheme = viewTheme.textTheme
                this.layoutType = viewTheme.layoutType
                this.nameLabelColor = viewTheme.nameLabelColor
                this.nameLabelFont = viewTheme.nameLabelFont
                this.profileImageSize = viewTheme.profileImageSize
                this.verifiedIcon = viewTheme.verifiedIcon
                this.verifiedIconTint = viewTheme.verifiedIconTint
                this.editAvatarIcon = viewTheme.editAvatarIcon
                this.editAvatarIconTint = viewTheme.editAvatarIconTint
                this.showDescription = viewTheme.showDescription
            }

            /** Bulids the view theme with the specified values */
            fun build() = ViewTheme(
                textTheme = textTheme,
                layoutType = layoutType,
                nameLabelColor = nameLabelColor,
                nameLabelFont = nameLabelFont,
                profileImageSize = profileImageSize,
                verifiedIcon = verifiedIcon,
                verifiedIconTint = verifiedIconTint,
                editAvatarIcon = editAvatarIcon,
                editAvatarIconTint = editAvatarIconTint,
                showDescription = showDescription
            )

            /** Sets the text theme */
            fun textTheme(textTheme: TextTheme?) = apply { this.textTheme = textTheme }

            /** Sets the layout type */
            fun layoutType(type: Int) = apply { this.layoutType = type }

            /** Sets the custom color for the name label, `null` to use the default color. */
            fun nameLabelColor(color: Int?) = apply { this.nameLabelColor = color }

            /** Sets the custom font for the name label, `null` to use the default font. */
            fun nameLabelFont(nameLabelFont: Typeface?) = apply { this.nameLabelFont = nameLabelFont }

            /** Sets the size of the profile image */
            fun profileImageSize(profileImageSize: Int?) = apply { this.profileImageSize = profileImageSize }

            /** Sets the icon to indicate the user is verified */
            fun verifiedIcon(verifiedIcon: Int?) = apply { this.verifiedIcon = verifiedIcon }

            /** Sets the tint color to indicate the user is verified */
            fun verifiedIconTint(verifiedIconTint: Int?) = apply { this.verifiedIconTint = verifiedIconTint }

            /** Sets the icon in edit mode to change the avatar */
            fun editAvatarIcon(editAvatarIcon: Int?) = apply { this.editAvatarIcon = editAvatarIcon }

            /** Sets the tint color to change the avatar in edit mode */
            fun editAvatarIconTint(editAvatarIconTint: Int?) =
                apply { this.editAvatarIconTint = editAvatarIconTint }

            /**
             * Sets if the description text should be shown or not.
             */
            fun showDescription(showDescripton: Boolean) = apply { this.showDescription = showDescripton }
        }

        companion object {
            /** Default layout. */
            const val LAYOUT_DEFAULT = 1

            /** Layout in edit mode. */
            const val LAYOUT_EDIT = 2

            /** Default layout type value */
            const val DEFAULT_LAYOUT_TYPE = LAYOUT_DEFAULT

            /** Builds a new view theme from a set of attributes. */
            internal fun buildFromAttrs(context: Context, attrs: AttributeSet?): ViewTheme? {
                // With no attrs there is no XML theme, and init falls back to builder defaults.
                if (attrs == null) {
                    return null
                }
                val builder = Builder()

                // Uses no default style attribute and no default style resource, so only values
                // set directly on the view or through its style are read.
                val ta = context.theme.obtainStyledAttributes(
                    attrs,
                    R.styleable.TrustIdentityProfileView,
                    0,
                    0
                )
                try {
                    // The text theme is read from the same attrs, separately from this view's
                    // styleable.
                    builder.textTheme(TextTheme.buildFromAttrs(context, attrs))
                    builder.layoutType(
                        ta.getInteger(
                            R.styleable.TrustIdentityProfileView_trust_layoutType,
                            LAYOUT_DEFAULT
                        )
                    )
                    builder.verifiedIcon(
                        ta.trustGetResourceNullable(R.styleable.TrustIdentityProfileView_trust_verifiedIcon)
                    )
                    builder.verifiedIconTint(
                        ta.trustGetColorNullable(R.styleable.TrustIdentityProfileView_trust_verifiedIconTint)
                    )
                    builder.editAvatarIcon(
                        ta.trustGetResourceNullable(R.styleable.TrustIdentityProfileView_trust_editAvatarIcon)
                    )
                    builder.editAvatarIconTint(
                        ta.trustGetColorNullable(R.styleable.TrustIdentityProfileView_trust_editAvatarIconTint)
                    )
                    builder.nameLabelColor(
                        ta.trustGetColorNullable(R.styleable.TrustIdentityProfileView_trust_nameLabelColor)
                    )
                    builder.nameLabelFont(
                        ta.trustGetFont(context, R.styleable.TrustIdentityProfileView_trust_nameLabelFont)
                    )
                    builder.profileImageSize(
                        ta.trustGetDimensionNullable(R.styleable.TrustIdentityProfileView_trust_profileImageSize)
                    )
                    // Defaults to true, the same as the data class and the builder, so leaving the
                    // attribute out keeps the description.
                    builder.showDescription(
                        ta.getBoolean(R.styleable.TrustIdentityProfileView_trust_showDescription, true)
                    )
                    return builder.build()
                } finally {
                    // Recycling in finally returns the TypedArray even when a read throws. The
                    // return value was already computed before this runs.
                    ta.recycle()
                }
            }
        }
    }
}
