/*
 * Turns the list of safety-settings items into Epoxy models for a RecyclerView screen, picking one
 * model per item by its type. After the items it adds at most one footer, either progress or
 * error, and then a fixed delete-profile section. Assigning items or calling either footer method
 * calls requestModelBuild, which reruns buildModels. One SafetyListener goes to every interactive
 * model, so user actions come back to the host through it.
 */
package by.zalrezo.safety.ui.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import by.zalrezo.re.ui.R
import com.airbnb.epoxy.EpoxyController
import by.zalrezo.core.android.utils.Android
import dividers.DividerModel_
import footers.FooterErrorModel_
import footers.FooterModel
import footers.FooterProgressModel_
import safetyitems.SafetySettingsItem
import safetymodels.ChangePasswordModel
import safetymodels.DeleteProfileModel_
import safetymodels.DisclaimerModel_
import safetymodels.MfaPromoModel_
import safetymodels.NotificationsModel
import safetymodels.PasswordModel
import safetymodels.ProfileInfoModel
import safetymodels.SafetyActionModel
import safetymodels.SafetyHeaderModel_
import safetymodels.SafetyInfoModel_
import safetymodels.SafetyNoticeModel
import safetymodels.SessionButtonModel_
import safetymodels.SessionLimiterModel_
import safetymodels.SettingsModel_

class SafetyController(
    private val context: Context,
    private val listener: SafetyListener
) : EpoxyController() {

    /**
     * At most one of these flags is true, because each show method clears the other flag.
     */
    private var showFooterProgress: Boolean = false
    private var showFooterError: Boolean = false

    var items: List<SafetySettingsItem> = emptyList()
        set(value) {
            field = value
            // Every assignment schedules a rebuild, even if the new list equals the old one, and
            // Epoxy then diffs the new models against the old ones by id.
            requestModelBuild()
        }

    override fun buildModels() {

        // The index is used only to build unique ids for rows that can repeat.
        items.forEachIndexed { index, item ->
            when (item) {
                is SafetySettingsItem.Header -> {
                    add(
                        SafetyHeaderModel_()
                            .id(item.id)
                            .item(item)
                    )
                }

                is SafetySettingsItem.Badge -> {
                    add(
                        SafetyInfoModel_()
                            .id(item.id)
                            .item(item)
                    )
                }

                is SafetySettingsItem.SettingsItem -> {
                    add(
                        SettingsModel_()
                            .id(item.id)
                            .item(item)
                            .listener(listener)
                    )
                }

                is SafetySettingsItem.MfaPromoItem -> {
                    add(
                        MfaPromoModel_()
                            .id(item.id)
                            .item(item)
                            .listener(listener)
                    )
                }

                is SafetySettingsItem.SessionLimiterItem -> {
                    // The id is constant, so ids stay unique only while the list holds one such
                    // item. The same applies to the session button and the space below.
                    add(
                        SessionLimiterModel_()
                            .id("limiter")
                            .listener(listener)
                            .item(item)
                    )
                }

                // These branches compare by equality, so these items carry no per-row data.
                SafetySettingsItem.SessionButton -> {
                    add(
                        SessionButtonModel_()
                            .id("session_button")
                            .listener(listener)
                    )
                }

                SafetySettingsItem.Space -> {
                    // The 16dp height is converted to pixels, and the color is resolved against
                    // the controller's context.
                    add(
                        DividerModel_()
                            .id("space")
                            .height(Android.dpToPxInt(16))
                            .background(ColorDrawable(ContextCompat.getColor(context, R.color.A)))
                    )
                }

                SafetySettingsItem.Divider -> {
                    // Dividers can repeat, so the index keeps their ids apart: dividers at indexes
                    // 3 and 7 get the ids divider3 and divider7.
                    add(
                        DividerModel_()
                            .id("divider$index")
                            .height(Android.dpToPxInt(1))
                            .paddingStart(Android.dpToPxInt(16))
                            .paddingEnd(Android.dpToPxInt(16))
                            .background(ColorDrawable(ContextCompat.getColor(context, R.color.e)))
                    )
                }

                SafetySettingsItem.Disclaimer -> {
                    add(
                        DisclaimerModel_()
                            .id("disclaimer$index")
                            .listener(listener)
                    )
                }
            }
        }

        // Footers come after every item and before the delete-profile section.
        if (showFooterProgress) {
            add(
                FooterProgressModel_()
                    .id("footerProgress")
            )
        }

        if (showFooterError) {
            add(
                FooterErrorModel_()
                    .id("footerError")
                    .listener(listener)
            )
        }

        // The delete-profile section always closes the list
        add(
            DividerModel_()
                .id("space_delete")
                .height(Android.dpToPxInt(16))
                .background(ColorDrawable(ContextCompat.getColor(context, R.color.A)))
        )

        // The delete row does not depend on items, so it shows even when the list is empty.
        add(
            DeleteProfileModel_()
                .id("delete_profile")
                .listener(listener)
        )
    }

    /**
     * For example, showFooterProgress(true) followed by showFooterError(true) leaves only the
     * error row. showFooterError(false) hides both footers.
     */
    fun showFooterError(show: Boolean) {
        showFooterError = show
        showFooterProgress = false
        requestModelBuild()
    }

    /**
     * Calling this also hides the error footer, whatever the value of show.
     */
    fun showFooterProgress(show: Boolean) {
        showFooterProgress = show
        showFooterError = false
        requestModelBuild()
    }

    /**
     * This interface combines the listener interfaces of several models, so a single object can
     * handle them all.
     */
    interface SafetyListener : PasswordModel.Listener, ProfileInfoModel.Listener,
        ChangePasswordModel.Listener, FooterModel.Listener, SafetyActionModel.Listener,
        NotificationsModel.Listener, SafetyNoticeModel.Listener
}
