package se.alvotia.belarus.phone.verification.util

/**
 * Checks the number on the device before any request; the meaning of the returned Int is up to
 * implementations.
 */
interface LocalPhoneValidator {
    /**
     * Занимает номер телефона, и определяет не ошибку ли пользователь совершил при его написании
     * @param phoneNum Номер телефона введенный пользователем
     */
    fun preValidatePhone(phoneNum: String): Int
}
