package by.zalrezo.solranor.ui.adinsertion.adapter

import app.account.AccountInfo
import pellemex.PelleMexItem
import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.solranor.ui.adinsertion.adapter.viewholder.PriceViewHolder
import by.zalrezo.solranor.ui.adinsertion.adapter.viewholder.PriceViewHolderModel_
import by.zalrezo.solranor.ui.adinsertion.compose.AddAddressButton
import by.zalrezo.solranor.ui.adinsertion.compose.AddPhotosButton
import by.zalrezo.solranor.ui.adinsertion.compose.BottomSpacer
import by.zalrezo.solranor.ui.adinsertion.compose.ChipsParameterItem
import by.zalrezo.solranor.ui.adinsertion.compose.ContactOptionsItem
import by.zalrezo.solranor.ui.adinsertion.compose.ContactsTitle
import by.zalrezo.solranor.ui.adinsertion.compose.CounterItem
import by.zalrezo.solranor.ui.adinsertion.compose.DebtInfo
import by.zalrezo.solranor.ui.adinsertion.compose.FormSeparator
import by.zalrezo.solranor.ui.adinsertion.compose.MainInfoItem
import by.zalrezo.solranor.ui.adinsertion.compose.MultiSelectParameterItem
import by.zalrezo.solranor.ui.adinsertion.compose.ParametersTitle
import by.zalrezo.solranor.ui.adinsertion.compose.PhotosHint
import by.zalrezo.solranor.ui.adinsertion.compose.RadioButtonsParameterItem
import by.zalrezo.solranor.ui.adinsertion.compose.RulesHint
import by.zalrezo.solranor.ui.adinsertion.compose.SectionItem
import by.zalrezo.solranor.ui.adinsertion.compose.TermsAgreementItem
import by.zalrezo.solranor.ui.adinsertion.compose.TextParameterItem
import by.zalrezo.mediator.api.vas.VasInfo
import by.zalrezo.re.ui.epoxy.zalrezoComposableInterop
import by.zalrezo.re.ui.widget.halva.InstallmentModel_
import by.zalrezo.re.ui.widget.halva.InstallmentView
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.sharedmodels.entity.vas.VasType
import by.zalrezo.taxonomy.ParameterValue
import by.zalrezo.taxonomy.backend.entity.ParameterValueItem
import com.airbnb.epoxy.EpoxyController
import app.models2.AddressModel
import formmodels.AddressModel_
import app.models2.ApplyButtonModel
import formmodels.ApplyButtonModel_
import app.models2.CategoryModel
import formmodels.CategoryModel_
import formmodels.CautionModel_
import app.models2.CheckboxModel
import formmodels.CheckboxModel_
import app.models2.CheckboxesModel
import formmodels.CheckboxesModel_
import app.models2.ConditionModel
import formmodels.ConditionModel_
import formmodels.DescriptionModel
import formmodels.DescriptionModel_
import app.models2.ExternalSelectModel
import formmodels.ExternalSelectModel_
import formmodels.FooterInfoModel_
import app.models2.FooterModel
import formmodels.FooterModel_
import app.models2.ImagesModel
import formmodels.ImagesModel_
import app.models2.InputModel
import formmodels.InputModel_
import app.models2.LocationModel
import formmodels.LocationModel_
import app.models2.PhonesModel
import formmodels.PhonesModel_
import formmodels.RefusalReasonModel
import formmodels.RefusalReasonModel_
import app.models2.SuggestionsModel
import formmodels.SuggestionsModel_
import app.models2.TitleModel
import formmodels.TitleModel_
import app.mediator.FeatureProvider

