/*
 * Checks under Robolectric that SearchHistorySuggesterModel, once built and bound through an
 * EpoxyViewHolder, wires its listener so that the close icon reports a deletion and the row itself
 * a selection, each with the bound History.
 */
package app.filter.items

import android.app.Application
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import by.zalrezo.filter.data.SearchForm.SearchFormItem.History
import by.zalrezo.filter.data.history.SearchHistoryItem
import com.airbnb.epoxy.EpoxyViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchHistorySuggestModelTest {

    // A recent search's row: its close icon deletes the entry, a tap on the row selects it.
    @Test
    fun theCloseIconDeletesTheEntryAndTheRowSelectsIt() {
        // Calls are recorded in order with the history title, so the final check also proves the
        // order and that each tap fires only its own callback.
        val calls = mutableListOf<String>()
        val model = SearchHistorySuggesterModel().apply {
            id("sofa")
            setSuggest(History("sofa", "Minsk", SearchHistoryItem("sofa", null, null, "query=sofa")))
            setListener(object : SearchHistorySuggestModel.SearchHistoryListener {
                override fun onHistorySelected(history: History) {
                    calls += "selected ${history.title}"
                }

                override fun onHistoryDeleted(history: History) {
                    calls += "deleted ${history.title}"
                }
            })
        }
        val parent = FrameLayout(ApplicationProvider.getApplicationContext<Application>())
        // buildView creates the row's view from the model; binding then fills the holder, which is
        // cast to SearchHistorySuggestHolder to reach its close view.
        val row = EpoxyViewHolder(parent, model.buildView(parent), false)
        row.bind(model, null, emptyList(), 0)
        val holder = row.holder as SearchHistorySuggestModel.SearchHistorySuggestHolder

        // The close icon is clicked first; had its click also reached the row's listener, the list
        // would hold an extra "selected sofa" and the check would fail.
        holder.close.performClick()
        holder.itemView.performClick()
        assertEquals(listOf("deleted sofa", "selected sofa"), calls)
    }
}
