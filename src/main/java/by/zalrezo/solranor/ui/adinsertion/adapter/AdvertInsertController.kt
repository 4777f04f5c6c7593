/*
 * Builds the rows of an ad insertion form from a list of PelleMexItem. setData stores the list and
 * asks Epoxy for a rebuild, and buildModels walks the list, giving each item type either a classic
 * Epoxy view model or a Compose block through zalrezoComposableInterop. User actions from every
 * row go to one AdvertInsertListener, which extends the listener interfaces that the models expect
 * and adds callbacks for the Compose blocks. Some rows also read the whole list rather than only
 * their own item: the price row looks up the price items, and both VAS blocks look for
 * BookingFreePeriod.
 */
package by.zalrezo.solranor.ui.adinsertion.adapter

import app.account.AccountInfo
import pellemex.PelleMexItem
import android.content.Context
import app.network2.UrlConfig
import by.zalrezo.solranor.ui.adinsertion.adapter.viewholder.PriceViewHolder
import by.zalrezo.solranor.ui.adinsertion.adapter.viewholder.PriceViewHolderModel
import by.zalrezo.solranor.ui.adinsertion.compose.AddNewParamsDisclaimer
import by.zalrezo.solranor.ui.adinsertion.compose.BalanceReplenishmentBlock
import by.zalrezo.solranor.ui.adinsertion.compose.BookingFreePeriod
import by.zalrezo.solranor.ui.adinsertion.compose.BookingMandatoryVerification
import by.zalrezo.solranor.ui.adinsertion.compose.ChipsItem
import by.zalrezo.solranor.ui.adinsertion.compose.CommissionModelTermsAgreement
import by.zalrezo.solranor.ui.adinsertion.compose.ContactOptions
import by.zalrezo.solranor.ui.adinsertion.compose.MedicineDisclaimer
import by.zalrezo.solranor.ui.adinsertion.compose.OnlinePrepaymentCard
import by.zalrezo.solranor.ui.adinsertion.compose.Photo3DInsertItem
import by.zalrezo.solranor.ui.adinsertion.compose.ProhibitedChangePhoneDisclaimer
import by.zalrezo.solranor.ui.adinsertion.compose.QuadcopterDisclaimer
import by.zalrezo.solranor.ui.adinsertion.compose.RadioButtonsItem
import by.zalrezo.solranor.ui.adinsertion.compose.SelfEmployedInfo
import by.zalrezo.solranor.ui.adinsertion.compose.SpamValidationDisclaimer
import by.zalrezo.solranor.ui.adinsertion.compose.TicketPriceDisclaimer
import by.zalrezo.solranor.ui.adinsertion.compose.VapesDisclaimer
import by.zalrezo.mediator.api.vas.VasInfo
import by.zalrezo.re.ui.epoxy.zalrezoComposableInterop
import by.zalrezo.re.ui.widget.halva.InstallmentView
import by.zalrezo.re.ui.widget.halva.InstallmentViewModel
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.sharedmodels.entity.vas.VasType
import by.zalrezo.taxonomy.ParameterValue
import by.zalrezo.taxonomy.backend.entity.ParameterValueItem
import com.airbnb.epoxy.EpoxyController
import app.models2.AddressModel
import app.models2.AddressModel_
import app.models2.ApplyButtonModel
import app.models2.ApplyButtonModel_
import app.models2.CategoryModel
import app.models2.CategoryModel_
import app.models2.CautionModel_
import app.models2.CheckboxModel
import app.models2.CheckboxViewHolderModel
import app.models2.CheckboxesModel
import app.models2.CheckboxesViewHolderModel
import app.models2.ChipsConditionModel
import app.models2.ConditionModel
import app.models2.ExternalSelectModel
import app.models2.SelectExternalModel
import app.models2.FooterInfoModel
import app.models2.FooterModel
import app.models2.ImagesModel
import app.models2.ImagesModel_
import app.models2.InputModel
import app.models2.InputViewHolderModel
import app.models2.LocationModel
import app.models2.LocationViewHolderModel
import app.models2.PhonesModelBase
import app.models2.PhonesModel
import app.models2.RefusalReasonModel_
import app.models2.SelectModel
import app.models2.SelectModel_
import app.models2.SuggestionsModel
import app.models2.SuggestionsViewHolderModel
import app.models2.TitleModel
import app.models2.TitleModel_
import app.mediator.FeatureProvider

