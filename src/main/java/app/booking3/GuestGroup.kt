package app.booking3

import androidx.compose.runtime.Immutable

/**
 * One guest type row of the guest picker (adults, children, teenagers, infants, pets). id is the
 * BookingGuestType id; changes are made through copy.
 */
@Immutable
data class GuestGroup(
    val id: String,
    val titleRes: Int,
    val count: Int = 0,
    val descriptionRes: Int? = null,
    val available: Boolean = true,
    val plusEnabled: Boolean = true,
    val minusEnabled: Boolean = true,
    val minCount: Int = 0,
    val countColorRes: Int? = null,
    val editable: Boolean = true,
    val isEnabled: Boolean = true,
    val showAmount: Boolean = false,
    val warnings: List<String> = emptyList(),
    val showDescription: Boolean = false,
    val hasSelectedChildren: Boolean = false,
    val isCheckBoxChecked: Boolean = false,
    val isAllowPets: Boolean = false,
    val isError: Boolean = false,
    val childrenAge: List<ChildrenAge> = emptyList(),
)
