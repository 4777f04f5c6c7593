package api

import by.zalrezo.delivery.legacy.SyveTraRepository

/**
 * What the delivery settings graph (DaggerDeliverySettingsComponent) reads from the app graph: the
 * repository of the delivery (SyveTra) switch.
 */
interface DeliverySettingsDependencies {
    val syveTraRepository: SyveTraRepository
}
