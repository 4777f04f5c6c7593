package navigation

/**
 * Settings navigation exposed through FeatureProvider.settingsNavigator.
 */
interface SettingsNavigator
