/*
 * Turns the backend ribbon list into a map from ribbon code to UI Ribbon and keeps it for the life
 * of this instance. Work runs on the IO dispatcher. A volatile field read twice around a mutex
 * makes concurrent first callers share one load. On a non-cancellation error, the error is logged
 * and the built-in defaults are stored in the same field, so later calls return the defaults
 * without trying the backend again.
 */
package by.zalrezo.ribbons.interactor

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.re.ui.R as UiR
import by.zalrezo.resources.R as ResourcesR
import by.zalrezo.ribbons.R
import by.zalrezo.ribbons.backend.RibbonsApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.ErrorLogger
import app.ribbons.ui.Ribbon

class RibbonsInteractor(
    private val ribbonsApi: RibbonsApi,
    private val colorParser: ColorParser,
    private val dispatchers: DispatcherProvider
) {

    @Volatile private var cachedRibbons: Map<String, Ribbon>? = null
    private val mutex = Mutex()

    // Loaded once and cached; falls back to the built-in ribbons when the request fails.
    suspend fun getRibbons(): Map<String, Ribbon> {
        return withContext(dispatchers.io) {
            // The fast path reads without locking. The second check inside the lock lets callers
            // that queued during a load reuse its result instead of requesting again.
            cachedRibbons ?: mutex.withLock {
                cachedRibbons ?: try {
                    // Duplicate codes keep the later ribbon. An exception thrown while mapping any
                    // ribbon, not only from the request, also ends in the fallback.
                    cachedRibbons = ribbonsApi.getRibbons().ribbons.associate { ribbon ->
                        ribbon.code to Ribbon.fromBeRibbon(ribbon, colorParser)
                    }
                    cachedRibbons!!
                } catch (e: CancellationException) {
                    // Rethrown so that cancelling the caller stops the load instead of caching the
                    // defaults.
                    throw e
                } catch (e: Exception) {
                    ErrorLogger.logError(e)
                    createDefaultRibbons().also { cachedRibbons = it }
                }
            }
        }
    }

    /**
     * Each key equals its ribbon's type. Label is null and labelResId points to a string resource;
     * all use white label text.
     */
    private fun createDefaultRibbons(): Map<String, Ribbon> = mapOf(
        "ribbons_bomb" to Ribbon(
            type = "ribbons_bomb",
            color = R.color.ribbon_bomb,
            labelColor = UiR.color.white,
            label = null,
            labelResId = ResourcesR.string.ribbon_bomb
        ),
        "ribbons_promo" to Ribbon(
            type = "ribbons_promo",
            color = R.color.ribbon_promo,
            labelColor = UiR.color.white,
            label = null,
            labelResId = ResourcesR.string.ribbon_promo
        ),
        "ribbons_discount" to Ribbon(
            type = "ribbons_discount",
            color = R.color.ribbon_discount,
            labelColor = UiR.color.white,
            label = null,
            labelResId = ResourcesR.string.ribbon_discount
        ),
        "ribbons_bestseller" to Ribbon(
            type = "ribbons_bestseller",
            color = R.color.ribbon_bestseller,
            labelColor = UiR.color.white,
            label = null,
            labelResId = ResourcesR.string.ribbon_bestseller
        ),
        "ribbons_urgent" to Ribbon(
            type = "ribbons_urgent",
            color = R.color.ribbon_urgent,
            labelColor = UiR.color.white,
            label = null,
            labelResId = ResourcesR.string.ribbon_urgent
        ),
        "ribbons_gift" to Ribbon(
            type = "ribbons_gift",
            color = R.color.ribbon_gift,
            labelColor = UiR.color.white,
            label = null,
            labelResId = ResourcesR.string.ribbon_gift
        )
    )

}
