/*
 * Sends the mapper's account through the repository after posting progress, then passes the
 * outcome to the success or error handler.
 */
package by.zalrezo.profile.ui

import by.zalrezo.re.core.utils.fold

/**
 * Обработчик отправки данных
 */
class SubmitCoroutine(val vm: ProfileVM, val backOnSuccess: Boolean) {

    suspend fun execute() {
        // With no account, no progress state is posted and no request is sent.
        val account = vm.profileFormUiMapper.account ?: return

        vm.state.postValue(ProfileVM.State.Progress)

        vm.profileRepository
            .modifyAccount(account)
            .fold(SubmitSuccessHandler(this), SubmitErrorHandler(this))
    }
}
