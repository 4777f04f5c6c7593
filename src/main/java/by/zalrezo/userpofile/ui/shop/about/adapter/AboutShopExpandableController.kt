/*
 * Turns a list of PeldaToItem values into Epoxy rows for a shop's about screen, one row per item,
 * in list order. Assigning items stores the list and schedules a rebuild, and buildModels maps
 * each item type to its row, with its own style, margin and id. Rows that react to the user all
 * get the one listener given to the constructor.
 */
package by.zalrezo.userpofile.ui.shop.about.adapter

import by.zalrezo.re.ui.R
import by.zalrezo.userpofile.ui.shop.about.adapter.viewholder.ActionListener
import by.zalrezo.userpofile.ui.shop.about.adapter.viewholder.ContactModel_
import by.zalrezo.userpofile.ui.shop.about.adapter.viewholder.DateSinceModel_
import by.zalrezo.userpofile.ui.shop.about.adapter.viewholder.EcomTextModel_
import by.zalrezo.userpofile.ui.shop.about.adapter.viewholder.EmailModel
import by.zalrezo.userpofile.ui.shop.about.adapter.viewholder.FeatureModel_
import by.zalrezo.userpofile.ui.shop.about.adapter.viewholder.IconModel_
import by.zalrezo.userpofile.ui.shop.about.adapter.viewholder.MapSectionModel_
import by.zalrezo.userpofile.ui.shop.about.adapter.viewholder.NumberModel_
import by.zalrezo.userpofile.ui.shop.about.adapter.viewholder.SectionListener
import by.zalrezo.userpofile.ui.shop.about.adapter.viewholder.ShopInfoModel_
import by.zalrezo.userpofile.ui.shop.about.adapter.viewholder.TextModel_
import by.zalrezo.userpofile.ui.shop.about.adapter.viewholder.TipsListener
import by.zalrezo.userpofile.ui.shop.about.adapter.viewholder.ValueModel_
import com.airbnb.epoxy.EpoxyController
import common.DividerModel_
import common.TitleModel_
import by.zalrezo.core.android.utils.Android
import peldato.PeldaToItem

class AboutShopExpandableController(
    private val listener: Listener
) : EpoxyController() {

    var items: List<PeldaToItem> = emptyList()
        set(value) {
            field = value
            // Every assignment, even of the same list, schedules a new buildModels pass, and Epoxy
            // then diffs the new rows against the old ones by id.
            requestModelBuild()
        }

    override fun buildModels() {
        // Rows appear in the same order as items, and a type not matched below adds no row.
        items.forEach { item ->

            when (item) {
                is PeldaToItem.TitleItem -> {
                    // The id comes from the item's hashCode, so the row keeps its identity across
                    // rebuilds only while hashCode returns the same value.
                    add(
                        TextModel_()
                            .id(item.hashCode().toLong())
                            .marginBottom(Android.dpToPxInt(16))
                            .styleRes(R.style.p)
                            .text(item.text)
                    )
                }

                is PeldaToItem.CaptionItem -> {
                    // Caption, rating and score rows share TextModel_ and differ in style and in
                    // bottom margin (4, 8 and 12 dp, converted to pixels). Each uses its shown
                    // text as its id, so that text must be unique in the list.
                    add(
                        TextModel_()
                            .id(item.count)
                            .styleRes(R.style.d)
                            .text(item.count)
                            .contentDescription(item.count)
                            .marginBottom(Android.dpToPxInt(4))
                    )
                }

                is PeldaToItem.RatingItem -> {
                    add(
                        TextModel_()
                            .id(item.value)
                            .styleRes(R.style.j)
                            .text(item.value)
                            .marginBottom(Android.dpToPxInt(8))
                    )
                }

                is PeldaToItem.ScoreItem -> {
                    add(
                        TextModel_()
                            .id(item.value)
                            .styleRes(R.style.c)
                            .text(item.value)
                            .marginBottom(Android.dpToPxInt(12))
                    )
                }

                is PeldaToItem.DescriptionItem -> {
                    add(
                        TitleModel_()
                            .id(item.hashCode().toLong())
                            .description(item.text)
                    )
                }

                is PeldaToItem.ValueItem -> {
                    add(
                        NumberModel_()
                            .id(item.hashCode().toLong())
                            .num(item.text)
                    )
                }

                is PeldaToItem.StatusItem -> {
                    add(
                        ValueModel_()
                            .id(item.hashCode().toLong())
                            .text(item.text)
                    )
                }

                is PeldaToItem.IconItem -> {
                    // The icon resource is both the id and the icon, so each icon can appear only
                    // once per list.
                    add(
                        IconModel_()
                            .id(item.iconRes)
                            .highlightedIconRes(item.iconRes)
                    )
                }

                is PeldaToItem.ShopInfoItem -> {
                    add(
                        ShopInfoModel_()
                            .id(item.id)
                            .model(item)
                            .listener(listener)
                    )
                }

                is PeldaToItem.MapItem -> {
                    // A fixed id, like ecom_text and date_since below, allows at most one item of
                    // this type per list, since Epoxy ids must be unique within a build.
                    add(
                        MapSectionModel_()
                            .id("map")
                            .listener(listener)
                            .model(item)
                    )
                }

                is PeldaToItem.DividerItem -> {
                    // The divider takes its top margin in dp from the item, not from a constant.
                    add(
                        DividerModel_()
                            .id(item.id)
                            .marginTop(Android.dpToPxInt(item.marginTop))
                    )
                }

                is PeldaToItem.EcomTextItem -> {
                    add(
                        EcomTextModel_()
                            .id("ecom_text")
                            .listener(listener)
                    )
                }

                is PeldaToItem.ContactItem -> {
                    // The row receives the item's id as its model, not the item itself.
                    add(
                        ContactModel_()
                            .id(item.id)
                            .model(item.id)
                            .listener(listener)
                    )
                }

                is PeldaToItem.DateSinceItem -> {
                    add(
                        DateSinceModel_()
                            .id("date_since")
                            .model(item)
                    )
                }

                is PeldaToItem.FeatureItem -> {
                    add(
                        FeatureModel_()
                            .id(item.image)
                            .model(item)
                    )
                }
            }
        }
    }

    /**
     * Joining the four interfaces lets one object handle the callbacks of every row that is given
     * the listener.
     */
    interface Listener :
        EmailModel.Listener,
        SectionListener.Listener,
        TipsListener.Listener,
        ActionListener.Listener
}
