/*
 * Turns an account update response into fresh form data for the view model, restoring focus and
 * optionally navigating back.
 */
package by.zalrezo.profile.ui

import by.zalrezo.account.http.ModifyAccountResponse
import by.zalrezo.profile.ui.data.ProfileFormItem

import kotlin.Unit

/**
 * Обработчик успешного результата отправки данных
 */
class SubmitSuccessHandler(private val submit: SubmitCoroutine): (ModifyAccountResponse) -> Unit {
    override fun invoke(response: ModifyAccountResponse) {
        val data = submit.vm.profileFormUiMapper.handleModifyResponse(response)

        // Focus goes to the first focused Input or Phone row; rows Title, Input(focused), Phone
        // give 1, and no focused row gives null.
        val focusPosition = data.indexOfFirst {
            when (it) {
                is ProfileFormItem.Input -> it.isInFocus
                is ProfileFormItem.Phone -> it.isInFocus
                else -> false
            }
        }.let {
            if (it == -1) {
                null
            } else {
                it
            }
        }

        // The second argument is true exactly when no row holds focus.
        submit.vm.state.postValue(
            ProfileVM.State.Data(
                submit.vm.profileFormUiMapper.handleModifyResponse(response),
                focusPosition == null,
                focusPosition
            )
        )

        // Back is posted only when the response reports success and this submit was created with
        // backOnSuccess set.
        if (response.isSuccess() && submit.backOnSuccess) {
            submit.vm.back.postValue(Unit)
        }
    }

}
