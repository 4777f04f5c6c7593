/*
 * Builds the guest group rows for the booking filter and picks the data source by GuestsGroupType.
 * FULL uses the cached calendar data, BASE_FILTERS uses the general filter, and the two taxonomy
 * modes use the caller's age-to-count map. Six template groups are created at construction with
 * zero counts; every call copies them with new counts and flags, so the templates are never
 * changed. Each call reads the repository again, and nothing is cached in this class.
 */
package by.zalrezo.feature.booking.filter.data.usecases.adview

import app.booking3.ChildrenAge
import app.booking3.GuestGroup
import booking.cache.BookingCalendarCacheEntity
import by.zalrezo.booking.datasource.cache.model.BookingGuestType
import by.zalrezo.booking.repository.BookingFilterRepository
import by.zalrezo.feature.booking.filter.data.models.GuestsGroupType
import by.zalrezo.filter.extensions.booking.getGuestsMap
import by.zalrezo.resources.R

class GuestGroupsUseCase(
    val bookingFilterRepository: BookingFilterRepository
) {

    // Key of the adults entry in the initial age/count data
    private val adultsTypeKey = 18

    /**
     * Every template starts with count 0 and all flags false; the builders below set counts and
     * flags on copies.
     */
    private val adultsGroup = createGroup(BookingGuestType.ADULTS.id, R.string.booking_calendar_guest_group_title_adults, R.string.booking_calendar_guest_group_description_adults)
    private val infantsGroup = createGroup(BookingGuestType.INFANTS.id, R.string.booking_calendar_guest_group_title_infants, R.string.booking_calendar_guest_group_description_infants)
    private val childrenGroup =
        createGroup(BookingGuestType.CHILDREN.id, R.string.booking_calendar_guest_group_title_children, R.string.booking_calendar_guest_group_description_children)
    private val teenagersGroup =
        createGroup(BookingGuestType.TEENAGERS.id, R.string.booking_calendar_guest_group_title_teenagers, R.string.booking_calendar_guest_group_description_teenagers)
    private val petsGroup = createGroup(BookingGuestType.PETS.id, R.string.booking_calendar_guest_group_title_pets, R.string.booking_calendar_guest_group_description_pets)
    /**
     * Shares CHILDREN.id with childrenGroup but has its own description; it serves as the combined
     * children row in adultsGroups and TAXONOMY_SIMPLE.
     */
    private val allChildrenGroup =
        createGroup(BookingGuestType.CHILDREN.id, R.string.booking_calendar_guest_group_title_children, R.string.booking_calendar_guest_group_description_children_all)

    /**
     * This is the base list for FULL mode. personGroups is the same list without pets, and
     * adultsGroups pairs adults with the combined children row.
     */
    val allGroups: List<GuestGroup> = listOf(
        adultsGroup,
        infantsGroup,
        childrenGroup,
        teenagersGroup,
        petsGroup
    )
    val personGroups: List<GuestGroup> = listOf(
        adultsGroup,
        infantsGroup,
        childrenGroup,
        teenagersGroup
    )
    val adultsGroups: List<GuestGroup> = listOf(adultsGroup, allChildrenGroup)

    // Maps an age key to the guest type id
    private fun guestTypeIdFor(typeId: Int): String = when (typeId) {
        // Only these four exact keys are recognised. Any other key, such as 5 or 13, falls through
        // to adults, so several keys can map to the same id.
        17 -> BookingGuestType.TEENAGERS.id
        12 -> BookingGuestType.CHILDREN.id
        2  -> BookingGuestType.INFANTS.id
        18 -> BookingGuestType.ADULTS.id
        else -> BookingGuestType.ADULTS.id
    }

    private fun createGroup(
        id: String,
        titleResId: Int,
        descriptionResId: Int,
        value: Int = 0,
    ): GuestGroup {
        return GuestGroup(id = id, titleRes = titleResId, count = value, hasSelectedChildren = false, showDescription = false, isCheckBoxChecked = false, descriptionRes = descriptionResId)
    }

    /**
     * Takes the adults count from key 18. For example, {18: 2, 12: 1} gives count 2 with
     * hasSelectedChildren true, and a missing key gives 0.
     */
    private fun buildAdultsGroup(initialData: Map<Int, Int>): GuestGroup {
        val count = initialData[adultsTypeKey] ?: 0

        return adultsGroup.copy(
            count = count,
            hasSelectedChildren = count > 0,
            showDescription = true,
            isCheckBoxChecked = true,
            isAllowPets = true
        )
    }

    private fun buildChildrenGroup(initialData: Map<Int, Int>): GuestGroup {
        val allChildrenGroup = allChildrenGroup
        // Every non-adult entry becomes count copies of its age. For example, {2: 1, 12: 2} gives
        // ages [2, 12, 12] and a total of 3, and a zero count adds no ages.
        val selectedChildrenBySlot: List<ChildrenAge> = initialData.entries
            .filterNot { it.key == adultsTypeKey }
            .flatMap { (age, count) -> List(count) { ChildrenAge(value = age) } }
        val totalChildrenCount: Int = initialData.entries
            .filterNot { it.key == adultsTypeKey }
            .sumOf { it.value }

        return allChildrenGroup.copy(
            childrenAge = selectedChildrenBySlot,
            hasSelectedChildren = totalChildrenCount > 0,
            isCheckBoxChecked = true,
            showDescription = true,
            count = totalChildrenCount,
            isAllowPets = true
        )
    }

    /**
     * When pets are allowed, the pets row gets the empty description and keeps its template
     * isAllowPets. Every other row, and the pets row when pets are not allowed, gets isAllowPets
     * set to true.
     */
    private fun updateGroupsForPets(isAllowPets: Boolean): List<GuestGroup> {
        return allGroups.map { group ->
            when {
                group.id == petsGroup.id && isAllowPets -> group.copy(descriptionRes = R.string.booking_empty)
                else -> group.copy(isAllowPets = true)
            }
        }
    }

    fun buildGroups(
        groupType: GuestsGroupType = GuestsGroupType.FULL,
        initialData: Map<Int, Int> = emptyMap(),
    ): List<GuestGroup> {
        return when (groupType) {
            // SIMPLE produces no guest rows at all.
            GuestsGroupType.SIMPLE -> {
                emptyList()
            }

            GuestsGroupType.FULL -> {
                val iterableData: BookingCalendarCacheEntity = bookingFilterRepository.getBookingData()
                val calendarGuestGroups = iterableData.guestGroups.toMutableList()

                // The extra "pets" id lets a group with that id pass the checkbox test below; any
                // other group is checked only if guestGroups lists its id.
                if (iterableData.allowPets) {
                    calendarGuestGroups.add("pets")
                }

                updateGroupsForPets(iterableData.allowPets)
                    .map { calendarGroup ->
                        val isCheckBoxChecked = calendarGuestGroups.contains(calendarGroup.id)
                        // Counts come from guestsData by group id, and a missing id counts as 0,
                        // so hasSelectedChildren is true for any group with a positive count.
                        val hasChildrenGuests = (iterableData.guestsData[calendarGroup.id] ?: 0) > 0

                        calendarGroup.copy(
                            count = iterableData.guestsData[calendarGroup.id] ?: 0,
                            isCheckBoxChecked = isCheckBoxChecked,
                            showDescription = true,
                            hasSelectedChildren = hasChildrenGuests
                        )
                    }
                    .map { calendarGroup ->
                        if (calendarGroup.id == BookingGuestType.PETS.id) {
                            // Replaces the value set by updateGroupsForPets so the pets row
                            // follows the calendar's allowPets flag; every other row keeps true.
                            calendarGroup.copy(isAllowPets = iterableData.allowPets)
                        } else {
                            calendarGroup
                        }
                    }
            }

            GuestsGroupType.BASE_FILTERS -> {
                // A null general filter gives an empty map. Every person group then starts at 0
                // except adults, which falls back to 2, and pets are never included in this mode.
                val guestsMap = bookingFilterRepository.getGeneralFilter()?.getGuestsMap().orEmpty()
                personGroups.map { calendarGroup ->
                    calendarGroup.copy(
                        // Adults default to 2 when none are selected
                        count = if ((guestsMap[calendarGroup.id] ?: 0) <= 0 && calendarGroup.id == BookingGuestType.ADULTS.id) 2 else guestsMap[calendarGroup.id] ?: 0,
                        showDescription = true,
                        hasSelectedChildren = (guestsMap[calendarGroup.id] ?: 0) > 0,
                        isCheckBoxChecked = true
                    )
                }

            }

            GuestsGroupType.TAXONOMY_FULL -> {
                // Age keys are converted to type ids. When two keys map to the same id, mapKeys
                // keeps the later entry, so {5: 1, 18: 3} in that order gives adults 3, not 4.
                val guestsMap = initialData.mapKeys { entry -> guestTypeIdFor(entry.key) }

                personGroups.map { calendarGroup ->
                    calendarGroup.copy(
                        count = guestsMap[calendarGroup.id] ?: 0,
                        showDescription = true,
                        hasSelectedChildren = (guestsMap[calendarGroup.id] ?: 0) > 0,
                        isCheckBoxChecked = true
                    )
                }
            }

            GuestsGroupType.TAXONOMY_SIMPLE -> {
                // Always returns two rows, adults and the combined children row. For example, {18:
                // 2, 2: 1, 17: 1} gives adults 2 and children 2 with ages [2, 17].
                listOf(buildAdultsGroup(initialData), buildChildrenGroup(initialData))
            }
        }
    }
}
