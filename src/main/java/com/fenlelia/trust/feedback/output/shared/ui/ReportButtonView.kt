/*
 * Provides a text button for disputing feedback, styled from a ViewTheme and filled from a
 * ReportButtonViewModel. Setting either viewModel or viewTheme calls updateView, which sets the
 * text, colour and click handler again, so both properties can be set in any order. A click
 * reports the model's count and description through onDisputeClicked.
 */
package com.fenlelia.trust.feedback.output.shared.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import extensions.applyTextStyle
import extensions.getColor
import resources.R
import shared.ReportButtonViewModel
import theme.TextStyle
import theme.TextTheme

class ReportButtonView : AppCompatTextView {

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    // Gives the layout editor preview a model to render.
    if (isInEditMode) {
      viewModel = ReportButtonViewModel()
    }
  }

  var viewModel: ReportButtonViewModel? = null
    set(value) {
      field = value
      updateView()
    }

  var viewTheme: ViewTheme? = null
    set(value) {
      field = value
      updateView()
    }

  var onDisputeClicked: ((Int, String?) -> Unit)? = null

  fun updateView() {
    setOnClickListener {
      // A click does nothing when there is no model or its count is null.
      val id = viewModel?.count ?: return@setOnClickListener
      onDisputeClicked?.invoke(
        id,
        viewModel?.description
      )
    }
    // A null model keeps the text that was shown before.
    viewModel?.let { text = it.text }

    // Without a theme colour, the button uses the library's default primary colour.
    val color = viewTheme?.primaryColor ?: ContextCompat.getColor(context, R.color.trust_default_primary)
    val textTheme = viewTheme?.textTheme?.buttonStyle

    // The theme's button style is combined with a style that carries only the resolved colour.
    applyTextStyle(
      textStyle = TextStyle.FACTORY.combine(
        textTheme,
        TextStyle(
          color = color
        )
      ),
      view = this
    )
  }

  data class ViewTheme(
    val textTheme: TextTheme? = null,
    val primaryColor: Int? = null,
    val lightContrastTextColor: Int? = null
  ) {

    /**
     * Each with-method returns the builder so the calls can be chained; fields left unset stay
     * null.
     */
    class ReportButtonViewThemeBuilder() {
      private var textTheme: TextTheme? = null
      private var primaryColor: Int? = null
      private var lightContrastTextColor: Int? = null

      fun withTextTheme(theme: TextTheme?) = apply { this.textTheme = theme }
      fun withPrimaryColor(color: Int?) = apply { this.primaryColor = color }
      fun withLightContrastTextColor(color: Int?) = apply { this.lightContrastTextColor = color }

      fun build() = ViewTheme(textTheme, primaryColor, lightContrastTextColor)
    }

    companion object FACTORY {
      fun fromAttributes(context: Context, attributeSet: AttributeSet?): ViewTheme? {
        if (attributeSet == null) return null

        val typedArray = context.theme.obtainStyledAttributes(
          attributeSet,
          R.styleable.ReportButtonView, 0, 0
        )

        return ReportButtonViewThemeBuilder()
          .withTextTheme(TextTheme.FACTORY.fromAttributes(context, attributeSet))
          .withPrimaryColor(getColor(typedArray, R.styleable.ReportButtonView_primaryColor))
          .withLightContrastTextColor(getColor(typedArray, R.styleable.ReportButtonView_lightContrastTextColor))
          .build().also {
            // The typed array is recycled after the builder has read both colours.
            typedArray.recycle()
          }
      }
    }
  }
}
