/*
 * Reloads the account, showing the mapper's current items instead of progress, then posting the
 * mapped account, reapplying its region and area, and hiding the refresh indicator.
 */
package by.zalrezo.profile.ui

import by.zalrezo.core.android.arch.Resource as Event
import by.zalrezo.re.core.utils.fold

internal suspend fun ProfileVM.refreshProfile() {
    state.postValue(ProfileVM.State.Data(profileFormUiMapper.items))
    profileRepository.getAccount().fold({
        state.postValue(ProfileVM.State.Data(profileFormUiMapper.mapFormItem(it)))
        onLocationChoosed(it.region.toString(), it.area.toString())
        showRefresh.postValue(Event(false))
    }, {
        handleException(it)
    })
}
