package se.alvotia.belarus.phone.verification.util

/**
 * Turns a server error body into text the user can read.
 */
interface ErrorParser {
    /**
     * Занимает в себя ошибку ответа сервера в виде json строки и парсит ее на читабельное сообщение ошибки
     * @param errorBody ошибка в виде json строки
     * @return читабельная для пользователя ошибка
     */
    fun errorToHumanReadableResource(errorBody: String): String
}
