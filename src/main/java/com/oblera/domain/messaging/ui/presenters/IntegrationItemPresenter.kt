package com.oblera.domain.messaging.ui.presenters

import android.content.Context
import android.view.View

import com.oblera.domain.messaging.actions.ConversationRequestPublisher
import com.oblera.domain.messaging.actions.LoadConversationFromDatabase
import com.oblera.domain.messaging.actions.LoadPartnerFromDatabase
import com.oblera.domain.messaging.actions.UpdateConversationRequest
import com.oblera.domain.messaging.base.ExecutionContext
import com.oblera.domain.messaging.base.Optional
import com.oblera.domain.messaging.base.time.TimeProvider
import com.oblera.domain.messaging.database.model.ConversationModel
import com.oblera.domain.messaging.database.model.PartnerModel
import com.oblera.domain.messaging.model.IntegrationProvider
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.tracking.TrackerManager
import com.oblera.domain.messaging.tracking.events.IntegrationClickedEvent
import com.oblera.domain.messaging.ui.actions.GenerateIntegrationCallbackUrl
import com.oblera.domain.messaging.ui.actions.GetIntegrationContextByName
import com.oblera.domain.messaging.ui.actions.HighlightViewDataSource
import com.oblera.domain.messaging.ui.base.Presenter
import com.oblera.domain.messaging.ui.base.executeUseCase
import com.oblera.domain.messaging.ui.integration.IntegrationClickUi
import com.oblera.domain.messaging.ui.utils.IsNetworkAvailable
import com.oblera.domain.messaging.ui.utils.MessagingIntegrationClickedProvider
import com.oblera.domain.messaging.usecases.GetIntegrationFlowUrl

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3

import timber.log.Timber

/**
 * Presenter of one integration provider button (in the input-action area, [area] 1, or the reply
 * bar, [area] 2). It shows the provider, keeps the button enabled only while the network is up,
 * the partner is not blocked and the integration is not already going on in the conversation, and
 * on a click (throttled) asks the integration flow url for the conversation and opens it: in the
 * app's own screen for the "custom" presentation style, else in the integration fragment.
 */
