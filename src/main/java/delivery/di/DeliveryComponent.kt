/*
 * Exposes the delivery feature's AI integrations and address repository as read-only properties
 * for dependency consumers.
 */
package delivery.di

import by.zalrezo.delivery.data.DeliveryAddressesRepository
import by.zalrezo.delivery.legacy.integrations.DeliveryAIIntegrations

public interface DeliveryComponent {
    public val aiIntegrations: DeliveryAIIntegrations
    public val addressesRepository: DeliveryAddressesRepository
}
