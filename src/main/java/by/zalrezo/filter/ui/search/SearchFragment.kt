/*
 * Hosts the search screen as a Compose view inside a fragment and connects it to SearchVM.
 * onCreate injects the view-model factory, initializes the VM for the filter type read from the
 * arguments, and routes Back to dismiss. onViewCreated collects the VM's close and region-change
 * flows for the view's lifetime. dismiss is the single exit: it calls the widget's listener when
 * one is set and otherwise pops the fragment itself. The composables below render the VM's search
 * form as rows, and each row passes its click to the matching VM handler.
 */
package by.zalrezo.filter.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.di4.fragmentDependencies
import app.navigation.FilterConfig.FilterType
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.widgets.checkbox.ZalrezoLabelCheckBox
import by.zalrezo.compose.ui.theme.widgets.ZalrezoComposeViewSimple as createSimpleComposeView
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoTextInputSimple
import by.zalrezo.filter.data.SearchForm
import by.zalrezo.filter.filter.getFilterTypeFromBundle
import by.zalrezo.filter.filter.putFilterTypeToBundle
import by.zalrezo.resources.R
import changeregion.ChangeRegionDialogFragmentCompose
import filter.di.DaggerFilterComponent
import filter.di.FilterDependencies as FilterFeatureDependencies
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import search.suggestions.SearchQuerySuggestionView
import search.suggestions.SuggestionWithRegionView

/**
 * The search screen the search widget lays over the current content: a query field and the search
 * form the VM loads for it. Submitting the query or choosing a suggestion applies it to the filter
 * and closes the screen. The widget removes the screen's holder view once it is told the screen
 * has gone.
 */
class SearchFragment : Fragment() {

    /** Asked to take the screen off: the search widget pops it and removes its holder view. */
    interface DismissListener {
        fun onDismiss()
    }

    /**
     * Filled by DaggerFilterComponent in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Kept only in memory and cleared in onDestroy; while it is null, dismiss pops the back stack
     * itself.
     */
    private var dismissListener: DismissListener? = null

    /** The filter the search works on, read back from the arguments newInstance wrote. */
    val filterType: FilterType by lazy {
        // Lazy, so the arguments are read on first use, after newInstance or the system has set
        // them.
        arguments.getFilterTypeFromBundle()
    }

    private val viewModel: SearchVM by lazy {
        // Lazy because the factory exists only after injection; ViewModelProvider gives the same
        // SearchVM to a fragment recreated after a configuration change.
        ViewModelProvider(this, viewModelFactory)[SearchVM::class.java]
    }