/**
 * Epoxy controller that turns the current list of PelleMexItem into at most one row model per item, in
 * list order. Views built with Epoxy models and Compose rows are mixed in a single list, and all
 * of them use ids from getItemId.
 */
@Suppress("LongParameterList")
class AdvertInsertController(
    private val listener: AdvertInsertListener,
    private val mediator: FeatureProvider,
    private val adId: Long?,
    private val accountInfo: AccountInfo,
    private val reOpenMyAds: Boolean,
    private val context: Context?,
) : EpoxyController() {

    /**
     * Holds the list that the last setData call stored, and buildModels only reads it. It starts
     * empty, so a build that runs before setData adds no rows.
     */
    private var pelleMexItems = listOf<PelleMexItem>()

    /**
     * The suppression covers the single large when below, which has one branch per row type. New
     * item types are added as new branches there.
     */
    @Suppress("CyclomaticComplexMethod")
    override fun buildModels() {
        // Most models have a listener field of their own, so inside their apply blocks the rows
        // read the controller's listener through this local.
        val listener = this.listener
        // The index is unused. Row order is exactly the order of pelleMexItems.
        pelleMexItems.forEachIndexed { _, pelleMexItem ->
            val id = getItemId(pelleMexItem)
            // An item type with no branch here adds no row. PriceSqrMeter and PriceRegular have no
            // branch of their own and show up only inside the price row.
            when (pelleMexItem) {

                is PelleMexItem.Category -> add(CategoryModel_().apply {
                    // Epoxy expects model ids to be unique within one build. Each id comes from
                    // getItemId, so two items that produce the same id string would clash here or
                    // in any other branch.
                    id(id)
                    setSearchChips(pelleMexItem)
                    setCallback(listener)
                })

                is PelleMexItem.Title -> add(TitleModel_().apply {
                    // This row and most of those below share the same three steps: set the id,
                    // bind the item, then pass the shared listener.
                    id(id)
                    title(pelleMexItem)
                    listener(listener)
                })

                is PelleMexItem.Condition -> add(ConditionModel().apply {
                    id(id)
                    chips(pelleMexItem)
                    listener(listener)
                })

                is PelleMexItem.Checkboxes -> add(CheckboxesViewHolderModel().apply {
                    id(id)
                    checkboxesItem(pelleMexItem)
                    listener(listener)
                })

                is PelleMexItem.Input -> add(InputViewHolderModel().apply {
                    id(id)
                    input(pelleMexItem)
                    listener(listener)
                })

                // The description (text area) has no view of its own: it is drawn as an input row with its limit.
                is PelleMexItem.TextArea -> add(InputViewHolderModel().apply {
                    // The Input built below takes the text area's id, so it resolves to the same
                    // row id. Its arguments are positional: the hint, four nulls, the parameter
                    // value, fixed true and false flags around isRequired, the limit and the
                    // error. Reordering the parameters of Input would silently shift these values.
                    id(id)
                    input(
                        PelleMexItem.Input(
                            pelleMexItem.id, pelleMexItem.value, pelleMexItem.hint, null, null, null, null,
                            pelleMexItem.parameterValue, true, pelleMexItem.isRequired, false, pelleMexItem.limit,
                            pelleMexItem.error
                        )
                    )
                    listener(listener)
                })

                is PelleMexItem.Suggestions -> add(SuggestionsViewHolderModel().apply {
                    id(id)
                    suggestionsItem(pelleMexItem)
                    listener(listener)
                })

                // The price row also gets the square-meter and regular price items of the form, if there are any
                is PelleMexItem.Price -> add(PriceViewHolderModel().apply {
                    id(id)
                    // The price item itself binds the main value. The two lookups below scan the
                    // full list again each time a price row is built.
                    price(pelleMexItem)
                    // Only the first square-meter item in the whole form is used, wherever it sits
                    // in the list. If there is none, the price row gets null.
                    sqrPrice = pelleMexItems.firstOrNull { it is PelleMexItem.PriceSqrMeter } as? PelleMexItem.PriceSqrMeter
                    // Same rule as the square-meter price: the first regular price item or null.
                    regularPrice = pelleMexItems.firstOrNull { it is PelleMexItem.PriceRegular } as? PelleMexItem.PriceRegular
                    // The listener is set after both extra prices are in place, together with the
                    // other fields.
                    listener(listener)
                })

                is PelleMexItem.Phones -> add(PhonesModel().apply {
                    id(id)
                    phones(pelleMexItem)
                    listener(listener)
                })

                is PelleMexItem.Address -> add(AddressModel_().apply {
                    id(id)
                    address(pelleMexItem)
                    listener(listener)
                })

                is PelleMexItem.Images -> add(ImagesModel_().apply {
                    id(id)
                    images(pelleMexItem)
                    listener(listener)
                })

                is PelleMexItem.Location -> add(LocationViewHolderModel().apply {
                    id(id)
                    setLocationItem(pelleMexItem)
                    listener(listener)
                })

                is PelleMexItem.ApplyButton -> add(ApplyButtonModel_().apply {
                    id(id)
                    applyButton(pelleMexItem)
                    listener(listener)
                })

                is PelleMexItem.Checkbox -> add(CheckboxViewHolderModel().apply {
                    id(id)
                    listener(listener)
                    item(pelleMexItem)
                })

                is PelleMexItem.Limits -> zalrezoComposableInterop(id, pelleMexItem) {
                    // The limit block and the paid packages block share one composable and differ
                    // only by VasType and the info click. categoryId is widened to Long for that call.
                    mediator.vasNavigator.showVasDetails(
                        VasType.LIMIT_PACKAGES,
                        pelleMexItem.isEdit,
                        adId,
                        pelleMexItem.categoryId.toLong(),
                        reOpenMyAds,
                        pelleMexItems.contains(PelleMexItem.BookingFreePeriod),
                        pelleMexItem.selectedVasInfo,
                        listener::onVasSelected,
                        {
                            // If context is null, the info click does nothing. Otherwise it opens
                            // the fixed help address in WebViewActivity, using the same context to
                            // build the intent.
                            context?.startActivity(
                                WebViewActivity.createIntent(
                                    context,
                                    "https://www.classifieds.example/limit_besplatnyh_razmeshchenij",
                                    false,
                                )
                            )
                        },
                    )
                }

                is PelleMexItem.Installment -> add(InstallmentViewModel().apply {
                    // The installment row gets its tips, legal text and checked state from the
                    // item on each build. The view takes the user's toggle through the shared
                    // listener.
                    id(id)
                    tips(pelleMexItem.tips)
                    legalInfo(pelleMexItem.legalInfo)
                    listener(listener)
                    setValue(pelleMexItem.isChecked)
                })

                is PelleMexItem.UserAgreement -> add(FooterModel().apply {
                    // The user agreement footer binds no item data. Only the id and the listener
                    // are set.
                    id(id)
                    listener(listener)
                })

                is PelleMexItem.RefusalReason -> add(RefusalReasonModel_().apply {
                    // The refusal reason row only displays text and gets no listener, so it has no
                    // action to report.
                    id(id)
                    setRefusalReasonTitle(pelleMexItem.refusalTitle)
                    setRefusalReasonText(pelleMexItem.refusalReason)
                })

                is PelleMexItem.PromotePackages -> zalrezoComposableInterop(id, pelleMexItem) {
                    // This is the same call as the limits block, but with VAS_PACKAGES and an
                    // empty info click, so tapping info here does nothing. The booking flag is
                    // true whenever the BookingFreePeriod object appears anywhere in the list.
                    mediator.vasNavigator.showVasDetails(
                        VasType.VAS_PACKAGES,
                        pelleMexItem.isEdit,
                        adId,
                        pelleMexItem.categoryId.toLong(),
                        reOpenMyAds,
                        pelleMexItems.contains(PelleMexItem.BookingFreePeriod),
                        pelleMexItem.selectedVasInfo,
                        listener::onVasSelected,
                        { },
                    )
                }

                is PelleMexItem.BalanceReplenishment -> zalrezoComposableInterop(id, pelleMexItem) {
                    // The debt info click is passed as a method reference, so it goes straight to
                    // the listener.
                    BalanceReplenishmentBlock(pelleMexItem, listener::onShowDebtInfoClick)
                }

                is PelleMexItem.Photo3d -> zalrezoComposableInterop(id, pelleMexItem) {
                    // Text changes are reported under this item's own parameterValue. The panorama
                    // link goes through listener.onUrlClick instead of starting an activity here
                    // as the limits block does.
                    Photo3DInsertItem(
                        pelleMexItem,
                        { text -> listener.onValueChanged(pelleMexItem.parameterValue, text) },
                        { listener.onUrlClick(UrlConfig.panoramaUrl) },
                    )
                }

                is PelleMexItem.Caution -> add(CautionModel_().apply {
                    // The caution row only displays text, which is set from the item's text field.
                    // It has no listener.
                    id(id)
                    setCautionTextRes(pelleMexItem.text)
                })

                is PelleMexItem.SelectExternal -> add(SelectExternalModel().apply {
                    // SelectExternal is matched before Select. Both set the listener before
                    // binding the item.
                    id(id)
                    listener(listener)
                    select(pelleMexItem)
                })

                is PelleMexItem.Select -> add(SelectModel_().apply {
                    id(id)
                    listener(listener)
                    select(pelleMexItem)
                })

                is PelleMexItem.ContactOptions -> zalrezoComposableInterop(id, pelleMexItem) {
                    // The option choice is forwarded through the same listener method that
                    // RadioButtons uses.
                    ContactOptions(pelleMexItem, listener::onParameterValueSelected)
                }

                is PelleMexItem.OnlinePrepaymentCard -> zalrezoComposableInterop(id, pelleMexItem) {
                    // The block gets only whether the card list is empty, not the cards
                    // themselves, along with the selected card and the status flags. Its four card
                    // actions are wrapped in lambdas, and the arguments are positional.
                    OnlinePrepaymentCard(
                        { listener.onAddCardClick() },
                        { listener.onSelectCardClick() },
                        { listener.onRemoveCardClick() },
                        { listener.onRefreshCardsClick() },
                        pelleMexItem.selectedCard,
                        pelleMexItem.prepaymentCards.isEmpty(),
                        pelleMexItem.error,
                        pelleMexItem.isRetry,
                        pelleMexItem.isCardSelectionEnabled,
                    )
                }

                is PelleMexItem.RadioButtons -> zalrezoComposableInterop(id, pelleMexItem) {
                    // Both the parameter and the chosen option are forwarded unchanged.
                    RadioButtonsItem(pelleMexItem, { parameterValue, parameterValueItem ->
                        listener.onParameterValueSelected(parameterValue, parameterValueItem)
                    })
                }

                is PelleMexItem.Chips -> zalrezoComposableInterop(id, pelleMexItem) {
                    // Chip changes pass the selected values together with their parameter to
                    // onChipsChanged.
                    ChipsItem(pelleMexItem) { values, param -> listener.onChipsChanged(values, param) }
                }

                is PelleMexItem.CommissionModelTermsAgreement -> zalrezoComposableInterop(id, pelleMexItem) {
                    // The accepted flag and the error come from the item, so the checkbox shows
                    // the state of the last setData call until the listener changes the list.
                    CommissionModelTermsAgreement(
                        pelleMexItem.isAccepted,
                        pelleMexItem.error,
                        { listener.onTermsClick() },
                        { listener.onTermsAcceptedChange(it) },
                    )
                }

                // From here on the branches match singleton items by equality rather than with is,
                // and these items carry no data. Their rows take the id that getItemId returns for
                // the object.
                PelleMexItem.AddNewParamsDisclaimer -> zalrezoComposableInterop(id, pelleMexItem) {
                    // The help tap goes to onCategoryHelpClick.
                    AddNewParamsDisclaimer { listener.onCategoryHelpClick() }
                }

                // This disclaimer and the vapes one below are static and have no callback.
                PelleMexItem.MedicinesDisclaimer -> zalrezoComposableInterop(id, pelleMexItem) { MedicineDisclaimer() }

                PelleMexItem.VapesDisclaimer -> zalrezoComposableInterop(id, pelleMexItem) { VapesDisclaimer() }

                PelleMexItem.SelfEmployedInfo -> zalrezoComposableInterop(id, pelleMexItem) {
                    // The info tap goes to onSelfEmployedInfoClick.
                    SelfEmployedInfo { listener.onSelfEmployedInfoClick() }
                }

                PelleMexItem.BookingMandatoryVerification -> zalrezoComposableInterop(id, pelleMexItem) {
                    // The verification link is taken from UrlConfig and routed through the
                    // listener rather than opened here.
                    BookingMandatoryVerification { listener.onUrlClick(UrlConfig.verificationBookingUrl) }
                }

                // This row is only a notice. The same object's presence in the list also sets the
                // booking flag in both VAS blocks.
                PelleMexItem.BookingFreePeriod -> zalrezoComposableInterop(id, pelleMexItem) { BookingFreePeriod() }

                // This row is static and has no callback.
                PelleMexItem.SpamValidationDisclaimer -> zalrezoComposableInterop(id, pelleMexItem) { SpamValidationDisclaimer() }

                PelleMexItem.QuadcopterDisclaimer -> zalrezoComposableInterop(id, pelleMexItem) {
                    // The rules tap goes to onRulesClick.
                    QuadcopterDisclaimer { listener.onRulesClick() }
                }

                // This disclaimer and the phone-change one below are static and have no callback.
                PelleMexItem.TicketPriceDisclaimer -> zalrezoComposableInterop(id, pelleMexItem) { TicketPriceDisclaimer() }

                PelleMexItem.ProhibitedChangePhoneDisclaimer -> zalrezoComposableInterop(id, pelleMexItem) {
                    ProhibitedChangePhoneDisclaimer()
                }

                // BookingTariffs, PriceRegular and PriceSqrMeter add no row of their own.
                else -> Unit
            }
        }
    }

    /**
     * For parameter-backed items, the id is the item id joined to the parameter name with a colon.
     * For example, id "price" with parameter name "currency" gives "price:currency", while an item
     * that is not a parameter provider with id "title" gives just "title".
     */
    private fun getItemId(pelleMexItem: PelleMexItem): String {
        // Adding the parameter name keeps two parameter items with the same id on separate rows.
        // Two other items with equal ids would still produce the same string.
        return if (pelleMexItem is PelleMexItem.ParameterProvider) {
            "${pelleMexItem.id}:${pelleMexItem.parameterValue.name}"
        } else {
            pelleMexItem.id
        }
    }

    /**
     * This is the only way to change the rows. The whole list is replaced, never merged.
     */
    fun setData(pelleMexItem: List<PelleMexItem>) {
        this.pelleMexItems = pelleMexItem
        // The rebuild is requested rather than run inline, so buildModels reads whatever list is
        // stored when it actually runs.
        requestModelBuild()
    }

    /**
     * Both VAS blocks report the chosen package through this interface, by passing
     * listener::onVasSelected.
     */
    interface VasSelectionListener {
        fun onVasSelected(vasInfo: VasInfo)
    }

    /**
     * A single object serves every row. Because it extends each model's listener interface, the
     * same reference can be handed to every listener(...) setter in buildModels. The methods
     * declared below serve the Compose blocks.
     */
    interface AdvertInsertListener : CategoryModel.CategoryListener,
        TitleModel.TitleListener,
        ChipsConditionModel.ChipsListener,
        CheckboxesModel.CheckboxesListener,
        InputModel.InputListener2,
        SuggestionsModel.SuggestionsListener,
        PriceViewHolder.PriceListener,
        PhonesModelBase.PhonesListener,
        AddressModel.AddressListener,
        LocationModel.LocationListener,
        SelectModel.SelectListener,
        ApplyButtonModel.ApplyButtonListener,
        CheckboxModel.CheckboxListener,
        FooterInfoModel.FooterListener,
        ImagesModel.ImagesListener,
        InstallmentView.InstallmentListener,
        VasSelectionListener,
        ExternalSelectModel.ExternalSelectListener {
        /**
         * Called by the commission terms block with the new accepted state.
         */
        fun onTermsAcceptedChange(termsIsAccepted: Boolean)

        /**
         * Shared by the ContactOptions and RadioButtons blocks, each passing the parameter and the
         * chosen option.
         */
        fun onParameterValueSelected(parameterValue: ParameterValue, option: ParameterValueItem)

        /**
         * Called from the balance replenishment block.
         */
        fun onShowDebtInfoClick()

        /**
         * Called when the terms link in the commission block is tapped.
         */
        fun onTermsClick()

        /**
         * This method and the next three come from the online prepayment card block, one for each
         * card action.
         */
        fun onAddCardClick()
        fun onSelectCardClick()
        fun onRemoveCardClick()
        fun onRefreshCardsClick()

        /**
         * Called from the add-new-parameters disclaimer.
         */
        fun onCategoryHelpClick()
        /**
         * Called from the self-employed info block.
         */
        fun onSelfEmployedInfoClick()
        /**
         * Called from the quadcopter disclaimer.
         */
        fun onRulesClick()
    }
}
