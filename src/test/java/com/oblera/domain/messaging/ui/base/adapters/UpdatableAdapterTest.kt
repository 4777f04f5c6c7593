/*
 * Checks that UpdatableAdapter.prependOrUpdate, given a row already shown, moves it to position 0
 * instead of showing it twice. Row tells the adapter's diffing that two rows are the same item
 * when their texts match, and Rows binds each position's text into a plain TextView. The
 * RecyclerView has animations off and is measured and laid out by hand after every change, so the
 * views found by position show the adapter's current order.
 */
package com.oblera.domain.messaging.ui.base.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.oblera.domain.messaging.ui.utils.Diff
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UpdatableAdapterTest {

    private data class Row(val text: String) : Diff<Row> {
        /**
         * Identity is the text alone, so the new Row("c") is matched to the "c" already shown.
         */
        override fun areItemsTheSame(item: Row) = item.text == text
        override fun areContentsTheSame(item: Row) = item == this
    }

    private class Rows : UpdatableAdapter<RecyclerView.ViewHolder, Row>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = get(position).text
        }
    }

    // A shown item prepended again moves to the top, and the rows below it follow.
    @Test
    fun anItemPrependedAgainMovesToTheTopOfTheShownRows() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val adapter = Rows()
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            this.adapter = adapter
        }
        adapter.appendOrUpdate(listOf(Row("a"), Row("b"), Row("c")))
        layOut(list)

        adapter.prependOrUpdate(Row("c"))
        layOut(list)
        // The 2000-pixel height leaves room to lay out all three rows, so findViewByPosition has a
        // view for each position.
        assertEquals(listOf("c", "a", "b"), (0 until adapter.itemCount).map {
            (list.layoutManager!!.findViewByPosition(it) as TextView).text.toString()
        })
    }

    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 200, 2000)
    }
}
