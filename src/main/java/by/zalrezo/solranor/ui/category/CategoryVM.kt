/*
 * Loads categories for the category screen and publishes them through state: showCategories emits
 * Loading, then Data with the fetched list or Error with any thrown exception, while
 * getBookingCategory suspends callers while it looks up one parent entry on the IO dispatcher.
 */
package by.zalrezo.solranor.ui.category

import androidx.lifecycle.MutableLiveData
import by.zalrezo.solranor.interactor.GetCategoriesInteractor
import by.zalrezo.solranor.ui.category.data.CategoryEntity
import by.zalrezo.solranor.ui.category.data.ParentEntity
import by.zalrezo.core.android.arch.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CategoryVM(
        private val getCategoriesInteractor: GetCategoriesInteractor
) : BaseViewModel() {
    val state: MutableLiveData<UiState> = MutableLiveData()

    sealed class UiState {
        data class Error(val error: Throwable) : UiState()
        data class Data(val categories: List<CategoryEntity>) : UiState()
        object Loading : UiState()
    }

    /**
     * Runs the lookup on Dispatchers.IO with the fixed id 25000 and returns what the interactor
     * gives, null included.
     */
    suspend fun getBookingCategory(): ParentEntity? {
        return withContext(Dispatchers.IO) {
            getCategoriesInteractor.getParentCategory(25000)
        }
    }

    fun showCategories(parent: ParentEntity) = scope.launch {
        try {
            state.value = UiState.Loading
            // toInt keeps only the low 32 bits of the Long id.
            val categories = getCategoriesInteractor.getCategories(parent.value.toInt())
            state.value = UiState.Data(categories)
        } catch (ex: Exception) {
            state.value = UiState.Error(ex)
        }
    }
}
