/*
 * Fetches the promotion products for a list of ids in one request and maps each product to a
 * display row with an icon, a localized name, a converted price and a promotion type. The response
 * metadata supplies the exchange ratio and the request id that every row shares. A product that
 * lacks a localized name, an icon, a summed price or a converted price is dropped. The work runs
 * on the IO dispatcher and emits the full list once.
 */
package by.zalrezo.newdesign.myads.ui.ads.domain

import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.mediator.api.vas.getSourceName
import by.zalrezo.sharedmodels.entity.vas.VasType
import by.zalrezo.vasapi.VasApi
import by.zalrezo.vasapi.model.MultiProductBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import app.device.LocaleSource
import pricing.AdTotalPriceCalculator
import pricing.CurrencyConverter

class GetMultiVasCostUseCase(
    private val vasApi: VasApi,
    private val appLocale: LocaleSource,
    private val getMultiPrice: AdTotalPriceCalculator,
    private val convertRubleToKufUseCase: CurrencyConverter,
    private val dispatcher: DispatcherProvider,
) {
    fun getCost(list: List<Long>): Flow<List<MultiSelectionInfo>> {
        // An empty id list emits a single empty list without any network call.
        if (list.isEmpty()) return flowOf(emptyList())

        return flow {
            val products = vasApi.getProducts(
                MultiProductBody(list),
                ComesFrom.MyAds().getSourceName()!!,
            ).let {
                // The response is paired with its product list so that each mapped product can
                // read the shared meta; a null product list yields no rows.
                listOfNotNull(it to (it.products ?: emptyList()))
            }.flatMap { (meta, list) ->
                list.mapNotNull { response ->
                    val name = response.name.localizeString(appLocale) ?: return@mapNotNull null
                    val icon = response.params.icon ?: return@mapNotNull null
                    val bynToKufRatio = meta.meta.bynToKufRatio.toFloat()
                    val rublePrice = getMultiPrice.sumAdPrices(response) ?: return@mapNotNull null
                    // The ruble total is converted with the metadata ratio and then formatted with
                    // a fixed currency suffix.
                    val kufPrice = convertRubleToKufUseCase.convertPrice(rublePrice, bynToKufRatio)
                        ?: return@mapNotNull null

                    MultiSelectionInfo(
                        icon = icon,
                        title = name,
                        price = "$kufPrice куф.",
                        vasType = resolveVasType(response.subType),
                        vasSubtype = response.subType,
                        productID = response.id,
                        requestId = meta.requestId,
                    )
                }
            }
            emit(products)
        }.flowOn(dispatcher.io)
    }

    fun resolveVasType(subtype: String?) : VasType {
        return when {
            subtype == null -> VasType.NO_VAS
            // The checks run in order and match by substring, so a subtype containing both the
            // BUMP and VIP titles resolves to BUMP.
            subtype.contains(VasType.BUMP.title) -> VasType.BUMP
            subtype.contains(VasType.VIP.title) -> VasType.VIP
            subtype.contains(VasType.HIGHLIGHT.title) -> VasType.HIGHLIGHT
            else -> VasType.NO_VAS
        }
    }
}
