/*
 * Turns a list of BumpPaymentItem into Epoxy models: a header, one operator row per payment option
 * with an optional divider after it, and a moderation block. Setting items requests a rebuild, and
 * buildModels walks the list in order, so the rows appear in list order. Every model gets the same
 * Listener, which combines the header, payment option and moderation callbacks. The moderation
 * model also receives the mediator.
 */
package by.zalrezo.vas.ui.vas.bump.screen.payment.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.content.ContextCompat
import app.theme2.BumpHeader
import bumpmodels.BumpModeration
import bumpmodels.BumpPaymentOption
import bumpmodels.HeaderModel
import bumpmodels.ModerationModel
import bumpmodels.OperatorModel
import by.zalrezo.re.ui.R
import com.airbnb.epoxy.EpoxyController
import by.zalrezo.core.android.utils.Android
import app.epoxy.models.DividerModel
import by.zalrezo.re.mediator.Mediator
import paymentitems.BumpPaymentItem
import by.zalrezo.vasapi.model.PaymentType
import paymenttypes.PaymentTypes

class BumpPaymentController(
    private val context: Context,
    private val listener: Listener,
    private val mediator: Mediator
) : EpoxyController() {

    /**
     * Each assignment rebuilds every model; Epoxy matches rows across builds by id, so ids must
     * stay stable.
     */
    var items: List<BumpPaymentItem> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        items.forEach {
            when (it) {
                is BumpPaymentItem.HeaderItem -> {
                    add(
                        HeaderModel().apply {
                            // This fixed id assumes there is at most one header item in the list.
                            id("header")
                            title(it.title)
                            callbacks(listener)
                        }
                    )
                }
                is BumpPaymentItem.PaymentOptionItem -> {
                    // The row id is the option id, so Epoxy can match the same option across
                    // rebuilds.
                    add(
                        (
                            OperatorModel()
                                .id(it.option.id)
                                .paymentOption(it.option)
                                .callbacks(listener)
                            )
                    )

                    // A leading option gets a divider only when a non-token option follows it
                    val nextOption = items.indexOf(it) != 0 || items.getOrNull(1).let { second ->
                        second is BumpPaymentItem.PaymentOptionItem && second.option.type != PaymentType.CARD_TOKEN_ZALREZO
                    }

                    // Each divider id is keyed by its option id, so dividers in one build stay
                    // distinct.
                    if (it.option.type in PaymentTypes.supported() && nextOption) {
                        // nextOption is true for any option that is not at index 0, so with a
                        // header first, every supported option gets a divider below it. For [CARD
                        // option, CARD_TOKEN_ZALREZO option], the card at index 0 gets no divider
                        // and the token at index 1 does. indexOf compares with equals, so an item
                        // equal to the first item also counts as index 0.
                        add(
                            (
                                DividerModel()
                                    .id("divider", it.option.id.toString())
                                    .width(MATCH_PARENT)
                                    .height(Android.dpToPxInt(1))
                                    .marginStart(Android.dpToPxInt(8))
                                    .marginEnd(Android.dpToPxInt(8))
                                    .paddingStart(Android.dpToPxInt(16))
                                    .paddingEnd(Android.dpToPxInt(16))
                                    .background(ColorDrawable(ContextCompat.getColor(context, R.color.divider)))
                                )
                        )
                    }
                }
                is BumpPaymentItem.ModerationItem -> add(
                    ModerationModel().apply {
                        // This fixed id assumes there is at most one moderation item in the list.
                        id("onModeration")
                        callbacks(listener)
                        mediator(mediator)
                        moderation(it.moderation)
                    }
                )
            }
        }
    }

    /**
     * The host implements this one interface, and it is passed as callbacks to all three model
     * kinds.
     */
    interface Listener :
        BumpHeader.Callbacks,
        BumpPaymentOption.Callbacks,
        BumpModeration.Callbacks
}
