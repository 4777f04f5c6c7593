/*
 * Turns a list of GeneralInfoItem values into Epoxy rows for a general-info settings screen, and
 * rebuilds whenever a new list is assigned. Assigning items triggers requestModelBuild, and
 * buildModels then maps each item variant to either a classic Epoxy model or a Compose block
 * wrapped by zalrezoComposableInterop. Every interactive row reports back to a single
 * GeneralInfoListener, which combines the callback interfaces those models expect with phone and
 * email click handlers. The Context is used only to resolve divider background colors.
 */
package by.zalrezo.settings.ui.generalinfo.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.basic.ChevronBoldRight
import icons.BasicIcons
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.epoxy.zalrezoComposableInterop
import by.zalrezo.resources.R.string
import by.zalrezo.settings.ui.generalinfo.data.GeneralInfoItem
import com.airbnb.epoxy.EpoxyController
import androidx.core.content.ContextCompat as ContextResources
import icons.IconHolderB
import settings.ui.PredefineInputBlock
import app.epoxy.models2.AvatarModel
import app.epoxy.models2.AvatarViewModel
import app.epoxy.models2.Callback2
import app.epoxy.models2.InputModel
import app.epoxy.models2.InputViewModel
import app.epoxy.models2.LinkClickListener
import app.epoxy.models2.SupportChangeField
import app.epoxy.models2.TextViewModel
import app.epoxy.models2.LinkViewHolder
import app.settings.generalinfo.AddAddressModel
import app.settings.generalinfo.AddAddressModel_
import app.settings.generalinfo.AddressModel
import app.settings.generalinfo.AddressModel_
import app.settings.generalinfo.WorkingDayModel
import app.settings.generalinfo.WorkingDayModel_
import app.epoxy.base.SpaceDividerModel_
import compose.widgets.dividers.ZalrezoSpacer as BackgroundSpacer

