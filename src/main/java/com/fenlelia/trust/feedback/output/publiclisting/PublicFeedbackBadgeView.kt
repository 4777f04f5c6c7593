/*
 * Renders a clickable badge with an optional icon and a title from a BadgeViewModel. The style
 * comes from XML attributes through ViewTheme.fromAttributes, and initView applies it before the
 * first render. Order matters here: initView inflates the layout, then applies the theme, then
 * sets the default model, because rendering reads viewTheme. A click passes the model id to
 * clickListener and can also show that id in a snackbar.
 */
package com.fenlelia.trust.feedback.output.publiclisting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import base.BaseView
import extensions.applyTextStyle
import views.bindView
import extensions.getColor
import extensions.getResourceId
import extensions.setImageTint
import extensions.setTint
import extensions.setVisible
import extensions.showSnackbar
import listing.BadgeViewModel
import resources.R
import theme.TextTheme

class PublicFeedbackBadgeView : BaseView<BadgeViewModel> {

  constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

  /**
   * This constructor does all the setup; the two-argument constructor delegates here with a
   * default style of 0.
   */
  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    initView(ViewTheme.FACTORY.fromAttributes(context, attrs))
  }

  var viewTheme: ViewTheme? = null
  var clickListener: ((String?) -> Unit)? = null

  private val container: View by bindView(R.id.container)
  private val iconView: ImageView by bindView(R.id.icon)
  private val titleTextView: TextView by bindView(R.id.title)

  override fun applyDefaultViewModel() {
    setViewModel(BadgeViewModel())
  }

  override fun renderViewModel(viewModel: BadgeViewModel) {
    // The whole badge's visibility follows the model's icon value, while the icon image's
    // visibility follows whether the theme supplied an icon resource.
    setVisible(this, viewModel.icon)
    // This is evaluated only during a render, so calling applyViewTheme later does not update icon
    // visibility until the next setViewModel.
    setVisible(iconView, viewTheme?.iconRes != null)
    titleTextView.text = viewModel.title
    // The listener is replaced on every render and captures this model, so a click always reports
    // the id of the model rendered last.
    setOnClickListener {
      clickListener?.invoke(viewModel.id)
      viewTheme?.let { theme ->
        if (theme.hintEnabled == true && !viewModel.id.isNullOrBlank()) {
          showSnackbar(
            this,
            viewModel.id,
            color = theme.primaryColor,
            style = theme.hintStyle
          )
        }
      }
    }
  }

  fun applyViewTheme(vt: ViewTheme) {
    viewTheme = vt
    setTint(container.background, vt.primaryColor)
    applyTextStyle(titleTextView, vt.textTheme?.style)
    vt.iconRes?.let { iconView.setImageResource(it) }
    setImageTint(iconView, vt.iconTint)
  }

  fun initView(theme: ViewTheme?) {
    // Inflating with attachToRoot true adds the layout's children to this view, which the bindView
    // fields need before applyViewTheme touches them.
    LayoutInflater.from(context).inflate(R.layout.public_feedback_badge, this, true)
    applyViewTheme(theme ?: ViewTheme())

    // The layout editor preview skips the default model.
    if (!isInEditMode) {
      applyDefaultViewModel()
    }
  }

  data class ViewTheme(
    val primaryColor: Int? = null,
    val textTheme: TextTheme? = null,
    val iconRes: Int? = null,
    val iconTint: Int? = null,
    val hintEnabled: Boolean? = null,
    val hintStyle: Int? = null
  ) {
    companion object FACTORY {
      fun fromAttributes(context: Context, attributeSet: AttributeSet?): ViewTheme? {
        // Without attributes the caller falls back to ViewTheme().
        if (attributeSet == null) return null

        val typedArray = context.theme.obtainStyledAttributes(attributeSet, R.styleable.BadgeView, 0, 0)

        return ViewTheme(
          primaryColor = getColor(typedArray, R.styleable.BadgeView_primaryColor),
          textTheme = TextTheme.FACTORY.fromAttributes(context, attributeSet),
          iconRes = getResourceId(typedArray, R.styleable.BadgeView_iconRes),
          iconTint = getColor(typedArray, R.styleable.BadgeView_iconTint),
          hintEnabled = typedArray.getBoolean(R.styleable.BadgeView_hintEnabled, true),
          hintStyle = getResourceId(typedArray, R.styleable.BadgeView_hintStyle)
        ).also {
          // The typed array is recycled only after every value has been read into the theme.
          typedArray.recycle()
        }
      }
    }
  }
}
