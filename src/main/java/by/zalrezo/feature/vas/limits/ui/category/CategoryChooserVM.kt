package by.zalrezo.feature.vas.limits.ui.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import by.zalrezo.category.interactor.CategoriesInteractor
import by.zalrezo.category.model.Category
import by.zalrezo.re.core.arch.BaseViewModel
import by.zalrezo.re.core.rx.SchedulersProvider

/**
 * The limits' category chooser: loads the category tree (state: loading, error, the parent
 * categories) and passes on the category the user picks (selectedCategory: a parent drills down
 * to its children, a child ends the choice).
 */
class CategoryChooserVM(
    private val schedulersProvider: SchedulersProvider,
    private val categoriesInteractor: CategoriesInteractor
) : BaseViewModel() {

    sealed class ViewState {
        object LoadingState : ViewState()
        class ErrorState(val error: Throwable) : ViewState()
        class LoadedState(val categories: List<Category>) : ViewState()
    }

    private val stateData = MutableLiveData<ViewState>()

    private val selectedCategoryData = MutableLiveData<Category>()

    val state: LiveData<ViewState> = stateData

    val selectedCategory: LiveData<Category> = selectedCategoryData

    fun loadCategories() {
        stateData.value = ViewState.LoadingState
        unsubscribeOnDestroy(
            categoriesInteractor.getCategories()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe(
                    { stateData.value = ViewState.LoadedState(it) },
                    { stateData.value = ViewState.ErrorState(it) }
                )
        )
    }

    fun onCategoryChosen(category: Category) {
        selectedCategoryData.value = category
    }
}