class GeneralInfoController(
    private val context: Context,
    private val listener: GeneralInfoListener
) : EpoxyController() {

    /**
     * Only assignment reaches this setter, so the screen refreshes only when a new list is
     * assigned; changing the contents of the current list triggers nothing.
     */
    var items: List<GeneralInfoItem> = emptyList()
        set(value) {
            field = value
            // Asks Epoxy to run buildModels again, and the new models are matched against the
            // previous build by their ids.
            requestModelBuild()
        }

    /**
     * Items are handled in list order, so the list order is the on-screen order.
     */
    override fun buildModels() {
        items.forEach { item ->
            when (item) {
                is GeneralInfoItem.Title -> {
                    // The title text doubles as the model id, so each title text must be unique
                    // within one build. The title gets 0 top margin and 8dp bottom margin.
                    add(
                        TextViewModel()
                            .id(item.text)
                            .text(item.text)
                            .marginBottom(Android.dpToPxInt(8))
                            .marginTop(0)
                            .textAppearance(R.style.TextAppearance_Zalrezo_H4_Bold_PrimaryText)
                    )
                }

                is GeneralInfoItem.Email -> {
                    // The id is the fixed string "email", so a list can hold at most one Email
                    // item. A null email is passed as an empty value.
                    zalrezoComposableInterop("email") {
                        Box(modifier = Modifier.padding(horizontal = 16.dp)) {
                            // The block is never shown as selected, and a tap goes straight to
                            // listener.onEmailClick.
                            PredefineInputBlock(
                                name = stringResource(string.settings_personal_data_email),
                                value = item.email.orEmpty(),
                                icon = BasicIcons.ChevronBoldRight,
                                isSelected = false,
                                onClick = listener::onEmailClick
                            )
                        }
                    }
                }

                is GeneralInfoItem.Input -> {
                    // The row id comes from inputItem.id, and the listener is used here in its
                    // InputListener2 role.
                    add(
                        InputViewModel()
                            .setIdentifier(item.inputItem.id)
                            .item(item.inputItem)
                            .listener(listener)
                    )
                }

                is GeneralInfoItem.Phone -> {
                    // Unlike the email row, this block is a Column that puts a 4dp spacer above
                    // the phone field, inside the same 16dp horizontal padding.
                    zalrezoComposableInterop(id = "phone") {
                        Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                            BackgroundSpacer(height = 4.dp)
                            PredefineInputBlock(
                                name = stringResource(string.settings_personal_data_phone),
                                value = item.phone.orEmpty(),
                                icon = BasicIcons.ChevronBoldRight,
                                isSelected = false,
                                onClick = listener::onPhoneClick
                            )
                        }
                    }
                }

                is GeneralInfoItem.SpaceDivider -> {
                    // A thick separator: a 16dp band in the tertiary_surface color with 16dp
                    // margins above and below. The dp values are converted to pixels by
                    // Android.dpToPxInt.
                    add(
                        SpaceDividerModel_()
                            .setIdString(item.id)
                            .setHeight2(Android.dpToPxInt(16))
                            .setMarginTop3(Android.dpToPxInt(16))
                            .setMarginBottom3(Android.dpToPxInt(16))
                            .setBackground3(ColorDrawable(ContextResources.getColor(context, R.color.tertiary_surface)))
                    )
                }

                is GeneralInfoItem.Divider -> {
                    // A thin separator: a 1dp line in the divider color, inset 16dp from the left
                    // and right edges.
                    add(
                        SpaceDividerModel_()
                            .setIdString(item.id)
                            .setHeight2(Android.dpToPxInt(1))
                            .setMarginLeft3(Android.dpToPxInt(16))
                            .setMarginRight2(Android.dpToPxInt(16))
                            .setBackground3(ColorDrawable(ContextResources.getColor(context, R.color.divider)))
                    )
                }

                is GeneralInfoItem.Avatar -> {
                    // The avatar row always uses the id "avatar", so only one avatar can appear
                    // per build.
                    add(
                        AvatarViewModel()
                            .setIdentifier("avatar")
                            .item(item.avatarItem)
                            .listener(listener)
                    )
                }

                is GeneralInfoItem.Text -> {
                    // Secondary text uses a smaller tertiary style with 8dp above and 4dp below.
                    // Like Title, it uses its text as the id, so two items with the same text
                    // would share an id.
                    add(
                        TextViewModel()
                            .id(item.text)
                            .text(item.text)
                            .marginBottom(Android.dpToPxInt(4))
                            .marginTop(Android.dpToPxInt(8))
                            .textAppearance(R.style.TextAppearance_Zalrezo_C1_TertiaryText)
                    )
                }

                is GeneralInfoItem.WorkingDay -> {
                    // The whole WorkingDay item is handed to the model, which reports back through
                    // the WorkingDayListener side of the listener.
                    add(
                        WorkingDayModel_()
                            .id(item.id)
                            .item(item)
                            .listener(listener)
                    )
                }

                is GeneralInfoItem.AddShopAddressItem -> {
                    // The fixed id "add_address" allows one add-address row per build.
                    add(
                        AddAddressModel_()
                            .id("add_address")
                            .listener(listener)
                    )
                }

                is GeneralInfoItem.Address -> {
                    add(
                        AddressModel_()
                            .id(item.id)
                            .item(item)
                            .listener(listener)
                    )
                }

                is GeneralInfoItem.Link -> {
                    // The link row's id comes from the item, and the lambda forwards whatever link
                    // value the view reports to listener.onLinkClicked.
                    zalrezoComposableInterop(id = item.id) {
                        LinkViewHolder(
                            link = item.link,
                            onLinkClicked = {
                                listener.onLinkClicked(it)
                            }
                        )
                    }
                }

                is GeneralInfoItem.SupportChangeField -> {
                    // The string resource id serves both as the Epoxy id, converted to text, and
                    // as the label, which is resolved during composition. A tap calls onAction
                    // from Callback2.
                    zalrezoComposableInterop(id = item.textId.toString()) {
                        SupportChangeField(
                            field = stringResource(item.textId),
                            onChangeFieldSupportClick = listener::onAction
                        )
                    }
                }
            }
        }
    }

    /**
     * One object implements every row callback and is passed to all rows, so a host screen handles
     * all interactions in one place.
     */
    interface GeneralInfoListener :
        InputModel.InputListener2,
        AvatarModel.AvatarClickListener,
        WorkingDayModel.WorkingDayListener,
        AddAddressModel.AddAddressListener,
        AddressModel.AddressListener,
        LinkClickListener,
        Callback2 {
        fun onPhoneClick()

        fun onEmailClick()
    }
}
