/*
 * Builds the Epoxy list for the operator-selection step from SelectOperatorItem values and
 * rebuilds whenever `items` is reassigned. Each item becomes one model in list order. Option and
 * operator rows receive the listener, which joins the option and header callback interfaces. Most
 * ids come from item data (a hash code, the row text or the operator code), so a row keeps its
 * identity across rebuilds as long as that data is unchanged.
 */
package by.zalrezo.vas.ui.vas.bump.screen.paySms.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import by.zalrezo.re.ui.R
import com.airbnb.epoxy.EpoxyController
import dimens.dp
import app.epoxy.models.DividerModel
import smsitems.SelectOperatorItem
import smsmodels.TipModel
import vasmodels.HeaderCallbacks
import vasmodels.OperatorModel
import vasmodels.TextModel

internal class SelectOperatorController(
  private val context: Context,
  private val listener: SelectOperatorListener
) : EpoxyController() {

  var items: List<SelectOperatorItem> = listOf()
    set(value) {
      field = value
      requestModelBuild()
    }

  override fun buildModels() {
    items.forEach {
      when (it) {
        is SelectOperatorItem.Option -> {
          SelectOperatorModel().apply {
            // The id is the option's `hashCode` widened to Long, so it stays the same across
            // rebuilds while the option's data does.
            id(it.hashCode().toLong())
            selectOperator(it)
            listener(listener)
          }.addTo(this)
        }
        is SelectOperatorItem.Tip -> {
          TipModel().apply {
            id("tip")
          }.addTo(this)
        }
        is SelectOperatorItem.Header -> {
          TextModel().apply {
            // The header text is both the id and the content, so changing the text gives the row a
            // new identity.
            id(it.text)
            text(it.text)
            style(R.style.HeaderText)
            marginStart(dp(16))
            marginEnd(dp(16))
            marginTop(dp(8))
            marginBottom(dp(8))
          }.addTo(this)
        }
        is SelectOperatorItem.Subtitle -> {
          TextModel().apply {
            // Subtitles follow the header pattern but use a smaller style and 4 dp vertical
            // margins instead of 8 dp.
            id(it.text)
            text(it.text)
            style(R.style.SubtitleText)
            marginStart(dp(16))
            marginEnd(dp(16))
            marginTop(dp(4))
            marginBottom(dp(4))
          }.addTo(this)
        }
        is SelectOperatorItem.Operator -> {
          OperatorModel().apply {
            // The operator code serves as the id, so each operator row keeps its identity while
            // its code is unchanged.
            id(it.info.code)
            operator(it.info)
            listener(listener)
          }.addTo(this)
        }
        SelectOperatorItem.Divider -> {
          DividerModel().apply {
            id("divider")
            width(ViewGroup.LayoutParams.MATCH_PARENT)
            height(dp(1))
            marginTop(dp(8))
            marginBottom(dp(8))
            marginStart(dp(16))
            marginEnd(dp(16))
            background(ColorDrawable(ContextCompat.getColor(context, R.color.divider)))
          }.addTo(this)
        }
      }
    }
  }

  /**
   * Joining these interfaces lets one object receive both option and header callbacks.
   */
  interface SelectOperatorListener: OptionView.OptionListener, HeaderCallbacks.HeaderListener
}
