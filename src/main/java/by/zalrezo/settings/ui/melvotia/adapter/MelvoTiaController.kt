/*
 * Turns the items list into Epoxy models, one per entry, choosing a model class by the entry's
 * subtype. Assigning items stores the list and asks Epoxy to rebuild, which leads Epoxy to call
 * buildModels. Every interactive model gets the listener passed in at construction.
 */
package by.zalrezo.settings.ui.melvotia.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.R
import com.airbnb.epoxy.EpoxyController
import app.epoxy.base.SpaceDividerModel_
import app.epoxy.models2.InputModel
import app.epoxy.models2.InputViewModel
import app.epoxy.models2.TextViewModel
import melvotia.MelvoTiaItem
import app.settings.melvotia.CheckboxModel
import app.settings.melvotia.CheckboxModel_
import app.settings.melvotia.PaymentBillModel
import app.settings.melvotia.PaymentBillModel_
import app.settings.melvotia.SelectModel
import app.settings.melvotia.SelectModel_
import androidx.core.content.ContextCompat as ContextResources

class MelvoTiaController(
  private val context: Context,
  private val listener: Listener
) : EpoxyController() {

  /**
   * Only reassigning the property triggers a rebuild. The setter calls requestModelBuild on every
   * assignment, even when the new list equals the old one.
   */
  var items : List<MelvoTiaItem> = emptyList<MelvoTiaItem>()
    set(value) {
      field = value
      requestModelBuild()
    }

  override fun buildModels() {
    for (item in items) {
      // Models are added in the same order as items, so the on-screen order follows the list.
      when (item) {
        is MelvoTiaItem.Checkbox -> {
          CheckboxModel_().apply {
            id(item.id)
            listener(listener)
            item(item)
          }.also { add(it) }
        }
        is MelvoTiaItem.Title -> {
          TextViewModel().apply {
            // The title text doubles as the model id, so Epoxy treats a changed title as a
            // different model.
            id(item.text)
            text(item.text)
            marginBottom(Android.dpToPxInt(8))
            marginTop(0)
            textAppearance(R.style.TextAppearance_Zalrezo_H4_Bold_PrimaryText)
          }.also { add(it) }
        }
        is MelvoTiaItem.SpaceDivider -> {
          SpaceDividerModel_().apply {
            setIdString(item.id)
            setHeight2(Android.dpToPxInt(16))
            setMarginTop3(Android.dpToPxInt(16))
            setMarginBottom3(Android.dpToPxInt(16))
            // The divider color is read from resources through the controller's context on each
            // build.
            setBackground3(ColorDrawable(ContextResources.getColor(context, R.color.tertiary_surface)))
          }.also { add(it) }
        }
        is MelvoTiaItem.Input -> {
          InputViewModel().apply {
            // The id comes from the wrapped inner item, not from the Input entry itself.
            setIdentifier(item.item.id)
            item(item.item)
            listener(listener)
          }.also { add(it) }
        }
        is MelvoTiaItem.Select -> {
          SelectModel_().apply {
            id(item.id)
            item(item)
            listener(listener)
          }.also { add(it) }
        }
        is MelvoTiaItem.Bill -> {
          PaymentBillModel_().apply {
            // This constant id does not depend on the item's contents, so the bill model keeps the
            // same identity across rebuilds.
            id("bill")
            item(item)
            listener(listener)
          }.also { add(it) }
        }
      }
    }
  }

  /**
   * Combines the four model listener interfaces, so a single object passed as listener can serve
   * every model type above.
   */
  interface Listener : CheckboxModel.CheckboxListener, InputModel.InputListener2, SelectModel.SelectListener,
    PaymentBillModel.BillListener
}
