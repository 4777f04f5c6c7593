/*
 * Shows a bottom sheet of radio-button choices built from CheckedValue items passed in the
 * arguments, optionally with a search field that filters them by title. newInstance packs the
 * title, items, search flag and optional theme into the arguments, and the lazy properties read
 * them back. onViewCreated creates the controller and gives it the full list. A query goes from
 * onSearchQueryChanged through searchProcessor to filterItems, which replaces the controller's
 * list. Picking an item marks it in the controller, calls the listener registered with
 * onSelectValue and dismisses the sheet.
 */
package by.zalrezo.re.ui.widget.bottomsheet

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.adapter.RadioButtonsController
import by.zalrezo.re.ui.data.CheckedValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import search.SearchProcessor

class BottomSheetRadioButtonsFragment : BaseBottomSheetFragment(), RadioButtonsController.RadioButtonsListener {

    /**
     * Created in onViewCreated; filterItems and onValueSelected use it, so they must not run
     * before the view exists.
     */
    private lateinit var radiobuttonsButtonsController: RadioButtonsController
    private val recycler: RecyclerView by bindView(R.id.recycler)

    /**
     * Holds the unfiltered list for the fragment's lifetime; filtering always starts again from
     * it. With no arguments it is an empty list.
     */
    internal val values by lazy {
        arguments?.getParcelableArrayList<CheckedValue<*>>(KEY_VALUES) ?: ArrayList()
    }

    private val isSearchEnabled: Boolean by lazy {
        arguments?.getBoolean(KEY_IS_SEARCH_ENABLED) ?: false
    }

    private var onSelectValueListener: ((CheckedValue<*>) -> Unit)? = null

    override val layout get() = R.layout.view_bottomsheet_radiobuttons

    override val title get() = arguments?.getString(KEY_TITLE) ?: ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A searchable list is made full height and scroll-locked, so the sheet stays put while
        // the filtered list changes length.
        if (isSearchEnabled) {
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            isScrollLocked = true
        }
    }

    override fun onSearchQueryChanged(query: String?) {
        // The controller keeps the query itself; the list is filtered when searchProcessor
        // handles it.
        fragmentScope.launch { searchProcessor.submit(query) }
    }

    /**
     * Returns this so it can be chained after newInstance. The listener lives only in this field,
     * not in the arguments, so a recreated fragment has none.
     */
    fun onSelectValue(onSelectValueListener: (CheckedValue<*>) -> Unit): BottomSheetRadioButtonsFragment {
        this.onSelectValueListener = onSelectValueListener
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        radiobuttonsButtonsController = RadioButtonsController(this, isSearchEnabled, null)
        recycler.adapter = radiobuttonsButtonsController.adapter
        radiobuttonsButtonsController.values = values.toMutableList()
    }

    override fun onValueSelected(checkedValue: CheckedValue<*>) {
        radiobuttonsButtonsController.selectValue(checkedValue)
        onSelectValueListener?.invoke(checkedValue)
        dismiss()
    }

    private val searchProcessor = object : SearchProcessor() {
        override suspend fun process(input: CharSequence?) {
            filterItems(input?.toString())
        }
    }

    /**
     * The filtering runs on Dispatchers.Default, and the result is handed to the controller back
     * in fragmentScope's context. A null query restores every item. An empty query also keeps
     * every item, since every title contains "". For example, "Mi" becomes "mi" and matches
     * "Minsk" but not "Gomel".
     */
    private suspend fun filterItems(query: String?) {
        fragmentScope.launch {
            val filteredValues = withContext(Dispatchers.Default) {
                if (query == null) {
                    values.toMutableList()
                } else {
                    val lowerQuery = query.lowercase()
                    values.filter { it.title.lowercase().contains(lowerQuery) }
                }
            }

            radiobuttonsButtonsController.values = filteredValues.toMutableList()
        }
    }

    companion object Factory {
        private const val KEY_VALUES = "KEY_VALUES"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_IS_SEARCH_ENABLED = "KEY_IS_SEARCH_ENABLED"

        fun newInstance(
            title: String,
            values: List<CheckedValue<*>>,
            isSearchEnabled: Boolean,
            theme: Int? = null
        ): BottomSheetRadioButtonsFragment = BottomSheetRadioButtonsFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(KEY_VALUES, ArrayList(values))
                putString(KEY_TITLE, title)
                putBoolean(KEY_IS_SEARCH_ENABLED, isSearchEnabled)
                // The theme is stored only when given.
                theme?.let { putInt("KEY_THEME", it) }
            }
        }
    }
}
