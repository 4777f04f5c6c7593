package rateusdata

import javax.inject.Inject

/**
 * Injected into RateUsDialog by DaggerRateUsComponent; the dialog reads nothing from it.
 */
class RateUsRepository @Inject constructor()
