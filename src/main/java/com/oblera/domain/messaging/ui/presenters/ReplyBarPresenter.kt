/*
 * Runs the reply bar's attachment options and its highlight hint, passing results to a Ui callback
 * interface. When attachments are enabled, the configuration is mapped to attachment providers,
 * stored in filteredProviders and attachmentTypes, and turned into icon enable calls. Clicks and
 * dialog choices open providers from filteredProviders, while activity and permission results are
 * matched by request code against the full attachmentProviders list. For the highlight, each
 * conversation request loads the partner and the conversation from the database, asks
 * hasToShowHighlight, and then shows or hides the highlight. Showing and closing the highlight
 * each send a tracking event. Work goes through executeUseCase, using the execution context and
 * composite disposable passed to the constructor.
 */
package com.oblera.domain.messaging.ui.presenters

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AlertDialog

import com.oblera.domain.messaging.MessagingException
import com.oblera.domain.messaging.PermissionResolver
import com.oblera.domain.messaging.action.ObservableExecutor
import com.oblera.domain.messaging.action.SingleExecutor
import com.oblera.domain.messaging.actions.ConversationRequestPublisher
import com.oblera.domain.messaging.actions.GetConfiguration
import com.oblera.domain.messaging.actions.LoadConversationFromDatabase
import com.oblera.domain.messaging.actions.LoadPartnerFromDatabase
import com.oblera.domain.messaging.base.ExecutionContext
import com.oblera.domain.messaging.model.IntegrationProvider
import com.oblera.domain.messaging.tracking.TrackerManager
import com.oblera.domain.messaging.tracking.events.HighlightHiddenEvent
import com.oblera.domain.messaging.tracking.events.HighlightShownEvent
import com.oblera.domain.messaging.tracking.events.ReplyBarActionClickedEvent
import com.oblera.domain.messaging.ui.actions.HighlightViewDataSource
import com.oblera.domain.messaging.ui.actions.ListAttachmentMapper
import com.oblera.domain.messaging.ui.actions.ValidateAttachments
import com.oblera.domain.messaging.ui.attachmentprovider.AttachmentProvider
import com.oblera.domain.messaging.ui.base.Presenter
import com.oblera.domain.messaging.ui.base.executeUseCase
import com.oblera.domain.messaging.ui.errors.ErrorResolver
import com.oblera.domain.messaging.ui.model.PartnerConversationModelWrapper
import com.oblera.domain.messaging.usecases.HasToShowHighlight
import com.oblera.domain.messaging.usecases.PersistHighlightWhenClosed
import com.oblera.domain.messaging.utils.Mockable
import com.oblera.domain.messaging.utils.combineLatest

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import timber.log.Timber

/**
 * filteredProviders is the list that clicks and the dialog read, and loading the configuration
 * rewrites it. attachmentProviders is never changed here and is only used to look up request
 * codes.
 */
