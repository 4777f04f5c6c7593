/*
 * Supplies the messaging UI superclass with app-specific objects: session data, host URLs, the
 * REST builder, tracking, ads, toolbar behaviour, agent configuration, template language and a
 * storage directory. One instance is created through getInstance(Application). The no-argument
 * getInstance() returns that instance and throws IllegalStateException before it exists. The
 * constructor passes an all-enabled configuration to the superclass, then injects networkApi from
 * the application's AppComponent for the system-message link provider. Preferences, toggles and
 * locale are read at call time, so each provide call reflects the current settings.
 */
package se.alvotia.belarus.messaging;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import by.zalrezo.deeplinks.backend.DeeplinksApi;
import by.zalrezo.feature.toggles.FeatureToggles;
import by.zalrezo.re.auth.session.DefaultSessionImpl;
import by.zalrezo.re.core.backend.BackendParams;
import by.zalrezo.re.core.locale.AppLocale;
import by.zalrezo.re.core.network.NetworkApi;

import com.oblera.domain.messaging.AdProvider;
import com.oblera.domain.messaging.JvmBuilder_MessagingAgentConfiguration;
import com.oblera.domain.messaging.MessagingAgentConfiguration;
import com.oblera.domain.messaging.base.api.RestBuilder;
import com.oblera.domain.messaging.base.session.SessionProvider;
import com.oblera.domain.messaging.notifications.DeviceTokenProvider;
import com.oblera.domain.messaging.repositories.source.ImmutableSessionProvider;
import com.oblera.domain.messaging.repositories.source.MessagingRestBuilder;
import com.oblera.domain.messaging.repositories.source.interceptor.MessagingRequestInterceptor;
import com.oblera.domain.messaging.tracking.TrackerManager;
import com.oblera.domain.messaging.ui.MessagingUIObjectLocator;
import com.oblera.domain.messaging.ui.errors.ConversationErrorResolver;
import com.oblera.domain.messaging.ui.errors.ErrorResolver;
import com.oblera.domain.messaging.ui.inbox.InboxFragment;
import com.oblera.domain.messaging.ui.inbox.InboxToolbarRouting;
import com.oblera.domain.messaging.ui.inbox.MessagingInboxToolbarRouting;
import com.oblera.domain.messaging.ui.notification.MessagingKnockerDeviceTokenProvider;
import com.oblera.domain.messaging.ui.notification.UserNameProvider;
import com.oblera.domain.messaging.ui.presenters.ConversationPresenter;
import com.oblera.domain.messaging.ui.utils.ConversationHeaderProvider;
import com.oblera.domain.messaging.ui.utils.MessagingSystemMessageLinkProvider;
import com.oblera.domain.messaging.usecases.CountUnreadMessages;

import java.io.File;

import javax.inject.Inject;

import se.alvotia.belarus.R;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.mediator.di.AppComponent;
import se.alvotia.belarus.messaging.providers.AdsProvider;
import se.alvotia.belarus.messaging.providers.ZalrezoConversationHeaderProvider;
import se.alvotia.belarus.messaging.providers.ZalrezoSessionProvider;
import se.alvotia.belarus.messaging.providers.ZalrezoTrackerManager;
import se.alvotia.belarus.messaging.providers.MessageSystemLinkProvider;
import se.alvotia.belarus.presenters.ZalrezoCounterPresenter;
import se.alvotia.belarus.utils.DaggerAndroid;
import se.alvotia.belarus.utils.PreferencesUtils;

public class ObjectLocator extends MessagingUIObjectLocator {

  /**
   * Filled by the AppComponent in the constructor and null until that inject call returns.
   */
  @Inject
  NetworkApi networkApi;

  private final Application application;

  private static ObjectLocator instance;

  //=========================================================================
  // Constructor and initialisation methods
  //=========================================================================

  private ObjectLocator(final Application application) {
    // Starts from a configuration with every feature enabled. provideMessagingAgentConfiguration
    // separately builds one with some features off or driven by preferences.
    this(application, MessagingAgentConfiguration.Companion.enableAll());
  }

  private ObjectLocator(final Application application, MessagingAgentConfiguration configuration) {
    super(application, configuration);
    this.application = application;
    // Injection runs after super() returns, so any superclass code that runs during construction
    // sees networkApi as null.
    DaggerAndroid.findComponent(application, AppComponent.class).inject(this);
  }

  public static ObjectLocator getInstance() {
    if (instance != null) {
      return instance;
    }
    throw new IllegalStateException("MessagingObjectLocator is not initialized");
  }

  /**
   * Only the first call's application is used; later calls return the existing instance.
   */
  public static ObjectLocator getInstance(Application application) {
    if (instance == null) {
      instance = new ObjectLocator(application);
    }
    return instance;
  }

  @Override
  protected File provideDirectory() {
    final String path = "zalrezo";
    // Uses the first entry of the application's external files directories, and mkdirs runs only
    // when the subfolder does not exist yet.
    File file = new File(ContextCompat.getExternalFilesDirs(MApplication.getInstance(), null)[0], path);
    if (!file.exists()) {
      file.mkdirs();
    }
    return file;
  }

  @Override
  public UserNameProvider provideUserNameProvider() {
    return () -> "";
  }

  //=========================================================================
  // Provides Methods
  //=========================================================================

