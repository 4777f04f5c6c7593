/*
 * Handles taps on integration action items and drops any tap that comes sooner than a configured
 * wait after the last accepted one. An accepted tap loads the provider list and finds the provider
 * matching the action's integration name. It then opens that provider either through the custom
 * click provider or through the integration fragment, and records an IntegrationClickedEvent. The
 * only state kept between calls is the time of the last accepted tap.
 */
package com.oblera.domain.messaging.ui.presenters

import android.content.Context
import com.oblera.domain.messaging.base.ExecutionContext
import com.oblera.domain.messaging.base.time.TimeProvider
import com.fenlelia.messaging.core.integration.data.model.IntegrationAction
import com.oblera.domain.messaging.tracking.TrackerManager
import com.oblera.domain.messaging.tracking.events.IntegrationClickedEvent
import com.oblera.domain.messaging.ui.actions.extractPresentationStyle
import com.oblera.domain.messaging.ui.actions.prefixIntegrationCallbackUrl
import com.oblera.domain.messaging.ui.base.Presenter
import com.oblera.domain.messaging.ui.base.executeUseCase
import com.oblera.domain.messaging.ui.integration.IntegrationClickUi
import com.oblera.domain.messaging.ui.utils.MessagingIntegrationActionClickedProvider
import com.oblera.domain.messaging.usecases.IntegrationProviderList
import com.oblera.domain.messaging.utils.filterByName
import io.reactivex.disposables.CompositeDisposable

class IntegrationActionItemPresenter(
        override val ui: Ui,
        override val executionContext: ExecutionContext = ExecutionContext.createIoMainThread(),
        override val compositeDisposable: CompositeDisposable = CompositeDisposable(),
        private val integrationProviderList: IntegrationProviderList,
        private val trackerManager: TrackerManager,
        private val integrationClickUi: IntegrationClickUi,
        private val timeToWaitBeforeEnableClickingInMilliseconds: Long,
        private val currentTime: TimeProvider,
        private val messagingIntegrationActionClickedProvider: MessagingIntegrationActionClickedProvider

) : Presenter<IntegrationActionItemPresenter.Ui> {

    /**
     * Time of the last accepted tap; starting at 0 lets the first tap through whenever the
     * provider's current time is at least the wait.
     */
    private var lastClickTime: Long = 0

    fun onIntegrationActionClicked(context: Context, integrationAction: IntegrationAction) {
        val currentClickTime: Long = currentTime.getTime()
        val elapsedTime: Long = currentClickTime - lastClickTime

        // Worked case: with a wait of 1000, a tap at 5600 after one accepted at 5000 gives 600 and
        // is dropped without touching lastClickTime, so a tap at 6000 still passes.
        if (elapsedTime >= timeToWaitBeforeEnableClickingInMilliseconds) {
            // The provider lookup runs through executeUseCase; when no provider matches the name,
            // nothing is shown and no event is tracked.
            executeUseCase(integrationProviderList.executeMaybe()) { providerList ->
                providerList.filterByName(integrationAction.integrationName)?.let { integrationProvider ->
                    val integrationCallbackUrl = integrationAction.integrationName.prefixIntegrationCallbackUrl()

                    // The style match ignores case, so "Custom" or "CUSTOM" also takes the custom
                    // route.
                    if (integrationAction.extractPresentationStyle().equals("custom", ignoreCase = true)) {
                        messagingIntegrationActionClickedProvider.onIntegrationActionClicked(context, integrationAction.integrationName, integrationAction.hRef, integrationCallbackUrl)
                    } else {
                        integrationClickUi.showIntegrationFragment(integrationProvider, integrationAction.integrationName, integrationAction.hRef, integrationCallbackUrl)
                    }
                    trackerManager.trackEvent(IntegrationClickedEvent(
                            integrationName = integrationAction.integrationName,
                            area = 2,
                            integrationLabel = integrationProvider.displayName,
                            integrationHRef = integrationAction.hRef,
                            customIcon = integrationProvider.customClientIcon,
                            iconUrl = integrationProvider.iconUrl,
                            isHtml = integrationProvider.isHtml
                    ))
                }
            }
            // This is stamped right after the use case is started, not when it finishes, so a tap
            // during a slow lookup is still throttled; the time is read again here rather than
            // reusing currentClickTime.
            lastClickTime = currentTime.getTime()
        }
    }

    interface Ui : Presenter.Ui {
    }
}
