/*
 * Turns a list of filter form items into Epoxy models, one row per item. setData stores the list
 * and requests a rebuild. buildModels then matches each item's subtype to a generated view holder
 * model. Each model gets the item's id, the item itself and the one shared listener. Listener
 * combines the callback interfaces of all six view holders, so one object handles events from
 * every row type.
 */
package by.zalrezo.filter.ui.widget.re.adapter

import by.zalrezo.filter.ui.widget.re.adapter.viewholder.ReFilterBookingViewHolder
import by.zalrezo.filter.ui.widget.re.adapter.viewholder.ReFilterBookingViewHolder_
import by.zalrezo.filter.ui.widget.re.adapter.viewholder.ReFilterButtonsViewHolder
import by.zalrezo.filter.ui.widget.re.adapter.viewholder.ReFilterButtonsViewHolder_
import by.zalrezo.filter.ui.widget.re.adapter.viewholder.ReFilterChipsViewHolder
import by.zalrezo.filter.ui.widget.re.adapter.viewholder.ReFilterChipsViewHolder_
import by.zalrezo.filter.ui.widget.re.adapter.viewholder.ReFilterPriceViewHolder
import by.zalrezo.filter.ui.widget.re.adapter.viewholder.ReFilterPriceViewHolder_
import by.zalrezo.filter.ui.widget.re.adapter.viewholder.ReFilterSelectViewHolder
import by.zalrezo.filter.ui.widget.re.adapter.viewholder.ReFilterSelectViewHolder_
import by.zalrezo.filter.ui.widget.re.adapter.viewholder.ReFilterTypeViewHolder
import by.zalrezo.filter.ui.widget.re.adapter.viewholder.ReFilterTypeViewHolder_

import com.airbnb.epoxy.EpoxyController

import form.FilterItems

class ReFilterController(
    private val listener: Listener
) : EpoxyController() {

    /**
     * Replaced as a whole by setData and read only in buildModels. The list reference is kept, not
     * copied.
     */
    private var items: List<FilterItems> = emptyList()

    /**
     * Models are added in the same order as items. Epoxy matches rows across rebuilds by the
     * item.id() values.
     */
    override fun buildModels() = with(this) {
        items.forEach { item ->
            when (item) {
                is FilterItems.ChipsFilterItem -> add(
                    ReFilterChipsViewHolder_()
                        .id(item.id())
                        .filterItem(item)
                        .listener(listener)
                )
                is FilterItems.SelectFilterItem -> add(
                    ReFilterSelectViewHolder_()
                        .id(item.id())
                        .filterItem(item)
                        .listener(listener)
                )
                is FilterItems.TypeFilterItem -> add(
                    ReFilterTypeViewHolder_()
                        .id(item.id())
                        .filterItem(item)
                        .listener(listener)
                )
                is FilterItems.BookingFilterItem -> add(
                    ReFilterBookingViewHolder_()
                        .id(item.id())
                        .filterItem(item)
                        .listener(listener)
                )
                is FilterItems.PriceFilterItem -> add(
                    ReFilterPriceViewHolder_()
                        .id(item.id())
                        .filterItem(item)
                        .listener(listener)
                )
                is FilterItems.ButtonsFilterItem -> add(
                    ReFilterButtonsViewHolder_()
                        .id(item.id())
                        .filterItem(item)
                        .listener(listener)
                )
            }
        }
    }

    /**
     * requestModelBuild schedules a build, and that build reads the items stored here.
     */
    fun setData(filterFormItems: List<FilterItems>) {
        items = filterFormItems
        requestModelBuild()
    }

    /**
     * Implementing this one interface satisfies every view holder listener, because the same
     * instance is passed to each model.
     */
    interface Listener : ReFilterChipsViewHolder.Listener,
        ReFilterSelectViewHolder.Listener,
        ReFilterTypeViewHolder.Listener,
        ReFilterBookingViewHolder.Listener,
        ReFilterPriceViewHolder.Listener,
        ReFilterButtonsViewHolder.Listener
}
