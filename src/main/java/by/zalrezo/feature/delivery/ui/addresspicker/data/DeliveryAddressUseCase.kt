/*
 * Loads address suggestions for one level of a city, street and house chain. The subtype of the
 * given target chooses the repository call and how each result is wrapped. Every result is turned
 * into a single list emission. The flow is cold, so each collection repeats the lookup.
 */
package by.zalrezo.feature.delivery.ui.addresspicker.data

import app.navigation.MyOrdersNavigator.AddressTarget
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.delivery.data.DeliveryAddressesRepository
import model.DeliveryAddressPickerItem as AddressListItem
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DeliveryAddressUseCase(
    private val deliveryAddressesRepository: DeliveryAddressesRepository,
    private val dispatchersProvider: DispatcherProvider
) {

    /**
     * For example, a Street target whose city id is 5, with query "Le", calls getStreets(5, "Le")
     * and wraps each street with that same city.
     */
    fun getAddress(deliveryAddress: AddressTarget, query: String) = flow<Result<List<AddressListItem>>> {
        val result = when (deliveryAddress) {
            is AddressTarget.City -> deliveryAddressesRepository.getCities(query).mapCatching { list ->
                list.map {
                    AddressListItem.Address(AddressTarget.City(it))
                }
            }

            is AddressTarget.Street -> deliveryAddressesRepository.getStreets(cityId = deliveryAddress.city.id, query).mapCatching { list ->
                list.map {
                    // The parent city is copied into each result so the next level can use it.
                    AddressListItem.Address(AddressTarget.Street(it, deliveryAddress.city))
                }
            }

            is AddressTarget.House -> deliveryAddressesRepository.formatStreet(deliveryAddress.street, query).mapCatching { list ->
                list.map {
                    // The parent street is kept, as with cities for streets.
                    AddressListItem.Address(AddressTarget.House(it, deliveryAddress.street))
                }
            }
        }

        // An empty list becomes a single Empty item, any failure a single Error item
        val finalResult = result
            .map {
                // Success(emptyList) gives [Empty], and a failure from the repository or from
                // inside mapCatching gives [Error], so the emitted list is never empty.
                if (it.isEmpty()) {
                    listOf(AddressListItem.Empty())
                } else {
                    it
                }
            }
            .recover {
                listOf(AddressListItem.Error())
            }

        // flowOn moves this block, including the repository call, onto the IO dispatcher.
        emit(finalResult)
    }.flowOn(dispatchersProvider.io)
}
