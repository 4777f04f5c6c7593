package by.zalrezo.settings.ui.requisites.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.epoxy.zalrezoComposableInterop
import com.airbnb.epoxy.EpoxyController
import dividers.spaceDivider
import infoblock.drawInfoGrayBlock
import models.Callback
import app.epoxy.models2.DateModel
import app.epoxy.models2.InputModel
import app.epoxy.models2.SupportChangeField
import models.dateItem
import models.inputItem
import models.textView
import requisites.RequisiteRow

class RequisitesController(
    private val context: Context,
    val listener: RequisitesListener
) : EpoxyController() {

    var items: List<RequisiteRow> = emptyList()
        set(value) {
            field = value
            // Each assignment replaces the whole list and schedules a rebuild, so callers must
            // assign a new list; changes made to the old list in place are not seen.
            requestModelBuild()
        }

    override fun buildModels() {

        items.forEach { item ->
            when(item) {
                is RequisiteRow.Input -> {
                    inputItem {
                        id(item.inputItem.id)
                        item(item.inputItem)
                        listener(listener)
                    }
                }
                is RequisiteRow.TitleRow -> {
                    textView {
                        // The string resource id doubles as the model id, so a TitleRow and a
                        // TextRow with the same textId would share an id.
                        id(item.textId)
                        itemTextRes(item.textId)
                        marginBottom(0)
                        marginTop(0)
                        textAppearance(R.style.TextAppearance_Zalrezo_H4_Bold_PrimaryText)
                    }
                }
                is RequisiteRow.TextRow -> {
                    textView {
                        id(item.textId)
                        itemTextRes(item.textId)
                        marginTop(0)
                        marginBottom(Android.dpToPxInt(4))
                        textAppearance(R.style.TextAppearance_Zalrezo_C2_TertiaryText)
                    }

                }
                is RequisiteRow.DateRow -> {
                    dateItem {
                        id(item.dateItem.id)
                        item(item.dateItem)
                        listener(listener)
                    }
                }
                is RequisiteRow.DividerRow -> {
                    spaceDivider {
                        id(item.dividerId)
                        // The bar is 16dp high with 20dp above and below, taking 56dp of vertical
                        // space in total.
                        height(Android.dpToPxInt(16))
                        marginTop(Android.dpToPxInt(20))
                        marginBottom(Android.dpToPxInt(20))
                        background(ColorDrawable(ContextCompat.getColor(context, R.color.tertiary_surface)))
                    }
                }
                is RequisiteRow.SupportChangeRow -> {
                    zalrezoComposableInterop(
                        key = item.textId.toString()
                    ){
                        SupportChangeField(title = stringResource(id = item.textId), onSelect = {
                            listener.onAction()
                        })
                    }
                }
                is RequisiteRow.InfoBlockRow -> {
                    // The key is built from the row's hash code, so two rows with equal hashes get
                    // the same key.
                    zalrezoComposableInterop(key = item.hashCode().toString()){
                        drawInfoGrayBlock(item.icon, item.title, item.message)
                    }
                }
            }
        }
    }
    /**
     * One listener instance serves input, date and support-change rows, so it must implement all
     * three callback types.
     */
    interface RequisitesListener : InputModel.InputListener, DateModel.DateClickListener, Callback
}
