/*
 * Builds the menu list's Epoxy models from a list of MenuItem entries, picking a model type for
 * each subclass and routing every interaction to one MenuItemListener. Callers pass the whole list
 * to setData, which stores it and schedules buildModels. The rebuild walks the list in order, so
 * on-screen order matches list order. The Context is kept only to resolve the divider background
 * colour.
 */
package by.zalrezo.menu.ui.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import by.zalrezo.menu.R
import com.airbnb.epoxy.EpoxyController
import common.DividerModel
import entities.MenuItem
import models.AppVersionModel
import models.AppVersionModel_
import models.LoginHeaderModel
import models.LoginHeaderModel_
import models.MenuOptionHighlightModel
import models.MenuOptionHighlightModel_
import models.MenuOptionModel
import models.MenuOptionModel_
import models.ProfileModel
import models.ProfileModel_
import models.PromosModel
import models.PromosModel_
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.R as UiR

class MenuItemsController(
    private val context: Context,
    private val listener: MenuItemListener
) : EpoxyController() {

    /**
     * Single listener type that combines every model's Listener, so one instance can be handed to
     * each model built below.
     */
    interface MenuItemListener :
        LoginHeaderModel.Listener,
        ProfileModel.Listener,
        PromosModel.Listener,
        MenuOptionModel.Listener,
        MenuOptionHighlightModel.Listener,
        AppVersionModel.Listener

    private var menuItems: List<MenuItem> = emptyList()

    /**
     * Singleton rows use fixed string ids, so the list should hold at most one LoginHeader,
     * Profile, Promos or app version entry, while options are keyed by their own id. Divider
     * entries get 16dp side padding, 8dp vertical padding, a 1dp height and a background colour.
     * TextHeader reuses DividerModel with only its text and 12dp of top padding.
     */
    override fun buildModels() {
        menuItems.forEach {
            when (it) {
                is MenuItem.LoginHeader ->
                    LoginHeaderModel_()
                        .id("login_header")
                        .listener(listener)
                        .addTo(this)
                is MenuItem.Profile ->
                    ProfileModel_()
                        .id("profile")
                        .profile(it)
                        .listener(listener)
                        .addTo(this)
                is MenuItem.Promos ->
                    PromosModel_()
                        .id("promos")
                        .listener(listener)
                        .promos(it.promos)
                        .hasMore(it.hasMore)
                        .addTo(this)
                is MenuItem.MenuOption ->
                    if (it.id == R.id.E) {
                        // The option whose id is R.id.E gets the highlighted model; every other
                        // option uses the plain one.
                        MenuOptionHighlightModel_()
                            .id(it.id)
                            .option(it)
                            .listener(listener)
                            .addTo(this)
                    } else {
                        MenuOptionModel_()
                            .id(it.id)
                            .option(it)
                            .listener(listener)
                            .addTo(this)
                    }
                is MenuItem.MenuItemAppVersion ->
                    AppVersionModel_()
                        .id("app_version")
                        .appVersion(it)
                        .listener(listener)
                        .addTo(this)
                is MenuItem.Divider ->
                    DividerModel()
                        .text(it.text)
                        .paddingStart(Android.dpToPxInt(16))
                        .paddingEnd(Android.dpToPxInt(16))
                        .paddingTop(Android.dpToPxInt(8))
                        .paddingBottom(Android.dpToPxInt(8))
                        .dividerColor(-1)
                        .height(Android.dpToPxInt(1))
                        .background(
                            ColorDrawable(
                                ContextCompat.getColor(
                                    context,
                                    UiR.color.e
                                )
                            )
                        )
                        .addTo(this)
                is MenuItem.TextHeader ->
                    DividerModel()
                        .text(it.text)
                        .paddingTop(Android.dpToPxInt(12))
                        .addTo(this)
            }
        }
    }

    /**
     * Replaces the whole list rather than merging it; Epoxy then diffs the new models against the
     * old ones by id.
     */
    fun setData(menuItems: List<MenuItem>) {
        this.menuItems = menuItems
        requestModelBuild()
    }
}
