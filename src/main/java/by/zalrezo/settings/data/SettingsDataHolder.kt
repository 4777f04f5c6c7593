/*
 * Holds a ChallengeStore and an AccountSettingsApi as private constructor dependencies and
 * declares an empty companion object.
 */
package by.zalrezo.settings.data

import by.zalrezo.settings.backend.AccountSettingsApi
import challenge.ChallengeStore

class SettingsDataHolder(
    private val settingsSource: ChallengeStore,
    private val accountSettingsApi: AccountSettingsApi,
) {
    companion object
}
