/*
 * Refreshes the map's points in MapVM in one of two ways. It either rebuilds them from the adverts
 * already held or loads adverts for a bounding box from the ads repository. The cached path runs
 * when useCachedValues is set or no box is given, and it acts only if pointsData holds a
 * PointsState. The loading path publishes the loading flag, errors, the result summary and the
 * points through MapVM's data holders.
 */
package by.zalrezo.map.ui

import analytics.mapping.formatPriceRange
import by.zalrezo.core.android.arch.Resource
import filter.state.FilterGeoBox
import logging.ErrorLogger
import java.util.concurrent.CancellationException
import bravimex.FilterQueryComposer
import ads.AdsResult

class UpdatePointsInternal(
        private val useCachedValues: Boolean,
        private val boundingBox: FilterGeoBox?,
        private val vm: MapVM,
        private val ignoreLocation: Boolean
) {
    suspend operator fun invoke() {
        // Either condition picks the cached path, so a null box never reaches getAdsInBox; if no
        // PointsState is loaded, nothing is published.
        if (useCachedValues || boundingBox == null) {
            // rebuild the current state from the points already loaded
            (vm.pointsData().f() as? MapVM.PointsState)?.let { state ->
                val pointsInViewBox = state.items.map { it.geoAdvert }
                val points = vm.buildPointsState(pointsInViewBox)
                vm.pointsData().n(points)
            }
        } else {
            vm.loadingData().n(true)
            val result = vm.adsRepository().getAdsInBox(boundingBox, vm.requestFlag(), ignoreLocation)
            when (result) {
                is AdsResult.Error -> {
                    // Cancelled loads are neither shown nor logged; any other error clears
                    // loading, is posted to errorData and is logged.
                    if (result.error !is CancellationException) {
                        vm.loadingData().n(false)
                        vm.errorData().n(Resource(result.error))
                        ErrorLogger.logError(result.error)
                    }
                }
                is AdsResult.Success -> {
                    // checkResult decides whether the result counts as an error, and the new
                    // ResultState below stores that verdict.
                    val hasError = vm.checkResult(result)
                    if (hasError) {
                        (vm.resultStateData().f() as? MapVM.ResultState)?.let { stateResult ->
                            if (!stateResult.checked) {
                                val tracker = vm.filterStore()
                                val category = tracker.getFilter("GENERAL")
                                val range = category?.formatPriceRange()
                                vm.analytics().track(FilterQueryComposer(vm.eventCategory(), vm.eventLabel(), range))
                            }
                        }
                    }
                    // The state is stored on the VM first and then published through the VM's
                    // getter.
                    vm.setResultState(MapVM.ResultState(result.summary, hasError))
                    vm.resultStateData().n(vm.resultState())
                    val points = vm.buildPointsState(result.points)
                    vm.pointsData().n(points)
                    // Loading is cleared only after the points are published.
                    vm.loadingData().n(false)
                }
            }
        }
    }
}
