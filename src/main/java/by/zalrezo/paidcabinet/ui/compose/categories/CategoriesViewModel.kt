/*
 * Keeps the category and subcategory picker state in one StateFlow that the screen observes, and
 * changes it only through actions passed to handleCategoriesScreenActions. Opening the categories
 * dialog also starts a load through PaidCabinetInteractor, which fetches only while the category
 * list is still empty. A failed load closes the dialog and stores a retryAction that repeats the
 * load. Every change copies the previous state, so fields a step does not name keep their values.
 */
package by.zalrezo.paidcabinet.ui.compose.categories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import by.zalrezo.category.model.Category
import hg.PaidCabinetInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import vg.CategoriesScreenAction
import vg.CategoriesScreenState

internal class CategoriesViewModel(
    private val paidCabinetInteractor: PaidCabinetInteractor
) : ViewModel() {

    /**
     * Private mutable source of the screen state; only this class writes to it, while the screen
     * reads the read-only view below.
     */
    private val _categoriesScreenState: MutableStateFlow<CategoriesScreenState> =
        MutableStateFlow(CategoriesScreenState())
    val categoriesScreenState: StateFlow<CategoriesScreenState> =
        _categoriesScreenState.asStateFlow()

    private fun categoriesSelectCategory(category: Category.ParentCategory) {
        // Both values are read before update, so the comparison below uses the selection as it was
        // before this call; for example, with A and subcategory X selected, choosing A again keeps
        // X, while choosing B sets an empty child category.
        val currentCategory = _categoriesScreenState.value.selectedCategory
        val currentSubcategory = _categoriesScreenState.value.selectedSubcategory
        _categoriesScreenState.update {
            // The chosen subcategory survives only when the same category is picked again
            val newSubcategory =
                if (currentCategory == category) currentSubcategory else Category.ChildCategory.empty()
            it.copy(
                isCategoriesDialogOpen = false,
                selectedCategory = category,
                selectedSubcategory = newSubcategory
            )
        }
    }

    private fun categoriesSelectSubcategory(category: Category.ChildCategory) {
        _categoriesScreenState.update {
            it.copy(
                isSubcategoriesDialogOpen = false,
                selectedSubcategory = category
            )
        }
    }

    private fun categoriesOpenSubcategoriesDialog() {
        _categoriesScreenState.update {
            it.copy(
                isSubcategoriesDialogOpen = true
            )
        }
    }

    /**
     * The request runs in viewModelScope, so it is cancelled together with the view model; because
     * the emptiness check is inside the coroutine, opening the dialog again after categories have
     * arrived starts no new request.
     */
    private fun categoriesLoad() {
        viewModelScope.launch {
            if (_categoriesScreenState.value.categories.isEmpty()) {
                // Clearing retryAction first removes any earlier retry offer while the new request
                // is running.
                _categoriesScreenState.update {
                    it.copy(retryAction = null)
                }
                val categoriesResponse =
                    paidCabinetInteractor.getCategories()
                // On failure the dialog is closed and retryAction holds a lambda that calls this
                // method again, so the screen can restart the same load.
                if (categoriesResponse.exceptionOrNull() != null) {
                    categoriesCloseCategoriesDialog()
                    _categoriesScreenState.update {
                        it.copy(
                            retryAction = { categoriesLoad() }
                        )
                    }
                }
                // A Result is either a success or a failure, so only one of these two branches
                // runs, and getOrThrow does not throw here because isSuccess was checked.
                if (categoriesResponse.isSuccess) {
                    _categoriesScreenState.update {
                        it.copy(
                            categories = categoriesResponse.getOrThrow().categories
                        )
                    }
                }
            }
        }
    }

    /**
     * The dialog flag is set before the load starts, so the dialog shows at once; a failed load
     * later sets it back to false.
     */
    private fun categoriesOpenCategoriesDialog() {
        _categoriesScreenState.update {
            it.copy(
                isCategoriesDialogOpen = true
            )
        }
        categoriesLoad()
    }

    private fun categoriesCloseSubcategoriesDialog() {
        _categoriesScreenState.update {
            it.copy(
                isSubcategoriesDialogOpen = false
            )
        }
    }

    private fun categoriesCloseCategoriesDialog() {
        _categoriesScreenState.update {
            it.copy(
                isCategoriesDialogOpen = false
            )
        }
    }

    /**
     * Single entry point for the screen: each action branch calls one private step that changes
     * the state.
     */
    fun handleCategoriesScreenActions(action: CategoriesScreenAction) {
        when (action) {
            is CategoriesScreenAction.SelectCategory -> {
                categoriesSelectCategory(action.category)
            }

            is CategoriesScreenAction.SelectSubcategory -> {
                categoriesSelectSubcategory(action.subcategory)
            }

            CategoriesScreenAction.OpenCategoriesDialog -> {
                categoriesOpenCategoriesDialog()
            }

            CategoriesScreenAction.CloseCategoriesDialog -> {
                categoriesCloseCategoriesDialog()
            }

            CategoriesScreenAction.OpenSubcategoriesDialog -> {
                categoriesOpenSubcategoriesDialog()
            }

            CategoriesScreenAction.CloseSubcategoriesDialog -> {
                categoriesCloseSubcategoriesDialog()
            }
        }
    }
}