@Mockable
class ReplyBarPresenter(
    private val configuration: GetConfiguration,
    private val isActiveSendMessageAttachments: Boolean,
    private val listAttachmentMapper: ListAttachmentMapper,
    @get:VisibleForTesting internal val permissionResolver: PermissionResolver,
    private val attachmentProviders: List<AttachmentProvider>,
    private val validateAttachments: ValidateAttachments,
    private val errorResolver: ErrorResolver<Ui>,
    @VisibleForTesting internal val filteredProviders: MutableList<AttachmentProvider>,
    private val trackerManager: TrackerManager,
    @VisibleForTesting val hasToShowHighlight: HasToShowHighlight,
    private val persistHighlightWhenClosed: PersistHighlightWhenClosed,
    private val highlightViewDataSource: HighlightViewDataSource,
    @get:VisibleForTesting val loadPartnerFromDatabase: LoadPartnerFromDatabase,
    @get:VisibleForTesting val loadConversationFromDatabase: LoadConversationFromDatabase,
    private val conversationRequestPublisher: ConversationRequestPublisher,
    override val ui: Ui,
    override val executionContext: ExecutionContext = ExecutionContext.createIoMainThread(),
    override val compositeDisposable: CompositeDisposable = CompositeDisposable()
) : Presenter<ReplyBarPresenter.Ui> {

  /**
   * Filled from filteredProviders each time the configuration loads, and read only by
   * verifyAttachmentProviders. It is appended to and never cleared here.
   */
  private val attachmentTypes: MutableList<Int> = mutableListOf()

  /**
   * savedState is ignored, so no state is restored.
   */
  override fun initialize(savedState: Bundle?) {
        initializeProviders()
    }

  private fun initializeProviders() {
    // When the flag is false nothing is loaded, filteredProviders keeps its injected contents and
    // no icon enable calls are made.
    if (isActiveSendMessageAttachments) {

      val observable = configuration.execute().map(listAttachmentMapper)
      // On failure the error is only logged and no icon calls are made.
      val error: Consumer<Throwable> = Consumer {
        Timber.e(it, " initializeProviders: fail the call to get the configuration")
      }

      // Replaces the contents of filteredProviders with the mapped list. An empty result leaves it
      // empty, and every icon is then disabled.
      val success: Consumer<List<AttachmentProvider>> = Consumer { providers ->
        filteredProviders.clear()
        if (providers.isNotEmpty()) {
          filteredProviders.addAll(providers)
        }
        // Example: mapped providers of types 1 and 2 give attachmentTypes [1, 2], so photos and
        // documents are on, the camera is off and location is on.
        attachmentTypes.addAll(filteredProviders.map { it.type })
        verifyAttachmentProviders()
      }

      executeUseCase(ObservableExecutor.Parameters.Builder(observable, error, success))
    }
  }

  private fun verifyAttachmentProviders() {
    ui.serverEnablePhotosAndDocumentsIcon(attachmentTypes.contains(1))
    ui.serverEnableCameraIcon(attachmentTypes.contains(3))
    ui.serverEnableLocation(attachmentTypes.contains(2))
    // Called last, after all three icon flags are set.
    ui.validateAttachmentOptionsButton()
  }

  fun provideFormAlertDialogBuilder(context: Context): AlertDialog.Builder {
    val builder = AlertDialog.Builder(context)
    // Only types 3 and 1 become dialog items, in the order of filteredProviders. Type 2 is left
    // out.
    val charSequences = filteredProviders.filter { it.type == 3 || it.type == 1 }
        .map { it.provideOptionToDisplay(context) }
        .toTypedArray()

    if (charSequences.isNotEmpty()) {
      // The tapped index is mapped back to a provider by comparing display text. If two providers
      // show the same text, the first one in filteredProviders is opened.
      builder.setItems(charSequences) { _, which ->
        filteredProviders
            .firstOrNull { it.provideOptionToDisplay(context) == charSequences[which] }
            ?.let {
              ui.validatePermissionsAndOpen(it, permissionResolver)
            }
      }
    }
    // With no type 1 or 3 providers, the builder is returned with no items set.
    return builder
  }

  /**
   * The highlight is hidden and the click tracked before anything opens. A type with no provider
   * in filteredProviders is still tracked but opens nothing.
   */
  fun attachmentTypeClick(attachmentType: Int) {
    ui.hideHighlightIfShown()
    trackReplyBarActionClicked(attachmentType)
    filteredProviders.firstOrNull { it.type == attachmentType }?.let {
      ui.validatePermissionsAndOpen(it, permissionResolver)
    }
  }

  // Maps the attachment type to the tracked action item
  private fun trackReplyBarActionClicked(attachmentType: Int) {
    // Example: type 2 is tracked as action 0 and type 3 as 2. Any other type, such as 7, is
    // tracked as -1.
    val action = when (attachmentType) {
      1 -> 1
      2 -> 0
      3 -> 2
      else -> -1
    }
    trackerManager.trackEvent(
        ReplyBarActionClickedEvent.builder()
            .actionItem(action)
            .build()
    )
  }

  fun updateIntegrations(integrationProviderList: List<IntegrationProvider>) {
    ui.serverEnableIntegrations(integrationProviderList)
    // Integrations are pushed to the Ui before the highlight is evaluated again.
    checkIfShouldShowHighlight()
  }

  fun checkIfShouldShowHighlight() {

    // Empty Optionals are filtered out, so combineLatest emits only after both the partner and the
    // conversation are present, and again whenever either one emits again. A null integration
    // context list is passed on as an empty list.
    val hasToShowHighlightObservable = conversationRequestPublisher.conversationRequest()
        .flatMap { conversationRequest ->
          val partnerObservable = loadPartnerFromDatabase
              .executeObservable(conversationRequest).filter { it.isPresent }
          val conversationObservable = loadConversationFromDatabase
              .executeObservable(conversationRequest).filter { it.isPresent }

          combineLatest(
              partnerObservable,
              conversationObservable
          ) { partnerOptional, conversationOptional ->
            PartnerConversationModelWrapper(partnerOptional.get(), conversationOptional.get())
          }.flatMap { wrapper ->
            hasToShowHighlight.execute(
                wrapper.partner.isUnblock(),
                wrapper.conversation.integrationContextList.orEmpty()
            )
          }
        }

    // When the result is true but the data source gives no pair, or a pair with a null view,
    // nothing is shown and nothing is hidden.
    executeUseCase(hasToShowHighlightObservable) {
      if (it) {
        highlightViewDataSource.highlightViewStylePair()?.let { pair ->
          pair.first?.let {
            // The shown event is requested before showHighlight is called.
            trackHighlightShownEvent()
            ui.showHighlight(it, pair.second)
          }
        }
      } else {
        ui.hideHighlightIfShown()
      }
    }
  }

  fun onHighlightClosed() {
    trackHighlightHiddenEvent()
    // Tracking and persisting are started as separate use cases, and neither waits for the other.
    executeUseCase(persistHighlightWhenClosed.execute())
  }

  /**
   * An event is tracked on both outcomes. On error it carries only the view type, and on success
   * it adds item and id fields when a request is present.
   */
  private fun trackHighlightShownEvent() {
    executeUseCase(
      SingleExecutor.Parameters(
        single = conversationRequestPublisher.conversationRequestSingle(),
        onError = {
          trackerManager.trackEvent(
            HighlightShownEvent.builder()
              .viewType(highlightViewDataSource.highlightViewType())
              .build()
          )
        }, onSuccess = {
          val event = HighlightShownEvent.builder()
              .viewType(highlightViewDataSource.highlightViewType())
          if (it.isPresent) {
            // The builder is changed in place, so the chained return value can be ignored.
            event
                .itemId(it.get().itemId)
                .itemType(it.get().itemType)
                .conversationId(it.get().conversationId)
                .partnerId(it.get().partnerId)
          }
          trackerManager.trackEvent(event.build())
        }
      )
    )
  }

  /**
   * Works the same way as trackHighlightShownEvent, but sends HighlightHiddenEvent.
   */
  private fun trackHighlightHiddenEvent() {
    executeUseCase(
      SingleExecutor.Parameters(
        single = conversationRequestPublisher.conversationRequestSingle(),
        onError = {
          trackerManager.trackEvent(
            HighlightHiddenEvent.builder()
              .viewType(highlightViewDataSource.highlightViewType())
              .build()
          )
        }, onSuccess = {
          val event = HighlightHiddenEvent.builder()
              .viewType(highlightViewDataSource.highlightViewType())
          if (it.isPresent) {
            event
                .itemId(it.get().itemId)
                .itemType(it.get().itemType)
                .conversationId(it.get().conversationId)
                .partnerId(it.get().partnerId)
          }
          trackerManager.trackEvent(event.build())
        }
      )
    )
  }

  /**
   * Every provider with a matching request code validates the result data. An error that is not
   * already a MessagingException is wrapped in one before display.
   */
  fun onActivityResult(requestCode: Int, data: Intent?, context: Context) {
    attachmentProviders.filter { it.requestCode == requestCode }
        .forEach {
          executeUseCase(SingleExecutor.Parameters(
              single = validateAttachments.execute(it, context, data),
              onError = { throwable ->
                errorResolver.displayError(throwable as? MessagingException ?: MessagingException(throwable), ui)
              },
              onSuccess = { file ->
                file.ifPresent { picked ->
                  val attachmentPath = picked.absolutePath
                  // The path is set before onAttachmentValidated, so the Ui can read it there. An
                  // empty Optional result triggers neither call.
                  ui.setAttachmentPath(attachmentPath)
                  ui.onAttachmentValidated()
                }
              }
          ))
        }
  }

  /**
   * Matches against all injected providers, not the list filtered by configuration, and asks the
   * Ui to check permissions and open each match.
   */
  fun onAllPermissionsGranted(requestCode: Int) {
    attachmentProviders.filter { it.requestCode == requestCode }
        .forEach { ui.validatePermissionsAndOpen(it, permissionResolver) }
  }

  /**
   * Only type 2 providers with a matching request code fall back to openIntentActivity. Other
   * types do nothing.
   */
  fun onLocationPermissionsNotGranted(requestCode: Int) {
    attachmentProviders.filter { it.requestCode == requestCode && it.type == 2 }
        .forEach {
          ui.openIntentActivity(it)
        }
  }

  fun getAttachmentProviderType(requestCode: Int): Int {
    // Returns the type of the first provider with that request code, or -1 when none matches.
    return attachmentProviders.filter { it.requestCode == requestCode }.map { it.type }.firstOrNull() ?: -1
  }

  fun addViewToHighlightDataSource(type: Int, view: View) {
    // Stores the view under its type in the data source that the highlight check later asks for a
    // view and style.
    highlightViewDataSource.add(type, view)
  }

  /**
   * Methods with empty default bodies are optional for implementers, and the rest must be
   * implemented.
   */
  interface Ui : Presenter.Ui {
    fun serverEnablePhotosAndDocumentsIcon(enable: Boolean)
    fun serverEnableCameraIcon(enable: Boolean) {}
    fun serverEnableLocation(enable: Boolean) {}
    fun setAttachmentPath(attachmentPath: String)
    fun validatePermissionsAndOpen(
        attachmentProvider: AttachmentProvider,
        permissionResolver: PermissionResolver
    )
    fun openIntentActivity(attachmentProvider: AttachmentProvider)
    fun onAttachmentValidated()
    fun serverEnableIntegrations(integrationProviderList: List<IntegrationProvider>) {}
    fun showHighlight(viewToHighlight: View, style: Int?) {}
    fun hideHighlightIfShown() {}
    fun validateAttachmentOptionsButton() {}
    fun showError(exception: MessagingException)
  }
}
