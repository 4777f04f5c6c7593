/*
 * Turns the list of `SettingsFormItem` into Epoxy models, one per item and in list order.
 * `setData` stores the list and requests a rebuild, after which Epoxy calls `buildModels` and
 * diffs the result by model id. Button and language rows forward clicks to the single `Listener`,
 * which combines both view-holder listener types.
 */
package by.zalrezo.settings.ui.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable

import androidx.core.content.ContextCompat

import by.zalrezo.re.core.utils.Android
import by.zalrezo.re.ui.epoxy.SpaceDivider_
import by.zalrezo.settings.R
import by.zalrezo.settings.ui.adapter.viewholder.AppVersionViewHolder_
import by.zalrezo.settings.ui.adapter.viewholder.ButtonViewHolder
import by.zalrezo.settings.ui.adapter.viewholder.ButtonViewHolder_
import by.zalrezo.settings.ui.adapter.viewholder.DividerViewHolder_
import by.zalrezo.settings.ui.adapter.viewholder.LanguageViewHolder
import by.zalrezo.settings.ui.adapter.viewholder.LanguageViewHolder_
import by.zalrezo.settings.ui.data.SettingsFormItem

import com.airbnb.epoxy.EpoxyController

class SettingsController(
    context: Context,
    private val listener: Listener
) : EpoxyController() {

    /**
     * Built once and shared by every space row rather than created per build.
     */
    private val spaceBackground: ColorDrawable = ColorDrawable(
        ContextCompat.getColor(context, R.color.pale_grey)
    )

    private var items: List<SettingsFormItem> = emptyList()

    /**
     * Replaces the whole list each time. Epoxy then diffs the rebuilt models against the previous
     * ones by id.
     */
    fun setData(items: List<SettingsFormItem>) {
        this.items = items
        requestModelBuild()
    }

    override fun buildModels() {
        // Each item id becomes the model id, so ids must be unique within one list. The view
        // model's "divider_0" and "divider" differ for this reason.
        items.forEach {
            when (it) {
                is SettingsFormItem.Button -> {
                    ButtonViewHolder_()
                        .id(it.id)
                        .listener(listener)
                        .button(it)
                        .addTo(this)
                }
                is SettingsFormItem.Space -> {
                    // Every space is a fixed 16 dp tall, whatever item it came from.
                    SpaceDivider_()
                        .id(it.id)
                        .height(Android.dp(16))
                        .background(spaceBackground)
                        .addTo(this)
                }
                is SettingsFormItem.Divider -> {
                    DividerViewHolder_()
                        .id(it.id)
                        .addTo(this)
                }
                is SettingsFormItem.Language -> {
                    LanguageViewHolder_()
                        .id(it.id)
                        .listener(listener)
                        .language(it)
                        .addTo(this)
                }
                is SettingsFormItem.AppVersion -> {
                    AppVersionViewHolder_()
                        .id(it.id)
                        .version(it.versionName)
                        .addTo(this)
                }
            }
        }
    }

    interface Listener : ButtonViewHolder.Listener, LanguageViewHolder.Listener
}
