/*
 * Fetches regions for location picking: posts progress, then a one-shot picker event and the
 * mapper's current items, or handles the failure.
 */
package by.zalrezo.profile.ui

import by.zalrezo.core.android.arch.Resource as Event
import by.zalrezo.re.core.utils.fold

internal suspend fun ProfileVM.chooseLocationData() {
    state.postValue(ProfileVM.State.Progress)
    profileRepository.getRegions().fold({
        showChooseLocation.postValue(Event(ProfileVM.ChooseLocation(it)))
        state.postValue(ProfileVM.State.Data(profileFormUiMapper.items))
    }, {
        handleException(it)
    })
}
