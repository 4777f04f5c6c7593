/*
 * Shows a list of integer tips in a nested RecyclerView that starts at the first five entries and
 * can be expanded to show them all. The outer Epoxy model hands its tips to TipsViewHolder.bind.
 * This sets up the inner list once per holder, shows the toggle only when there are more than five
 * tips, and passes the chosen slice to UnitListController.
 */
package by.zalrezo.userpofile.ui.shop.about.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.resources.R.string
import by.zalrezo.userpofile.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModelWithHolder
import common.BaseViewHolder

abstract class TipsListViewHolder : EpoxyModelWithHolder<TipsListViewHolder.TipsViewHolder>() {

    @EpoxyAttribute
    lateinit var tips: List<Int>

    override fun bind(holder: TipsViewHolder) {
        super.bind(holder)
        holder.bind(tips)
    }

    override fun getDefaultLayout(): Int = R.layout.o

    class TipsViewHolder : BaseViewHolder() {

        private val rv: RecyclerView by bindView(R.id.L)
        private val actionGroup: View by bindView(R.id.w)
        private val tvActionText: TextView by bindView(R.id.X)
        private val ivActionIcon: ImageView by bindView(R.id.t)

        private val unitListController = UnitListController()
        private val threshold = 5
        /**
         * The expanded flag lives on the holder, not the model, so a reused holder keeps the state
         * from its last binding.
         */
        private var expanded = false
        private var bound = false

        fun bind(data: List<Int>) {
            setupRecyclerView()

            // visible if there are any items hidden
            actionGroup.isVisible = data.size > threshold
            // The listener is replaced on every bind, so it toggles against the current data.
            actionGroup.setOnClickListener { onActionClick(data, it) }

            updateExpanded(expanded, data)
        }

        private fun onActionClick(
            data: List<Int>,
            it: View?
        ) {
            expanded = !expanded
            updateExpanded(expanded, data)
        }

        fun setupRecyclerView() {
            // This guard makes the adapter and layout manager get set only once per holder, not on
            // every bind.
            if (bound) return

            rv.adapter = unitListController.adapter

            rv.layoutManager = LinearLayoutManager(context)

            bound = true
        }

        private fun updateExpanded(isExpand: Boolean, list: List<Int>) {
            if (isExpand) {
                tvActionText.text = context.getString(string.H6)
                unitListController.items = list // show all

                ivActionIcon.animate().rotation(180f).start()
            } else {
                tvActionText.text = context.getString(string.Ti)
                // With 8 tips the toggle shows, and the list holds 5 rows collapsed and 8
                // expanded. With 3 tips, take returns all 3.
                unitListController.items = list.take(threshold)

                ivActionIcon.animate().rotation(0f).start()
            }
        }
    }

    class UnitListController : EpoxyController() {

        var items = emptyList<Int>() // the working set of options to show
            set(value) {
                field = value
                requestModelBuild()
            }

        override fun buildModels() {
            items.forEach { item ->
                val text = item
                add(
                    NumberModel_()
                        .id(text.toLong())
                        .num(text)
                )
            }
        }
    }
}
