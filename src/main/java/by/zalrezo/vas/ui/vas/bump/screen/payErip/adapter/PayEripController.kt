/*
 * Turns a list of ERIP order items into Epoxy models, one per item and in list order: a divider,
 * an instruction, an order number, tip text or a pay button. Assigning `items` schedules a
 * rebuild, and `buildModels` then reads the current list. Instruction and order-number rows both
 * get the same listener, because it extends both of their callback interfaces.
 */
package by.zalrezo.vas.ui.vas.bump.screen.payErip.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import by.zalrezo.re.ui.R
import com.airbnb.epoxy.EpoxyController
import dimens.dp
import app.epoxy.models.DividerModel
import eripitems.OrderItem
import vasmodels.PayButtonModel
import vasmodels.TextModel

internal class PayEripController(
    private val context: Context,
    private val listener: PayEripListener
) : EpoxyController() {

  /**
   * The setter runs only when a new list is assigned, so the screen updates only after the whole
   * list is replaced.
   */
  var items: List<OrderItem> = listOf()
    set(value) {
      field = value
      requestModelBuild()
    }

  override fun buildModels() {
    items.forEach {
      when (it) {
        // Divider and Instruction are matched by equality, not by type, so they are single
        // objects. Every other branch reads data from its item.
        OrderItem.Divider -> {
          DividerModel().apply {
            id("divider")
            width(ViewGroup.LayoutParams.MATCH_PARENT)
            height(dp(1))
            marginTop(dp(8))
            marginBottom(dp(8))
            marginStart(dp(16))
            marginEnd(dp(16))
            // The divider colour is looked up from context on every build.
            background(ColorDrawable(ContextCompat.getColor(context, R.color.divider)))
          }.addTo(this)
        }
        OrderItem.Instruction -> {
          InstructionModel().apply {
            id("instruction")
            listener(listener)
          }.addTo(this)
        }
        is OrderItem.OrderNumber -> {
          OrderNumberModel().apply {
            id("orderNumber")
            // The whole OrderNumber item goes to the model, which reads its own fields.
            orderItem(it)
            listener(listener)
          }.addTo(this)
        }
        is OrderItem.OrderTip -> {
          TextModel().apply {
            id("orderTip")
            text(it.text)
            style(R.style.TipText)
            marginStart(dp(16))
            marginEnd(dp(16))
            marginTop(dp(8))
            marginBottom(dp(8))
            gravity(Gravity.START)
          }.addTo(this)
        }
        is OrderItem.Pay -> {
          // Only the label is set here; this controller gives the pay button no listener.
          PayButtonModel().apply {
            id("pay")
            text(it.text)
          }.addTo(this)
        }
      }
    }
  }

  /**
   * Joining both view listener interfaces lets one object handle instruction and order-number
   * callbacks.
   */
  interface PayEripListener : OrderNumberView.OrderNumberListener, InstructionView.InstructionListener
}
