/*
 * Displays a profile's reply time and an optional icon as a loader view that takes String keys and
 * loads UserProfile. The load callbacks replace the view model with one built from the profile, or
 * with null on failure. A theme passed in code takes priority over one read from XML attributes,
 * and defaults apply when neither exists. Icon visibility depends on both the theme and the view
 * model, so both binding paths recompute it.
 */
package com.fenlelia.trust.profile.communication

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.fenlelia.trust.common.config.TextTheme
import com.fenlelia.trust.common.ui.TrustBaseLoaderView
import com.fenlelia.trust.common.util.trustBind
import com.fenlelia.trust.common.util.trustGetResourceNullable
import com.fenlelia.trust.common.util.trustSetFontStyle
import com.fenlelia.trust.common.util.trustVisible
import com.fenlelia.trust.profile.R
import com.fenlelia.trust.profile.group.ProfileLoadCallbacks
import com.fenlelia.trust.profile.group.UserProfile

class StatsProfileView : TrustBaseLoaderView<String, UserProfile, UserStatsViewModel> {

    //region View Theme
    var viewTheme: ViewTheme? = null
        private set
    private var attrsViewTheme: ViewTheme? = null
    private var suppliedViewTheme: ViewTheme? = null

    constructor(context: Context, viewTheme: ViewTheme? = null) : super(context) {
        // Stored before init() runs, since init() decides which theme to bind.
        this.suppliedViewTheme = viewTheme
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.attrsViewTheme = ViewTheme.buildFromAttrs(context, attrs)
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        this.attrsViewTheme = ViewTheme.buildFromAttrs(context, attrs)
        init()
    }
    //endregion

    //region View
    private val replyTimeIcon: ImageView by trustBind(R.id.reply_time_icon)
    private val replyTimeText: TextView by trustBind(R.id.reply_time_text)
    //endregion

    //region Loader
    override val callbacks: ProfileLoadCallbacks = object : ProfileLoadCallbacks {
        override fun success(data: UserProfile) {
            viewModel = UserStatsViewModel.fromDataModel(data)
        }

        override fun failure(cancelled: Boolean) {
            // With a null view model, the icon visibility check evaluates to hidden.
            viewModel = null
        }
    }
    //endregion

    fun init() {
        //Inflate
        LayoutInflater.from(context).inflate(R.layout.trust_stats_profile_view, this, true)
        // if view theme was defined in constructor (priority) or from attributes, bind it
        (suppliedViewTheme ?: attrsViewTheme)?.let(::bindViewTheme) ?: bindViewTheme(
            ViewTheme()
        )
        // Outside the layout editor, the view starts in the loading state.
        if (!isInEditMode) {
            clearView()
        }
    }

    override fun bindViewModel(viewModel: UserStatsViewModel) {
        // While loading, View.INVISIBLE is passed as the hidden state, so the children keep their
        // layout space.
        setChildrenVisible(!viewModel.loading, View.INVISIBLE)
        if (!viewModel.loading) {
            // The view itself is hidden when the reply time is null or blank.
            trustVisible(viewModel.replyTimeVisible)
            replyTimeText.setText(viewModel.replyTime)
            replyTimeText.trustVisible(viewModel.replyTimeVisible)
        }
        // Reads the viewModel property, not this parameter, when deciding the icon's visibility.
        updateReplyTimeIconVisibility()
    }

    override fun clearView() {
        // A loading model with no reply time, so loading=true hides the children and skips the
        // text update.
        bindViewModel(UserStatsViewModel(null, true))
    }

    fun bindViewTheme(vt: ViewTheme) {
        viewTheme = vt
        replyTimeText.trustSetFontStyle(vt.textTheme?.bodyFontStyle)
        // A null icon leaves the current drawable unchanged.
        vt.replyTimeIcon?.let(replyTimeIcon::setImageResource)
        updateReplyTimeIconVisibility()
    }

    private fun updateReplyTimeIconVisibility() {
        // Parses as (not loading, or false when there is no model) && icon set; for example, a
        // loaded model with no theme icon hides it.
        replyTimeIcon.trustVisible(viewModel?.let { !it.loading } ?: false && viewTheme?.replyTimeIcon != null)
    }

    class ViewTheme(
        val textTheme: TextTheme? = null,
        @DrawableRes val replyTimeIcon: Int? = null,
    ) {
        class Builder {
            private var textTheme: TextTheme? = null
            private var replyTimeIcon: Int? = null

            fun build() = ViewTheme(
                textTheme,
                replyTimeIcon
            )

            fun textTheme(textTheme: TextTheme?) = apply { this.textTheme = textTheme }
            fun replyTimeIcon(@DrawableRes resId: Int?) = apply { replyTimeIcon = resId }
        }

        companion object {
            /**
             * Returns null when there are no attrs; otherwise the icon comes from the view's
             * styleable and the text theme from the same attrs.
             */
            fun buildFromAttrs(context: Context, attrs: AttributeSet?): ViewTheme? {
                if (attrs == null)
                    return null
                // The typed array is recycled once the theme is built, as Android requires.
                return context.theme.obtainStyledAttributes(
                    attrs,
                    R.styleable.TrustStatsProfileView,
                    0,
                    0
                )
                    .let { styledAttrs ->
                        ViewTheme.Builder()
                            .textTheme(TextTheme.buildFromAttrs(context, attrs))
                            .replyTimeIcon(styledAttrs.trustGetResourceNullable(R.styleable.TrustStatsProfileView_trust_replyTimeIcon))
                            .build().also { styledAttrs.recycle() }
                    }
            }
        }
    }
}
