package screen

import android.os.Bundle

/**
 * The screens of the paid cabinet, each under its navigation route. Registration and Dashboard
 * are the two start screens PaidCabinetActivity chooses between.
 */
sealed class PaidCabinetScreen(val route: String) {
    data object Registration : PaidCabinetScreen("registration")
    data object Categories : PaidCabinetScreen("categories")
    data object Packs : PaidCabinetScreen("packs")
    data object Pay : PaidCabinetScreen("pay")
    data object Dashboard : PaidCabinetScreen("dashboard")

    companion object {
        private val all: List<PaidCabinetScreen> by lazy { listOf(Registration, Categories, Packs, Pay, Dashboard) }

        /**
         * The screen of a navigation destination; the routes carry no arguments, so the bundle is
         * not read. An unknown or null route reads as Registration.
         */
        fun fromRoute(route: String?, bundle: Bundle?): PaidCabinetScreen =
            all.firstOrNull { it.route == route } ?: Registration
    }
}