    /**
     * Called by the widget; the listener is held until onDestroy.
     */
    fun setDismissListener(listener: DismissListener) {
        dismissListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // viewModelFactory is lateinit and viewModel reads it, so injection runs first.
        DaggerFilterComponent.factory()
            .create(fragmentDependencies().get(FilterFeatureDependencies::class.java) as FilterFeatureDependencies)
            .inject(this)
        super.onCreate(savedInstanceState)
        // SearchVM.init ignores repeat calls, so a retained VM keeps its running subscription when
        // the fragment is recreated.
        viewModel.init(filterType)
        // Back closes the screen through the widget, which also removes the holder view.
        requireActivity().onBackPressedDispatcher.addCallback(this) { dismiss() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The whole UI is Compose; SearchScreen gets the VM and the filter type directly.
        return createSimpleComposeView {
            SearchScreen(viewModel, filterType)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collected in the view's lifecycle scope, so collection stops with the view. The VM's
        // close channel is conflated, so a close sent while no view is collecting waits for the
        // next collector.
        viewModel.closeEvents.onEach {
            dismiss()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Each region the VM reports opens the region dialog in the child fragment manager; the
        // user's two answers go back through confirmRegion.
        viewModel.regionChanges.onEach { location ->
            ChangeRegionDialogFragmentCompose.show(childFragmentManager, location) { dontAskAgain, changeRegion ->
                viewModel.confirmRegion(dontAskAgain, changeRegion)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Back and a close event can both arrive; this flag stops the second one from popping another
     * entry.
     */
    private var isDismissed = false

    /**
     * Runs once: the listener pops this screen from the back stack. A screen recreated by the
     * system has no listener and pops itself.
     */
    private fun dismiss() {
        if (isDismissed) return
        isDismissed = true
        // onDismiss returns Unit, which is never null, so popBackStack runs only when no listener
        // is set.
        dismissListener?.onDismiss() ?: parentFragmentManager.popBackStack()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the listener keeps the destroyed fragment from holding on to the widget.
        dismissListener = null
    }

    companion object {
        fun newInstance(filterType: FilterType): SearchFragment {
            val args = Bundle()
            // The filter type goes into the arguments, which the system keeps when it recreates
            // the fragment, so filterType can be read again after recreation.
            args.putFilterTypeToBundle(filterType)
            return SearchFragment().apply { arguments = args }
        }
    }
}

@Composable
private fun SearchScreen(viewModel: SearchVM, filterType: FilterType) {
    // Null until the first form loads; until then the list below is empty.
    val searchForm by viewModel.searchForm.collectAsState()
    // rememberSaveable keeps the typed text across recreation; the VM's query only supplies the
    // starting value.
    var query by rememberSaveable { mutableStateOf(viewModel.query) }
    // The market filter gets its own placeholder text; every other filter type uses the general
    // one.
    val hint = if (filterType == FilterType.MarketFilterKind) {
        R.string.search_adverts_zalrezo_market
    } else {
        R.string.search_adverts
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ZalrezoTheme.colors.background.primary)
    ) {
        // Each edit updates the local state and asks the VM for a new form; the keyboard's search
        // action submits the current text.
        ZalrezoTextInputSimple(
            value = query,
            onValueChange = {
                query = it
                viewModel.onQueryChanged(it)
            },
            modifier = Modifier.padding(16.dp),
            placeholder = stringResource(hint),
            clearable = true,
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { viewModel.onSearchSubmitted(query) }),
        )
        // weight(1f) gives the list all the height left below the input field.
        LazyColumn(modifier = Modifier.weight(1f)) {
            // orEmpty turns a missing form into an empty list.
            items(searchForm?.items.orEmpty()) { item ->
                SearchFormRow(item, filterType, viewModel)
            }
        }
    }
}

@Composable
private fun SearchFormRow(item: SearchForm.SearchFormItem, filterType: FilterType, viewModel: SearchVM) {
    // Maps each form item type to its row, and each row sends its click to the VM handler for that
    // type.
    when (item) {
        is SearchForm.SearchFormItem.SearchQuerySuggestion ->
            SearchQuerySuggestionView(item, filterType) { viewModel.onSuggestionClick(it) }

        is SearchForm.SearchFormItem.SearchQuerySuggestionWithRegion ->
            SuggestionWithRegionView(item) { viewModel.onRegionSuggestionClick(it) }

        is SearchForm.SearchFormItem.History ->
            SearchTextRow(item.title, item.subtitle) { viewModel.onHistoryClick(item) }

        is SearchForm.SearchFormItem.OtherCategory ->
            SearchTextRow(item.category, null) { viewModel.onOtherCategoryClick(item) }

        is SearchForm.SearchFormItem.RecommendedCategory ->
            SearchTextRow(item.title, item.path) { viewModel.onRecommendedCategoryClick(item) }

        is SearchForm.SearchFormItem.SearchByTitle ->
            ZalrezoLabelCheckBox(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                labelText = stringResource(R.string.filter_search_by_title),
                checked = item.isChecked,
                onCheckedChange = { viewModel.onSearchByTitleChecked(it) },
            )

        is SearchForm.SearchFormItem.SearchHistoryTitle ->
            SearchTitle(stringResource(item.res))

        is SearchForm.SearchFormItem.Title ->
            SearchTitle(item.data.title)

        is SearchForm.SearchFormItem.Simple ->
            Spacer(modifier = Modifier.height(8.dp))

        // PlaceholderItem and ErrorItem are single objects, so they are matched by equality rather
        // than by is.
        SearchForm.SearchFormItem.PlaceholderItem ->
            SearchTitle(stringResource(R.string.filter_nothing_found))

        SearchForm.SearchFormItem.ErrorItem ->
            SearchTitle(stringResource(R.string.error_general))

        // The search screen shows no category chips.
        is SearchForm.SearchFormItem.ChipsItem -> Unit
    }
}

/**
 * Shows a section header or a status text in the secondary text colour.
 */
@Composable
private fun SearchTitle(text: String) {
    ZalrezoText(
        text = text,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        color = ZalrezoTheme.colors.text.neutral.secondary,
    )
}

/**
 * clickable is applied before padding, so the tap area includes the padding.
 */
@Composable
private fun SearchTextRow(title: String, subtitle: String?, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        ZalrezoText(text = title)
        // An empty subtitle is dropped just like a null one, which leaves a single-line row.
        if (!subtitle.isNullOrEmpty()) {
            ZalrezoText(text = subtitle, color = ZalrezoTheme.colors.text.neutral.secondary)
        }
    }
}
