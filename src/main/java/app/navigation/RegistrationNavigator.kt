/*
 * Builds registration and settings Intents and creates a dialog fragment.
 */
package app.navigation

import android.content.Context
import android.content.Intent

interface RegistrationNavigator {
    /**
     * unselectedIds defaults to an empty array and fromRegistration to true, while selectAllItems
     * must always be given.
     */
    fun registration(
        context: Context,
        unselectedIds: LongArray = LongArray(0),
        selectAllItems: Boolean,
        fromRegistration: Boolean = true
    ): Intent

    fun settings(context: Context, id: Long? = null): Intent

    fun createDialog(): androidx.appcompat.app.AppCompatDialogFragment
}
