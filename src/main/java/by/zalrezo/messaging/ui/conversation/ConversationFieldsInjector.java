package by.zalrezo.messaging.ui.conversation;

import app.customtemplates.CustomTemplatesAccess;

/**
 * Field injector whose target is MessageActionsBottomSheet, despite the class and parameter names.
 */
public final class ConversationFieldsInjector {
  /**
   * Injects the custom templates feature toggle helper into the bottom sheet.
   */
  public static void injectDependency(MessageActionsBottomSheet conversationFragment,
                                          CustomTemplatesAccess customTemplatesFeatureToggleHelper) {
    // Writes the field directly, so it must be visible to this package and set before the sheet
    // uses it.
    conversationFragment.customTemplatesFeatureToggleHelper = customTemplatesFeatureToggleHelper;
  }
}
