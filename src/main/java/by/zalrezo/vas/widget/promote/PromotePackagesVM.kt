/*
 * Loads promote packages for a category and company flag and publishes the result through state as
 * Loading, Empty or Data. init decides whether its inputs changed enough to fetch again, stores
 * them, and starts a load in viewModelScope. retry repeats the fetch with the stored inputs. The
 * selected package is passed unchanged into Data for the view.
 */
package by.zalrezo.vas.widget.promote

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import by.zalrezo.core.android.arch.BaseViewModel
import by.zalrezo.mediator.widget.PromotePackagesWidget

import bt.PromotePackagesConverter
import vq.PromotePackagesRepository

import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class PromotePackagesVM(
	private val promotePackagesRepository: PromotePackagesRepository,
	private val promotePackagesConverter: PromotePackagesConverter
) : BaseViewModel() {
	@StabilityInferred(parameters = 0)
	sealed class PromoteState {
		@StabilityInferred(parameters = 0)
		object Loading : PromoteState()

		@StabilityInferred(parameters = 0)
		object Empty : PromoteState()

		@StabilityInferred(parameters = 0)
		data class Data(
			val promotePackages: List<PromotePackagesWidget.PromotePackage>,
			val selectedPromotePackage: PromotePackagesWidget.PromotePackage?
		) : PromoteState()
	}

	val state: MutableLiveData<PromoteState> = MutableLiveData()

	/**
	 * -1 stands for "nothing loaded yet", so the first init with any other category triggers a
	 * fetch.
	 */
	private var categoryId: Int = -1
	private var isCompany: Boolean = false
	private var selectedPromotePackage: PromotePackagesWidget.PromotePackage? = null

	private fun loadPromotePackages(selectedPromotePackage: PromotePackagesWidget.PromotePackage?) {
		viewModelScope.launch {
			// postValue lets the coroutine publish from any thread. Empty covers a failed response
			// as well as a null or empty type list.
			state.postValue(PromoteState.Loading)
			val result =
				promotePackagesRepository.getPackagePaymentMethods(categoryId, isCompany)

			val data = result.data
			val types = data?.types
			if (data?.isOk() == true && !types.isNullOrEmpty()) {
				val promotePackages = promotePackagesConverter.convert(types, true)
				state.postValue(PromoteState.Data(promotePackages, selectedPromotePackage))
			} else {
				state.postValue(PromoteState.Empty)
			}
		}
	}

	fun init(categoryId: Int, isCompany: Boolean, selectedPromotePackage: PromotePackagesWidget.PromotePackage?) {
		// Same category: reload only if the company flag changed and packages are already shown
		if (this.categoryId == categoryId) {
			// Example: after init(5, false, a), a call to init(5, true, b) reloads only if state
			// already holds Data with packages. A call to init(5, false, b) returns here, and b is
			// not stored.
			if (this.isCompany == isCompany) return
			val promotePackages = (state.value as? PromoteState.Data)?.promotePackages
			if (promotePackages.isNullOrEmpty()) return
		}

		this.categoryId = categoryId
		this.isCompany = isCompany
		this.selectedPromotePackage = selectedPromotePackage
		loadPromotePackages(selectedPromotePackage)
	}

	fun retry() {
		loadPromotePackages(selectedPromotePackage)
	}
}
