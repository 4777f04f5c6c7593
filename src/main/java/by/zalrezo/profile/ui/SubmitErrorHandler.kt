/*
 * Forwards any error from the account update to the view model's exception handling.
 */
package by.zalrezo.profile.ui

import kotlin.Unit

/**
 * Обработчик ошибок при отправке данных
 */
class SubmitErrorHandler(private val submit: SubmitCoroutine): (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        submit.vm.handleException(error)
    }
}