/**
 * Epoxy controller that turns the current list of PelleMexItem into one row model per item, in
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
     * Starts empty, so a build before setData adds no models.
     */
    private var pelleMexItems = listOf<PelleMexItem>()

    @Suppress("CyclomaticComplexMethod")
    override fun buildModels() {
        // The index is unused. Row order is exactly the order of pelleMexItems.
        pelleMexItems.forEachIndexed { _, pelleMexItem ->
            val id = getItemId(pelleMexItem)
            // An item type with no branch here adds no row. PriceCurrency and PriceBargain have no
            // branch of their own and show up only inside the price row.
            when (pelleMexItem) {

                is PelleMexItem.Category -> add(CategoryModel_().apply {
                    id(id)
                    formItem(pelleMexItem)
                    listener(listener)
                })

                is PelleMexItem.Title -> add(TitleModel_().apply {
                    id(id)
                    formItem(pelleMexItem)
                    listener(listener)
                })

                is PelleMexItem.Description -> add(DescriptionModel_().apply {
                    id(id)
                    formItem(pelleMexItem)
                    listener(listener)
                })

                is PelleMexItem.Condition -> add(ConditionModel_().apply {
                    id(id)
                    formItem(pelleMexItem)
                    listener(listener)
                })

                is PelleMexItem.Checkboxes -> add(CheckboxesModel_().apply {
                    id(id)
                    formItem(pelleMexItem)
                    listener(listener)
                })

                is PelleMexItem.Input -> add(InputModel_().apply {
                    id(id)
                    formItem(pelleMexItem)
                    listener(listener)
                })

                is PelleMexItem.Suggestions -> add(SuggestionsModel_().apply {
                    id(id)
                    formItem(pelleMexItem)
                    listener(listener)
                })

                is PelleMexItem.ParametersTitle -> zalrezoComposableInterop(id, pelleMexItem) {
                    ParametersTitle()
                }

                // The price row also gets the currency and bargain items of the form, if there are any
                is PelleMexItem.Price -> add(PriceViewHolderModel_().apply {
                    id(id)
                    formItem(pelleMexItem)
                    // Only the first currency item in the whole form is used, wherever it sits in
                    // the list. If there is none, the price row gets null.
                    currency(pelleMexItems.firstOrNull { it is PelleMexItem.PriceCurrency } as? PelleMexItem.PriceCurrency)
                    // Same rule as the currency: the first bargain item or null.
                    bargain(pelleMexItems.firstOrNull { it is PelleMexItem.PriceBargain } as? PelleMexItem.PriceBargain)
                    listener(listener)
                })

                is PelleMexItem.Phones -> add(PhonesModel_().apply {
                    id(id)
                    formItem(pelleMexItem)
                    listener(listener)
                })

                is PelleMexItem.Address -> add(AddressModel_().apply {
                    id(id)
                    formItem(pelleMexItem)
                    listener(listener)
                })

                is PelleMexItem.Images -> add(ImagesModel_().apply {
                    id(id)
                    formItem(pelleMexItem)
                    listener(listener)
                })

                is PelleMexItem.Location -> add(LocationModel_().apply {
                    id(id)
                    formItem(pelleMexItem)
                    listener(listener)
                })

                is PelleMexItem.ApplyButton -> add(ApplyButtonModel_().apply {
                    id(id)
                    listener(listener)
                })

                is PelleMexItem.Checkbox -> add(CheckboxModel_().apply {
                    id(id)
                    listener(listener)
                    formItem(pelleMexItem)
                })

                is PelleMexItem.LimitPackages -> zalrezoComposableInterop(id, pelleMexItem) {
                    // The limit block and the paid packages block share one composable and differ
                    // only by VasType and the info click. count is widened to Long for that call.
                    mediator.vasNavigator.VasPackagesBlock(
                        VasType.LIMIT_PACKAGES,
                        pelleMexItem.isSelected,
                        pelleMexItem.count.toLong(),
                        adId,
                        reOpenMyAds,
                        accountInfo.accountType.isPrivate(),
                        pelleMexItem.vasInfo,
                        listener::onVasSelected,
                        {
                            // With a null context, tapping the info link does nothing instead of
                            // failing.
                            context?.startActivity(
                                WebViewActivity.newIntent(
                                    context,
                                    "https://www.classifieds.example/limit_besplatnyh_razmeshchenij",
                                    false,
                                )
                            )
                        },
                    )
                }

                is PelleMexItem.Installment -> add(InstallmentModel_().apply {
                    id(id)
                    price(pelleMexItem.price)
                    partsCount(pelleMexItem.partsCount)
                    listener(listener)
                    enabled(pelleMexItem.isEnabled)
                })

                is PelleMexItem.Footer -> add(FooterModel_().apply {
                    id(id)
                    formItem(pelleMexItem)
                    listener(listener)
                })

                is PelleMexItem.FooterInfo -> add(FooterInfoModel_().apply {
                    id(id)
                    title(pelleMexItem.title)
                    text(pelleMexItem.text)
                })

                is PelleMexItem.MultiSelectParameter -> zalrezoComposableInterop(id, pelleMexItem) {
                    MultiSelectParameterItem(pelleMexItem) { values, param ->
                        listener.onParameterValuesSelected(values, param)
                    }
                }

                is PelleMexItem.RefusalReason -> add(RefusalReasonModel_().apply {
                    id(id)
                    formItem(pelleMexItem)
                    listener(listener)
                })

                is PelleMexItem.VasPackages -> zalrezoComposableInterop(id, pelleMexItem) {
                    // The info click is an empty lambda, so this block opens no page from here.
                    mediator.vasNavigator.VasPackagesBlock(
                        VasType.VAS_PACKAGES,
                        pelleMexItem.isSelected,
                        pelleMexItem.count.toLong(),
                        adId,
                        reOpenMyAds,
                        accountInfo.accountType.isPrivate(),
                        pelleMexItem.vasInfo,
                        listener::onVasSelected,
                        { },
                    )
                }

                is PelleMexItem.Debt -> zalrezoComposableInterop(id, pelleMexItem) {
                    DebtInfo(pelleMexItem, listener::onShowDebtInfoClick)
                }

                is PelleMexItem.TextParameter -> zalrezoComposableInterop(id, pelleMexItem) {
                    TextParameterItem(
                        pelleMexItem,
                        { text -> listener.onParameterTextChanged(pelleMexItem.parameterValue, text) },
                        { listener.onActionClick() },
                    )
                }

                is PelleMexItem.Caution -> add(CautionModel_().apply {
                    id(id)
                    text(pelleMexItem.text)
                })

                is PelleMexItem.SelectExternal -> add(ExternalSelectModel_().apply {
                    id(id)
                    listener(listener)
                    formItem(pelleMexItem)
                })

                is PelleMexItem.ContactOptions -> zalrezoComposableInterop(id, pelleMexItem) {
                    ContactOptionsItem(
                        { listener.onPhoneClick() },
                        { listener.onPriceClick() },
                        { listener.onFirstActionClick() },
                        { listener.onCategoryClick() },
                        pelleMexItem.title,
                        pelleMexItem.values.isEmpty(),
                        pelleMexItem.error,
                        pelleMexItem.isRequired,
                        pelleMexItem.isEnabled,
                    )
                }

                is PelleMexItem.MainInfo -> zalrezoComposableInterop(id, pelleMexItem) {
                    MainInfoItem(
                        { listener.onTitleClick() },
                        { listener.onDescriptionClick() },
                        { listener.onPhotoClick() },
                        { listener.onFooterClick() },
                        pelleMexItem.title,
                        pelleMexItem.values.isEmpty(),
                        pelleMexItem.error,
                        pelleMexItem.isEnabled,
                        pelleMexItem.isRequired,
                    )
                }

                is PelleMexItem.ContactsTitle -> zalrezoComposableInterop(id, pelleMexItem) {
                    ContactsTitle()
                }

                is PelleMexItem.AddAddress -> zalrezoComposableInterop(id, pelleMexItem) {
                    AddAddressButton { listener.onAddressClick() }
                }

                is PelleMexItem.Separator -> zalrezoComposableInterop(id, pelleMexItem) {
                    FormSeparator()
                }

                is PelleMexItem.RulesHint -> zalrezoComposableInterop(id, pelleMexItem) {
                    RulesHint()
                }

                is PelleMexItem.AddPhotos -> zalrezoComposableInterop(id, pelleMexItem) {
                    AddPhotosButton { listener.onPhotoAddClick() }
                }

                is PelleMexItem.Counter -> zalrezoComposableInterop(id, pelleMexItem) {
                    CounterItem { listener.onCounterChange() }
                }

                is PelleMexItem.RadioButtonsParameter -> zalrezoComposableInterop(id, pelleMexItem) {
                    RadioButtonsParameterItem(pelleMexItem, { parameterValue, parameterValueItem ->
                        listener.onParameterValueSelected(parameterValue, parameterValueItem)
                    })
                }

                is PelleMexItem.ChipsParameter -> zalrezoComposableInterop(id, pelleMexItem) {
                    ChipsParameterItem(
                        pelleMexItem,
                        { param, value -> listener.onParameterValueSelected(param, value) },
                        Modifier.padding(bottom = 16.dp),
                    )
                }

                is PelleMexItem.Section -> zalrezoComposableInterop(id, pelleMexItem) {
                    SectionItem { listener.onSectionOpen() }
                }

                is PelleMexItem.BottomSpacer -> zalrezoComposableInterop(id, pelleMexItem) {
                    BottomSpacer()
                }

                is PelleMexItem.TermsAgreement -> zalrezoComposableInterop(id, pelleMexItem) {
                    TermsAgreementItem(
                        pelleMexItem.isAccepted,
                        pelleMexItem.error,
                        { listener.onTermsClick() },
                        { listener.onTermsAcceptedChange(it) },
                    )
                }

                is PelleMexItem.PhotosHint -> zalrezoComposableInterop(id, pelleMexItem) {
                    PhotosHint()
                }
            }
        }
    }

    /**
     * Epoxy expects each model id to be unique within one build. Items that provide a parameter
     * share a base id, so the parameter name is appended. For example, id "param" with parameter
     * "size" gives "param:size". Other items use their own id as it is, so two of them with the
     * same id would collide.
     */
    private fun getItemId(pelleMexItem: PelleMexItem): String {
        return if (pelleMexItem is PelleMexItem.ParameterProvider) {
            "${pelleMexItem.id}:${pelleMexItem.parameterValue.name}"
        } else {
            pelleMexItem.id
        }
    }

    /**
     * Replaces the whole list and asks Epoxy for a new build. Rows are then matched to the
     * previous build by id, so an item with a changed id is treated as a new row.
     */
    fun setData(pelleMexItem: List<PelleMexItem>) {
        this.pelleMexItems = pelleMexItem
        requestModelBuild()
    }

    /**
     * Called with the VasInfo of the chosen package from both the limit block and the paid
     * packages block.
     */
    interface VasSelectionListener {
        fun onVasSelected(vasInfo: VasInfo)
    }

    /**
     * A single listener covers every row type, so the controller can pass the same object to every
     * model and composable.
     */
    interface AdvertInsertListener : CategoryModel.Listener,
        TitleModel.Listener,
        DescriptionModel.Listener,
        CheckboxesModel.Listener,
        ConditionModel.Listener,
        InputModel.Listener,
        SuggestionsModel.Listener,
        PriceViewHolder.Listener,
        PhonesModel.Listener,
        AddressModel.Listener,
        LocationModel.Listener,
        ApplyButtonModel.Listener,
        CheckboxModel.Listener,
        FooterModel.Listener,
        RefusalReasonModel.Listener,
        ImagesModel.Listener,
        InstallmentView.InstallmentListener,
        VasSelectionListener,
        ExternalSelectModel.Listener {
        fun onFirstActionClick()
        fun onTermsAcceptedChange(termsIsAccepted: Boolean)

        fun onSectionOpen()
        fun onCounterChange()
        fun onParameterValueSelected(parameterValue: ParameterValue, option: ParameterValueItem)

        fun onDescriptionClick()

        fun onPhotoClick()
        fun onActionClick()

        fun onPriceClick()
        fun onFooterClick()
        fun onParameterTextChanged(parameterValue: ParameterValue.TextValue, text: String)

        fun onPhotoAddClick()
        fun onShowDebtInfoClick()
        fun onTitleClick()

        fun onCategoryClick()
        fun onTermsClick()

        fun onPhoneClick()
        fun onAddressClick()
    }
}