  @Override
  public ImmutableSessionProvider getImmutableSessionProvider() {
    // An account id of 0 becomes an empty string and any other id becomes its decimal text, so 42
    // gives "42". The session id is passed through as read.
    return new ImmutableSessionProvider(
            String.valueOf(PreferencesUtils.getAccountID()
                    .equals(0L) ? "" : PreferencesUtils.getAccountID()), PreferencesUtils.getSessionID());
  }

  @Override
  public TrackerManager provideTrackerManager() {
    return ZalrezoTrackerManager.INSTANCE;
  }

  @Override
  public String provideHostUrl() {
    return BackendParams.getMC_HOST_URL();
  }

  /**
   * Not an override: wires the unread-message counting use case into a counter presenter for the
   * given UI.
   */
  public ZalrezoCounterPresenter provideCounterPresenter(final ZalrezoCounterPresenter.Ui ui) {
    return ZalrezoCounterPresenter
            .builder(provideCountUnreadMessages(), ui)
            .build();
  }

  @Override
  public ErrorResolver<ConversationPresenter.Ui> provideConversationContentErrorResolver() {
    return new ConversationErrorResolver();
  }

  @Override
  public MessagingSystemMessageLinkProvider provideMessagingSystemMessageLinkProvider() {
    // Relies on networkApi having been injected in the constructor.
    return new MessageSystemLinkProvider(DeeplinksApi.Companion.create(networkApi));
  }

  @Override
  public SessionProvider provideSessionProvider() {
    return ZalrezoSessionProvider.INSTANCE;
  }

  @Override
  public AdProvider createAdsProvider() {
    return AdsProvider.getInstance();
  }

  @Override
  public RestBuilder provideMessagingRestBuilder(MessagingRequestInterceptor messagingRequestIntercep) {
    // The REST builder is a process-wide single object, so the host URL, interceptor and sessions
    // passed here take effect only on the first call.
    final MessagingRestBuilder restBuilder = MessagingRestBuilderWithHeaders
            .getInstance(
                    provideHostUrl(),
                    messagingRequestIntercep,
                    provideSessionProvider(),
                    DefaultSessionImpl.INSTANCE);
    // In debug mode, fullLog() is called on the shared builder every time this method runs.
    if (provideMessagingConfiguration().isDebugMode()) {
      restBuilder.fullLog();
    }
    return restBuilder;
  }

  @Override
  public InboxToolbarRouting provideInboxToolbarRouting() {
    return new MessagingInboxToolbarRouting() {
      @Override
      public Toolbar inflateToolbar(Activity activity, View view, InboxFragment fragment) {
        Toolbar toolbar = super.inflateToolbar(activity, view, fragment);
        // Read on every toolbar inflation, so a toggle change applies to inbox screens created
        // afterwards.
        boolean enabled = FeatureToggles.INSTANCE.getBOTTOM_MENU().isEnabled();
        // With the bottom menu off, the inbox behaves as a pushed screen whose back icon finishes
        // the activity. Otherwise the superclass toolbar is returned unchanged.
        if (toolbar != null && activity instanceof AppCompatActivity && !enabled) {
          toolbar.setNavigationOnClickListener(v -> activity.finish());
          toolbar.setNavigationIcon(R.drawable.ic_back);
          fragment.setHasOptionsMenu(true);
        }
        return toolbar;
      }

      @Override
      public int provideBulkSelectionToolbarTitle() {
        return R.plurals.mc_inbox_bulk_selection_title;
      }
    };
  }

  @Override
  public MessagingAgentConfiguration provideMessagingAgentConfiguration() {
    // Location messages are off, and attachments, avatars and templates are on. Presence, message
    // status and typing indicators follow three preference keys read on each call.
    return new JvmBuilder_MessagingAgentConfiguration()
            .activeLocationMessage(false)
            .activeUserPresenceIndicator(PreferencesUtils.getBooleanFromSharedPreferences("key_mc_live_presence"))
            .activeDisplayMessageStatus(PreferencesUtils.getBooleanFromSharedPreferences("key_mc_live_message_status"))
            .activeSendMessageAttachments(true)
            .activeUserTypingIndicator(PreferencesUtils.getBooleanFromSharedPreferences("key_mc_live_typing"))
            .activeDisplayAvatars(true)
            .activeMessageTemplate(true)
            .build();
  }

  @Override
  public ConversationHeaderProvider provideConversationHeaderProvider() {
    return new ZalrezoConversationHeaderProvider(application);
  }

  @Override
  public String provideMessageTemplateLanguage() {
    // Compares language codes only: a current language equal to the BY locale's language gives
    // be_BY, and every other language, including any third one, gives ru_RU.
    return AppLocale.Companion.get().currentLocale().getLanguage()
            .equals(AppLocale.Locales.INSTANCE.getBY().getLanguage()) ? "be_BY" : "ru_RU";
  }

  @Override
  protected DeviceTokenProvider provideDeviceTokenProvider() {
    return new MessagingKnockerDeviceTokenProvider();
  }

  @Override
  public String provideLocationHostUrl() {
    return "";
  }

  @Override
  public Context provideApplicationContext() {
    return this.application;
  }

  @Override
  public CountUnreadMessages provideCountUnreadMessages() {
    return super.provideCountUnreadMessages();
  }
}
