/*
 * Enumerates service labels, each pairing three string resource ids with one drawable id taken
 * from the shared resources R class.
 */
package by.zalrezo.adview.ui.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import by.zalrezo.resources.R

/**
 * Every value is an Android resource id, not text or an image, so it must be resolved through
 * Android resources before display.
 */
enum class ServiceLabel(
    @StringRes
    val labelTitle: Int,
    @StringRes
    val fullTitle: Int,
    @StringRes
    val description: Int,
    @DrawableRes
    val labelImage: Int
) {
    INSTALLMENT(
        labelTitle = R.string.adview_pro_advantage_installment,
        fullTitle = R.string.adview_service_pro_advantage_installment_title,
        description = R.string.adview_pro_advantage_installment_services_description,
        labelImage = R.drawable.adview_installment_label,
    ),
    GUARANTEE(
        labelTitle = R.string.guarantee_label,
        fullTitle = R.string.service_guarantee_label_title,
        description = R.string.guarantee_service_description,
        labelImage = R.drawable.adview_guarantee_label
    )
}
