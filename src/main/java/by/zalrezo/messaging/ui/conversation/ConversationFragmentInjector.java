/*
 * Static setters that write dependencies straight into ConversationFragment's fields, one field
 * per method. They do no checks, so a null argument is stored as is. The fields must be reachable
 * from this package, and a caller must run these methods before the fragment reads the fields.
 */
package by.zalrezo.messaging.ui.conversation;

import androidx.lifecycle.ViewModelProvider;

import app.mediator.FeatureProvider;

import by.zalrezo.core.android.prefs.AppPreferences;
import by.zalrezo.core.common.coroutines.DispatcherProvider;

import app.analytics13.ConversationAnalytics;

import app.customtemplates.CustomTemplatesAccess;

public final class ConversationFragmentInjector {
  public static void injectAppPreferences(ConversationFragment conversationFragment,
      AppPreferences appPreferences) {
    conversationFragment.appPreferences = appPreferences;
  }

  /**
   * Despite the method name, this sets customTemplatesFeatureToggleHelper from a
   * CustomTemplatesAccess. No error-handler field is touched.
   */
  public static void injectErrorHandler(ConversationFragment conversationFragment,
                                        CustomTemplatesAccess customTemplatesFeatureToggleHelper) {
    conversationFragment.customTemplatesFeatureToggleHelper = customTemplatesFeatureToggleHelper;
  }

  public static void injectDispatchersProvider(ConversationFragment conversationFragment,
      DispatcherProvider dispatchersProvider) {
    conversationFragment.dispatchersProvider = dispatchersProvider;
  }

  public static void injectNavigation(ConversationFragment conversationFragment,
      FeatureProvider mediator) {
    // Stores the FeatureProvider in the fragment's mediator field.
    conversationFragment.mediator = mediator;
  }

  public static void injectAnalytics(ConversationFragment conversationFragment,
      ConversationAnalytics tracker) {
    conversationFragment.tracker = tracker;
  }

  public static void injectViewModelFactory(ConversationFragment conversationFragment,
      ViewModelProvider.Factory viewModelFactory) {
    // Stores the factory the fragment uses to create its view models.
    conversationFragment.viewModelFactory = viewModelFactory;
  }
}
