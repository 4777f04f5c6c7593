package navigation

/**
 * Chat navigation exposed through FeatureProvider.chatNavigator.
 */
interface ChatNavigator
