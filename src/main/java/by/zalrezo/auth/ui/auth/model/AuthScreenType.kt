/*
 * Defines the two auth tabs, login and registration, as parcelable objects that each carry a title
 * string resource and a test tag. tabIndex and fromOrdinal convert between an object and its tab
 * position, and values lists the objects in that same order.
 */
package by.zalrezo.auth.ui.auth.model

import android.os.Parcelable
import androidx.annotation.StringRes
import by.zalrezo.resources.R
import kotlinx.parcelize.Parcelize
import tg.TabItem

@Parcelize
sealed class AuthScreenType(
    @get:StringRes override val titleRes: Int, override val testTag: String,
): Parcelable, TabItem(titleRes, testTag) {
    /**
     * Индекс вкладки: 0 — вход, 1 — регистрация
     */
    val tabIndex: Int
        get() = when (this) {
            Login -> 0
            Registration -> 1
        }

    companion object {
        // Тип экрана по его индексу
        fun fromOrdinal(ordinal: Int): AuthScreenType = when (ordinal) {
            // This must stay the inverse of tabIndex. For example, fromOrdinal(1) gives
            // Registration, and Registration.tabIndex is 1. Any number other than 0 or 1 throws.
            0 -> Login
            1 -> Registration
            else -> throw IllegalArgumentException("No enum constant with ordinal $ordinal")
        }

        // Все типы экранов по порядку
        fun values(): List<AuthScreenType> = listOf(Login, Registration)
    }

    data object Registration : AuthScreenType(
        titleRes = R.string.signup_register,
        testTag = "registrationTab"
    )

    data object Login : AuthScreenType(
        titleRes = R.string.signup_login,
        testTag = "loginTab"
    )
}
