/*
 * Turns a list of ERIP screen items into Epoxy models for a recycler list. Assigning items
 * triggers a rebuild, and buildModels maps each item to one model, except a Banks item. A Banks
 * item expands into a bank row plus a divider for every entry of its string-array resources. A
 * single EripListener receives clicks from the bank, buttons and disclaimer models.
 */
package by.zalrezo.payments.limits.ui.erip.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import by.zalrezo.re.ui.R
import com.airbnb.epoxy.EpoxyController
import by.zalrezo.core.android.utils.Android
import divider.DividerModel_
import erip.EripBankModel
import erip.EripBankModel_
import erip.EripButtonsModel
import erip.EripButtonsModel_
import erip.EripDisclaimerModel
import erip.EripDisclaimerModel_
import erip.EripHeaderModel_
import erip.EripTitleModel_
import eripitems.EripItem

class EripController(private val listener: EripListener,
                     private val context: Context) : EpoxyController() {

    /**
     * Each assignment requests a model rebuild, and buildModels then reads this list.
     */
    var items: List<EripItem> = listOf()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        items.forEach {
            when (it) {
                is EripItem.Header -> {
                    add(EripHeaderModel_().apply {
                        id("header")
                        value(it)
                    })
                }

                is EripItem.Banks -> {
                    // The three arrays are parallel, so entry i of each describes the same bank.
                    // Account numbers and images must have at least as many entries as names.
                    val bankNames = context.resources.getStringArray(it.bankNamesRes())
                    val bankImages = context.resources.obtainTypedArray(it.bankImagesRes())
                    val accountNumbers = context.resources.getStringArray(it.accountNumbersRes())

                    bankNames.forEachIndexed { index, s ->
                        add(EripBankModel_().apply {
                            // The bank name is the model id, and Epoxy needs ids to be unique
                            // within a build, so bank names must not repeat. The divider id below
                            // is derived from the name as well.
                            id(s)
                            listener(this@EripController.listener)
                            bankNumber(accountNumbers[index])
                            bankName(s)
                            // Falls back to -1 when the typed array has no resource at this index.
                            imageRes(bankImages.getResourceId(index, -1))
                        })

                        add(DividerModel_().apply {
                            id("divider$s")
                            width(-1)
                            height(Android.dpToPxInt(1))
                            color(ColorDrawable(ContextCompat.getColor(context, R.color.erip_divider)))
                        })
                    }

                    // Recycled only after the loop because every row reads from it. The TypedArray
                    // must not be used after this call.
                    bankImages.recycle()
                }

                is EripItem.Title -> {
                    add(EripTitleModel_().apply {
                        // Header, buttons and disclaimer use fixed ids, so each may appear only
                        // once per list. Titles instead get an id built from their text, so two
                        // titles with the same text would clash.
                        id("title${it.title()}")
                        item(it)
                    })
                }

                EripItem.Buttons -> {
                    add(EripButtonsModel_().apply {
                        id("buttons")
                        listener(this@EripController.listener)
                    })
                }

                is EripItem.Disclaimer -> {
                    add(EripDisclaimerModel_().apply {
                        id("disclaimer")
                        item(it)
                        listener(this@EripController.listener)
                    })
                }
            }
        }
    }

    /**
     * Combines the three model listener interfaces so the host can pass one object to every
     * interactive model.
     */
    interface EripListener :
        EripBankModel.Listener,
        EripButtonsModel.Listener,
        EripDisclaimerModel.Listener
}
