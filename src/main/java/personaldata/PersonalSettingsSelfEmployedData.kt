/*
 * Holds form state for a self-employed person's settings. It pairs text field states for name
 * parts, VAT, house and room with nullable error messages, and adds the chosen city, street and
 * house plus an index string.
 */
package personaldata

import app.delivery.DeliveryCity
import app.delivery.HouseAddress
import app.delivery.StreetAddress
import androidx.compose.foundation.text.input.TextFieldState as PersonName

data class PersonalSettingsSelfEmployedData(
    val name: PersonName = PersonName(""),
    val surName: PersonName = PersonName(""),
    val middleName: PersonName = PersonName(""),
    val vat: PersonName = PersonName(""),
    val nameError: String? = null,
    val surNameError: String? = null,
    val middleNameError: String? = null,
    val vatError: String? = null,
    val city: DeliveryCity = DeliveryCity("", ""),
    val street: StreetAddress = StreetAddress.Empty,
    val house: HouseAddress = HouseAddress.Empty,
    val houseInput: PersonName = PersonName(),
    val houseInputError: String? = null,
    val room: PersonName = PersonName(),
    val roomError: String? = null,
    val index: String = ""
)
