/*
 * Turns either a list of parent entries or a list of categories into Epoxy rows: each entry
 * becomes a category row followed by a 1dp divider, and a Compose disclaimer may be appended after
 * a category list. The two setters are exclusive, each clearing the other list before
 * requestModelBuild, so buildModels renders only one kind at a time. Row clicks and the disclaimer
 * button both go to the same listener.
 */
package by.zalrezo.solranor.ui.category.adapter

import android.content.Context
import android.graphics.drawable.ColorDrawable
import solranor.category.ui.CategoryEpoxyModel
import solranor.category.ui.CategoryViewHolderModel as CategoryViewHolderModel_
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.epoxy.base.SpaceDividerModel_
import androidx.core.content.ContextCompat as ContextResources
import by.zalrezo.solranor.ui.adinsertion.compose.TravelingDisclaimer
import by.zalrezo.solranor.ui.category.data.CategoryEntity
import by.zalrezo.solranor.ui.category.data.ParentEntity
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.epoxy.zalrezoComposableInterop
import com.airbnb.epoxy.EpoxyController

class CategoryController(
        context: Context,
        private val listener: Listener
) : EpoxyController() {

    interface Listener : CategoryEpoxyModel.Listener

    /**
     * Built once from the divider color and shared by every divider model.
     */
    private val backgroundDivider = ColorDrawable(ContextResources.getColor(context, R.color.divider))

    private var showRightArrow: Boolean = false

    private var parents : List<ParentEntity> = listOf()
    private var categories : List<CategoryEntity> = listOf()

    fun setCategories(categories: List<CategoryEntity>) {
        this.categories = categories
        parents = listOf()
        requestModelBuild()
    }

    fun setParents(parents: List<ParentEntity>) {
        this.parents = parents
        categories = listOf()
        requestModelBuild()
    }

    override fun buildModels() {
        parents.forEachIndexed { _, parent ->
            add(CategoryViewHolderModel_()
                    .withId(parent.value)
                    .setParent2(parent)
                    .listener(listener)
                    .showRightArrow(showRightArrow))

            // Divider ids are the entry value with a "divider:" prefix, so they stay distinct from
            // the row id built from the same value.
            add(SpaceDividerModel_()
                    .setIdString("divider:${parent.value}")
                    .setHeight2(Android.dpToPxInt(1))
                    .setBackground3(backgroundDivider))
        }

        categories.forEachIndexed { _, category ->
            add(CategoryViewHolderModel_()
                    .withId(category.value)
                    .setCategory2(category)
                    .listener(listener)
                    .showRightArrow(showRightArrow))

            add(SpaceDividerModel_()
                    .setIdString("divider:${category.value}")
                    .setHeight2(Android.dpToPxInt(1))
                    .setBackground3(backgroundDivider))
        }

        // roundedValue truncates to thousands, so the disclaimer appears only when the last
        // category's value is 1000 to 1999; for example 1450 rounds to 1000 and shows it, while
        // 2100 rounds to 2000 and does not. An empty list gives null and skips it.
        if (categories.lastOrNull()?.roundedValue == 1000L) {
            zalrezoComposableInterop("traveling_disclimer") {
                TravelingDisclaimer(
                        modifier = Modifier.padding(16.dp),
                        onButtonClick = { listener.onAllClicked() }
                )
            }
        }
    }
}