class IntegrationItemPresenter(
    private val isNetworkAvailable: IsNetworkAvailable,
    private val getIntegrationContextByName: GetIntegrationContextByName,
    private val getIntegrationFlowUrl: GetIntegrationFlowUrl,
    override val ui: Ui,
    private val highlightViewDataSource: HighlightViewDataSource,
    private val integrationHighlight: IntegrationHighlight,
    private val integrationClickUi: IntegrationClickUi,
    private val trackerManager: TrackerManager,
    private val generateIntegrationCallbackUrl: GenerateIntegrationCallbackUrl,
    private val integrationIconUrlExtension: String,
    private val loadConversationFromDatabase: LoadConversationFromDatabase,
    private val updateConversationRequest: UpdateConversationRequest,
    private val loadPartnerFromDatabase: LoadPartnerFromDatabase,
    private val conversationRequestPublisher: ConversationRequestPublisher,
    private val area: Int,
    private val timeToWaitBeforeEnableClickingInMilliseconds: Long,
    private val currentTime: TimeProvider,
    private val messagingIntegrationClickedProvider: MessagingIntegrationClickedProvider,
    override val executionContext: ExecutionContext = ExecutionContext.createIoMainThread(),
    override val compositeDisposable: CompositeDisposable = CompositeDisposable()
) : Presenter<IntegrationItemPresenter.Ui> {

    private var integrationProvider: IntegrationProvider? = null
    private var enableDisposable: Disposable? = null
    private var lastClickTime: Long = 0

    @JvmOverloads
    fun render(integrationProvider: IntegrationProvider, view: View? = null) {
        this.integrationProvider = integrationProvider
        ui.setDisplayName(integrationProvider.displayName ?: integrationProvider.name, integrationProvider.style)
        ui.displayIcon(integrationProvider.iconUrl, integrationProvider.customClientIcon, integrationIconUrlExtension)
        view?.let {
            highlightViewDataSource.add(area, integrationProvider.name, it)
            integrationHighlight.onIntegrationViewAvailable()
        }
        listenEnableStatus(integrationProvider)
    }

    private fun listenEnableStatus(integrationProvider: IntegrationProvider) {
        enableDisposable?.dispose()
        val conversationStatus = conversationRequestPublisher.conversationRequest()
            .switchMap { request ->
                Observable.combineLatest(
                    isNetworkAvailable.listenStatus(),
                    loadConversationFromDatabase.executeObservable(request),
                    loadPartnerFromDatabase.executeObservable(request),
                    Function3 { networkAvailable: Boolean,
                                conversation: Optional<ConversationModel>,
                                partner: Optional<PartnerModel> ->
                        networkAvailable &&
                            partner.getOrNull()?.isUnblock() != false &&
                            !hasIntegrationOngoing(conversation.getOrNull(), integrationProvider.name)
                    })
            }
        enableDisposable = executeUseCase(conversationStatus, { ui.enable(it) },
            { Timber.e(it, "IntegrationItemPresenter: status not loaded") })
    }

    private fun hasIntegrationOngoing(conversation: ConversationModel?, integrationName: String): Boolean =
        conversation?.integrationContextList
            ?.let { getIntegrationContextByName.execute(integrationName, it) } != null

    fun onIntegrationClicked(context: Context) {
        val provider = integrationProvider ?: return
        val clickTime = currentTime.getTime()
        // Clicks closer together than the wait window are dropped.
        if (clickTime - lastClickTime < timeToWaitBeforeEnableClickingInMilliseconds) return
        lastClickTime = clickTime

        val callbackUrl = generateIntegrationCallbackUrl.execute(provider.name)
        val flow = conversationRequestPublisher.conversationRequestSingle()
            .toObservable()
            .filter { it.isPresent }
            .flatMapSingle { updateConversationRequest.execute(it.get()) }
            .flatMap { request ->
                getIntegrationFlowUrl.execute(request.itemId, request.itemType, request.partnerId, provider.name)
                    .take(1)
                    .map { flowUrl -> request to flowUrl }
            }
        executeUseCase(flow, { (request, flowUrl) ->
            if (provider.presentationStyle.equals(CUSTOM_PRESENTATION_STYLE, ignoreCase = true)) {
                messagingIntegrationClickedProvider.onIntegrationClicked(context, provider.name, flowUrl, callbackUrl)
            } else {
                integrationClickUi.showIntegrationFragment(provider, provider.name, flowUrl, callbackUrl)
            }
            trackClick(provider, request, flowUrl)
        }, { Timber.e(it, "IntegrationItemPresenter: no flow url for %s", provider.name) })
    }

    private fun trackClick(provider: IntegrationProvider, request: ConversationRequest, flowUrl: String) {
        trackerManager.trackEvent(
            IntegrationClickedEvent(
                integrationName = provider.name,
                area = area,
                integrationLabel = provider.displayName,
                integrationHRef = flowUrl,
                customIcon = provider.customClientIcon,
                iconUrl = provider.iconUrl,
                isHtml = provider.isHtml,
                conversationId = request.conversationId,
                itemId = request.itemId,
                itemType = request.itemType,
                partnerId = request.partnerId
            )
        )
    }

    interface Ui : Presenter.Ui {
        fun enable(enable: Boolean)

        fun displayIcon(iconUrl: String?, customIcon: Int?, iconUrlExtension: String) {}

        fun setDisplayName(displayName: String, style: String?) {}
    }

    /**
     * Told when the button's view has been added to the highlight data source, so the screen can
     * check whether the highlight should now be shown on it.
     */
    interface IntegrationHighlight {
        fun onIntegrationViewAvailable() {}
    }

    private companion object {
        const val CUSTOM_PRESENTATION_STYLE = "custom"
    }
}
