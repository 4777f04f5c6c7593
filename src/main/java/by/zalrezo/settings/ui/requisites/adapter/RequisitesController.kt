/*
 * Turns a list of requisite rows into Epoxy models, one model per row, in list order. Assigning
 * `items` stores the list and schedules a rebuild. `buildModels` then maps each row variant to an
 * input, date, text, divider or Compose-hosted model. Input rows, date rows and the support-change
 * row all report back through the one listener.
 */
package by.zalrezo.settings.ui.requisites.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.epoxy.zalrezoComposableInterop
import com.airbnb.epoxy.EpoxyController
import app.epoxy.base.SpaceDividerModel_
import app.epoxy.models2.Callback2
import app.epoxy.models2.DateModel
import app.epoxy.models2.InputModel
import app.epoxy.models2.SupportChangeField
import models.dateItem
import models.inputItem
import models.textView
import settings.requisites.compose.InfoGrayBlock
import requisites.RequisiteRow

class RequisitesController(
    private val context: Context,
    val listener: RequisitesListener
) : EpoxyController() {

    /**
     * Only assignment schedules a rebuild, so a new list must be assigned for the screen to
     * refresh.
     */
    var items: List<RequisiteRow> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {

        // Model order follows list order, so the rows appear on screen exactly as the caller
        // arranged them.
        items.forEach { item ->
            when(item) {
                is RequisiteRow.Input -> {
                    inputItem {
                        setIdentifier(item.inputItem.id)
                        item(item.inputItem)
                        listener(listener)
                    }
                }
                is RequisiteRow.Title -> {
                    textView {
                        // The string resource id is also the Epoxy model id, and Epoxy needs
                        // unique ids per build, so a resource can appear only once as a title or
                        // text row.
                        id(item.textId)
                        text(item.textId)
                        marginBottom(0)
                        marginTop(0)
                        textAppearance(R.style.TextAppearance_Zalrezo_H4_Bold_PrimaryText)
                    }
                }
                is RequisiteRow.Text -> {
                    textView {
                        id(item.textId)
                        text(item.textId)
                        marginTop(0)
                        // Converts 4dp to pixels for the screen density, for example 12px at
                        // density 3.
                        marginBottom(Android.dpToPxInt(4))
                        textAppearance(R.style.TextAppearance_Zalrezo_C2_TertiaryText)
                    }

                }
                is RequisiteRow.Date -> {
                    dateItem {
                        setIdentifier(item.dateItem.id)
                        item(item.dateItem)
                        listener(listener)
                    }
                }
                is RequisiteRow.SpaceDivider -> {
                    // This model is built by hand rather than through a DSL helper, so `add(it)`
                    // is what registers it with the controller.
                    SpaceDividerModel_().apply {
                        setIdString(item.id)
                        setHeight2(Android.dpToPxInt(16))
                        setMarginTop3(Android.dpToPxInt(20))
                        setMarginBottom3(Android.dpToPxInt(20))
                        // The colour is resolved from the stored context on every build.
                        setBackground3(ColorDrawable(ContextCompat.getColor(context, R.color.tertiary_surface)))
                    }.also { add(it) }
                }
                is RequisiteRow.SupportChangeField -> {
                    zalrezoComposableInterop(
                        id = item.textId.toString()
                    ){
                        // Tapping the field calls `onAction` on the shared listener.
                        SupportChangeField(field = stringResource(id = item.textId), onChangeFieldSupportClick = {
                            listener.onAction()
                        })
                    }
                }
                is RequisiteRow.InfoGrayBlock -> {
                    // The id comes from `hashCode`, so a row whose hash changes between builds is
                    // treated as a new model.
                    zalrezoComposableInterop(id = item.hashCode().toString()){
                        InfoGrayBlock(item.icon, item.title, item.message)
                    }
                }
            }
        }
    }
    /**
     * Joins the three callback types so that one object can serve every interactive row.
     */
    interface RequisitesListener : InputModel.InputListener2, DateModel.DateClickListener, Callback2
}
