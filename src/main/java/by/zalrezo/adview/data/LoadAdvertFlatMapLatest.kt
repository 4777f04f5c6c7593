/*
 * Turns one advert lookup result into a stream of screen states. A not-found result yields a
 * single empty state. A success starts many repository observers whose outputs are written into
 * slots in the repository, and each write is followed by a fresh state built from all slots. The
 * repository is the shared mutable store: one item updates one slot, then buildState reads every
 * current slot, so each emitted state carries the latest value from every source. Before the
 * merged sources are collected, the advert is stored and the buy button and user info are loaded
 * together.
 */
package by.zalrezo.adview.data

import adview.models.BuyButtonModel
import app.delivery4.DeliveryStatus
import model.AdModel
import by.zalrezo.adview.data.interactor.BuyWithThisProductInteractor
import by.zalrezo.adview.data.interactor.GetAdvertUseCase
import by.zalrezo.adview.data.interactor.GetBookingDataInteractor
import by.zalrezo.adview.data.interactor.GetZalrezoMarketAdvertsInteractor
import by.zalrezo.adview.data.interactor.GetMessageTemplatesInteractor
import by.zalrezo.adview.data.interactor.GetRatingInteractor
import by.zalrezo.adview.data.interactor.GetReplyTimeUseCase
import by.zalrezo.adview.data.interactor.GetVasRecommendationUseCase
import by.zalrezo.adview.data.interactor.SimilarAdvertsRepository
import by.zalrezo.adview.ui.AdViewVM
import by.zalrezo.delivery.legacy.integrations.AdDeliveryInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart

/**
 * Holds the repository that serves as both data source and state store, plus the analytics object
 * passed into every built state.
 */
class LoadAdvertFlatMapLatest(private val repository: AdvertRepository, private val screenAnalytics: AdViewVM.ScreenAnalytics) {

    /**
     * Suspends until the inner flow completes or is cancelled, and re-emits every state it builds
     * into collector.
     */
    suspend operator fun invoke(
        it: GetAdvertUseCase.AdvertState,
        collector: FlowCollector<AdvertRepository.AdvertState>
    ) {
        flow<AdvertRepository.AdvertState> {
            when (it) {
                is GetAdvertUseCase.AdvertState.Success -> {
                    // params feeds almost every observer. Only booking takes a flag from it, and
                    // some observers take the advert instead.
                    val params = it.value
                    // merge collects all sources concurrently, so the order between their items is
                    // not fixed. flowOn moves only this merged upstream to the io dispatcher, so
                    // onStart and state building run in the collector's context.
                    merge(
                        repository.observeFavorite(params),
                        repository.observeHistory(params),
                        repository.observeSimilar(params, it.advert),
                        repository.observeRecommendations(params, recommendations = true),
                        repository.observeReplyTime(params),
                        repository.observeBooking(it.value.isServices),
                        repository.observeTemplates(params),
                        repository.observeVas(it.advert),
                        repository.observeMarket(params),
                        repository.observeRating(params),
                        repository.observeDelivery(params),
                        repository.observeChat(params),
                        repository.observeAdvertViews(it.advert),
                        repository.observeBookingData(params),
                        repository.observeBuyWithThisProduct(params),
                        repository.observeBasket(params),
                    ).flowOn(repository.dispatchers.io).onStart {
                        // Stored before anything else, so every later buildState call sees this
                        // advert.
                        repository.setAdvert(params)

                        // The merged sources start only after this combined collection finishes.
                        // combine calls its transform only once both flows have emitted, and again
                        // whenever either emits a new value.
                        combine(
                            repository.observeBuyButton(params),
                            repository.observeUserInfo(params.accountId)
                        ) { buyButtonData, userInfoModel ->
                            repository.setUserInfo(userInfoModel)
                            // This slot is also written by the BuyButtonData branch below, so
                            // whichever write comes last wins.
                            repository.setBuyButtonData(buyButtonData)
                            // Any value makes the collector below rebuild the state
                            emit(Any())
                        }.collect()
                    }.collect {
                        // An item that matches no branch, such as the marker emitted above,
                        // changes no slot but still triggers a rebuild below.
                        when (it) {
                            is BuyButtonModel.BuyButtonData -> repository.setBuyButtonData(it)
                            is AdViewItem.PaymentsAndDelivery -> repository.setPaymentsAndDelivery(it)
                            is DeliveryStatus -> repository.setDeliveryInfo(
                                AdDeliveryInfo(
                                    repository.accountInfo,
                                    it
                                )
                            )
                            is AdModel -> repository.setAdModel(it)
                            is SimilarAdvertsRepository.Result -> when (it.type) {
                                // PRO results go to their own slot, and every other type goes to
                                // the general similar slot.
                                SimilarAdvertsRepository.SimilarAdvertsType.PRO -> repository.setProSimilarAdverts(it)
                                else -> repository.setSimilarAdverts(it)
                            }
                            is GetZalrezoMarketAdvertsInteractor.AdvertsResult -> repository.setMarketAdverts(it)
                            is GetBookingDataInteractor.BookingData -> repository.setBookingData(it)
                            is GetRatingInteractor.Rating -> repository.setRating(it)
                            is GetMessageTemplatesInteractor.TemplatesResult -> repository.setMessageTemplates(it)
                            is BuyWithThisProductInteractor.Data -> repository.setBuyWithThisProduct(it)
                            is GetReplyTimeUseCase.ReplyTimeResult -> repository.setReplyTime(it.replyTime)
                            is GetVasRecommendationUseCase.VasRecommendationResult -> repository.setVasRecommendations(it.recommendations)
                        }

                        // A state is rebuilt after every single item, so a burst of N source
                        // updates yields N states.
                        val finalData = repository.buildState(
                            params,
                            repository.currentBuyButton(),
                            repository.currentUserInfo(),
                            repository.currentRating(),
                            repository.currentReplyTime(),
                            repository.currentMarketAdverts(),
                            repository.currentBooking(),
                            repository.currentTemplates(),
                            repository.currentBuyWithThis(),
                            repository.currentDelivery(),
                            screenAnalytics,
                            repository.currentSimilar(),
                            repository.currentVas()
                        )
                        // The ids of the built state are cached as a mutable copy before that
                        // state is emitted.
                        repository.setCachedAdvertIds(finalData.ids.toMutableList())
                        emit(finalData)
                    }
                }
                is GetAdvertUseCase.AdvertState.NotFound -> emit(AdvertRepository.AdvertState.EmptyState)
            }
        }.collect {
            // Forwards each built or empty state to the caller's collector, in order.
            collector.emit(it)
        }
    }
}
