/*
 * Shows a reply button and a report button, driven by a ParticipantButtonsViewModel and styled by
 * a ViewTheme. Construction inflates the layout and wires the reply button to a
 * ReplyButtonClickListener. bind or bindEmpty then sets each button's visibility and hands the
 * report button its own view model. applyTheme picks the reply button's colours and background
 * from the theme and passes the nested report theme on, while ViewThemeLoader builds a theme from
 * XML attributes through ViewThemeBuilder.
 */
package com.fenlelia.trust.feedback.output.privatelisting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import baseviews.BaseView
import com.fenlelia.trust.feedback.output.shared.ui.ReportButtonView
import feedbackres.R
import participantbuttons.ParticipantButtonsViewModel
import participantbuttons.ReplyButtonClickListener
import texttheme.TextStyle
import texttheme.TextTheme
import viewutils.applyTextAppearance
import views.bindView
import viewutils.getColorOrNull
import viewutils.getResourceIdOrNull
import viewutils.setVisible
import viewutils.tintDrawable

public class FeedbackParticipantButtonsView(context: Context, attrs: AttributeSet) :
    BaseView<ParticipantButtonsViewModel>(context = context, attrs = attrs) {

    private var theme: ViewTheme? = null

    private val replyButton: Button by bindView(R.id.reply_button)

    public val reportButton: ReportButtonView by bindView(R.id.report_button)

    public var onReplyClicked: ((authorId: Int, authorAlias: String)-> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.feedback_participant_buttons_view, this, true)
        replyButton.setOnClickListener(ReplyButtonClickListener(this))
    }

    override fun bindEmpty() {
        // A default-constructed view model defines the empty state, so the empty case takes the
        // same path as a normal bind.
        bind(ParticipantButtonsViewModel())
    }

    override fun bind(viewModel: ParticipantButtonsViewModel) {
        replyButton.setVisible(viewModel.isReplyVisible)
        reportButton.viewModel = viewModel.reportButtonViewModel
        reportButton.setVisible(viewModel.reportButtonViewModel.isVisible)
    }

    /**
     * Updates the theme used by the view.
     *
     * @param theme the theme to use
     */
    public fun applyTheme(theme: ViewTheme) {
        this.theme = theme

        // With no background resource, the text and border use the fixed reply_button_foreground
        // colour and primaryColor tints the existing background below; with a background resource,
        // the text and border take primaryColor instead, which may be null.
        val replyButtonForegroundColor = if(theme.replyButtonBackground == null) {
            ContextCompat.getColor(context, R.color.reply_button_foreground)
        } else {
            theme.primaryColor
        }

        // The text theme's button style, if one is set, is resolved together with a style built
        // from the chosen foreground colour.
        applyTextAppearance(
            textView = replyButton,
            textAppearance = TextStyle.resolve(
                textAppearance = theme.textTheme?.buttonTextStyle(),
                theme = TextStyle(
                    textColor = replyButtonForegroundColor,
                    borderColor = replyButtonForegroundColor
                )
            )
        )
        if(theme.replyButtonBackground != null) {
            replyButton.setBackgroundResource(theme.replyButtonBackground)
        } else {
            // Passes the button's current background and primaryColor to tintDrawable instead of
            // replacing the background.
            val backgroundWrapped = replyButton.background
            tintDrawable(backgroundWrapped, theme.primaryColor)
        }

        // The nested theme, possibly null, goes to the report button unchanged.
        reportButton.viewTheme = theme.reportButtonTheme
    }

    /**
     * Holds optional styling values, each defaulting to null; applyTheme decides for each field
     * what a missing value means.
     */
    public class ViewTheme(
        public val textTheme: TextTheme? = null,
        @ColorInt public val primaryColor: Int? = null,
        @DrawableRes public val replyButtonBackground: Int? = null,
        public val reportButtonTheme: ReportButtonView.ViewTheme? = null
    ) {

        /**
         * Compares all four fields, giving value equality that stays consistent with hashCode,
         * which mixes the same four fields.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewTheme) return false

            if (textTheme != other.textTheme) return false
            if (primaryColor != other.primaryColor) return false
            if (replyButtonBackground != other.replyButtonBackground) return false
            if (reportButtonTheme != other.reportButtonTheme) return false

            return true
        }

        override fun hashCode(): Int {
            var result = textTheme?.hashCode() ?: 0
            // Colour and resource ids serve directly as their own hashes, with null counted as 0;
            // for example, a theme with only primaryColor = 5 hashes to 5 * 31 * 31 = 4805.
            result = 31 * result + (primaryColor ?: 0)
            result = 31 * result + (replyButtonBackground ?: 0)
            result = 31 * result + (reportButtonTheme?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ViewTheme(textTheme=$textTheme, primaryColor=$primaryColor, " +
                "replyButtonBackground=$replyButtonBackground, reportButtonTheme=$reportButtonTheme)"
        }

        /**
         * Builder client to create a [ViewTheme].
         *
         */
        public class ViewThemeBuilder {
            /**
             * Every field starts null and stays null unless its with method is called; each with
             * method returns the same builder for chaining.
             */
            private var textTheme: TextTheme? = null
            @ColorInt private var primaryColor: Int? = null
            @DrawableRes private var replyButtonBackground: Int? = null
            private var reportButtonTheme: ReportButtonView.ViewTheme? = null

            public fun build(): ViewTheme {
                return ViewTheme(
                    textTheme = textTheme,
                    primaryColor = primaryColor,
                    replyButtonBackground = replyButtonBackground,
                    reportButtonTheme = reportButtonTheme
                )
            }

            public fun withTextTheme(textTheme: TextTheme?): ViewThemeBuilder {
                this.textTheme = textTheme
                return this
            }

            /**
             * Sets the primary color used to style the reply button.
             */
            public fun withPrimaryColor(color: Int?): ViewThemeBuilder {
                this.primaryColor = color
                return this
            }

            /**
             * Takes precedence over [primaryColor].
             */
            public fun withReplyButtonBackground(resId: Int?): ViewThemeBuilder {
                this.replyButtonBackground = resId
                return this
            }

            public fun withReportButtonTheme(theme: ReportButtonView.ViewTheme?): ViewThemeBuilder {
                this.reportButtonTheme = theme
                return this
            }
        }

        public companion object ViewThemeLoader {
            public fun load(context: Context, attrs: AttributeSet?): ViewTheme? {
                // Without attributes there is nothing to read, so no theme is produced rather than
                // an all-null one.
                if(attrs == null) return null

                // Zero for both the default style attribute and the default style resource means
                // only the given attributes and the context theme supply values.
                val typedArray = context.theme.obtainStyledAttributes(
                    attrs,
                    R.styleable.FeedbackParticipantButtonsView,
                    0, 0
                )
                // The text and report button themes come from their own loaders reading the same
                // attribute set, while the two reply button values come from this view's styleable
                // array.
                return ViewThemeBuilder()
                    .withTextTheme(
                        TextTheme.load(
                            context = context,
                            attrs = attrs
                        )
                    )
                    .withPrimaryColor(
                        typedArray.getColorOrNull(
                            R.styleable.FeedbackParticipantButtonsView_primaryColor
                        )
                    )
                    .withReplyButtonBackground(
                        typedArray.getResourceIdOrNull(
                            R.styleable.FeedbackParticipantButtonsView_replyButtonBackground
                        )
                    )
                    .withReportButtonTheme(
                        ReportButtonView.ViewTheme.load(
                            context = context,
                            attrs = attrs
                        )
                    )
                    .build().also {
                        // The typed array is recycled only after build, once every value has been
                        // read from it.
                        typedArray.recycle()
                    }
            }
        }
    }
}
