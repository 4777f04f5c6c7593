/*
 * Logs the user out after posting progress; success emits a one-shot logout event, while failure
 * just posts the error state.
 */
package by.zalrezo.profile.ui

import by.zalrezo.core.android.arch.Resource as Event
import by.zalrezo.re.core.utils.fold

internal suspend fun ProfileVM.logoutUser() {
    state.postValue(ProfileVM.State.Progress)
    profileRepository.logout().fold(
            {
                logout.postValue(Event(Unit))
            },
            {
                state.postValue(ProfileVM.State.Error)
            }
    )
}
