/*
 * Adds equality checks on AdvertWidgetType for the REAL_ESTATE and SERVICES values.
 */
package adverts.listitem

import by.zalrezo.advertsapi.models.AdvertWidgetType

fun AdvertWidgetType.isRealEstate() = this == AdvertWidgetType.REAL_ESTATE

fun AdvertWidgetType.isServices() = this == AdvertWidgetType.SERVICES
