/*
 * Turns guest counts, keyed by BookingGuestType filtered index, into localized plural text and
 * into guest groups for display. formatGuestsSummary walks the map, converts each key to a type
 * and hands positive counts to formatGuestCount. withGuestCounts copies the preset groups with
 * counts read from the same kind of map. When the map is empty or sums to zero, it returns the
 * presets with two adults instead.
 */
package app.booking

import by.zalrezo.booking.datasource.cache.model.BookingGuestType
import by.zalrezo.resources.R
import app.booking3.GuestGroup
import app.resources.StringProvider

class GuestSummaryFormatter(private val resourcesProvider: StringProvider) {

  /**
   * Preset groups in display order: adults start at 2 with a minimum of 1 and every other group at
   * 0. withGuestCounts only replaces counts and keeps every other field.
   */
  private val guestGroups: List<GuestGroup> = listOf(
    GuestGroup(
      id = BookingGuestType.ADULTS.id,
      titleRes = R.string.booking_calendar_guest_group_title_adults,
      count = 2, // Default to 2 adults
      available = true,
      plusEnabled = true,
      minusEnabled = true,
      descriptionRes = R.string.booking_calendar_guest_group_description_adults_v2,
      minCount = 1,
    ),
    GuestGroup(
      id = BookingGuestType.CHILDREN.id,
      titleRes = R.string.booking_calendar_guest_group_title_children,
      count = 0,
      available = true,
      plusEnabled = true,
      minusEnabled = true,
      descriptionRes = R.string.booking_calendar_guest_group_description_children_v2,
    ),
    GuestGroup(
      id = BookingGuestType.TEENAGERS.id,
      titleRes = R.string.booking_calendar_guest_group_title_teenagers,
      count = 0,
      available = true,
      plusEnabled = true,
      minusEnabled = false,
      descriptionRes = R.string.booking_calendar_guest_group_description_teenagers_v2,
    ),
    GuestGroup(
      id = BookingGuestType.INFANTS.id,
      titleRes = R.string.booking_calendar_guest_group_title_infants,
      count = 0,
      available = true,
      plusEnabled = true,
      minusEnabled = false,
      descriptionRes = R.string.booking_calendar_guest_group_description_infants_v2,
      countColorRes = 5,
    ),
    GuestGroup(
      id = BookingGuestType.PETS.id,
      titleRes = R.string.booking_calendar_guest_group_title_pets,
      count = 0,
      available = true,
      plusEnabled = true,
      minusEnabled = true,
      countColorRes = 5,
    )
  )

  /**
   * Each type picks its own plural resource; count is passed twice, once to choose the plural form
   * and once as the format argument.
   */
  @Suppress("CyclomaticComplexMethod", "ReturnCount")
  fun formatGuestCount(guestType: BookingGuestType, count: Int): String =
    when (guestType) {
      BookingGuestType.ADULTS -> {
        resourcesProvider.getQuantityString(R.plurals.booking_guests_adults, count, count)
      }

      BookingGuestType.TEENAGERS -> {
        resourcesProvider.getQuantityString(R.plurals.booking_guests_teenagers, count, count)
      }

      BookingGuestType.CHILDREN -> {
        resourcesProvider.getQuantityString(R.plurals.booking_guests_children, count, count)
      }

      BookingGuestType.INFANTS -> {
        resourcesProvider.getQuantityString(R.plurals.booking_guests_infants, count, count)
      }

      BookingGuestType.PETS -> {
        resourcesProvider.getQuantityString(R.plurals.booking_guests_pets, count, count)
      }
    }

  fun formatGuestsSummary(guests: Map<Int, Int>): String {
    // A zero total, including an empty map, yields the select-guests prompt instead of a list.
    return if (guests.values.sum() > 0) {
      val summaryList: List<String> = guests.map {
        var summaryStr = ""
        val guestType = BookingGuestType.fromFilteredIndex(it.key)
        // Zero counts become empty strings and are filtered out below, so a type with count 0 adds
        // nothing to the joined text.
        if (it.value > 0) {
          summaryStr = formatGuestCount(guestType, it.value)
        }
        summaryStr
      }.filter {
        it.isNotEmpty()
      }

      // Parts are joined with a bare comma and no space.
      summaryList.joinToString(",")
    } else {
      resourcesProvider.getString(R.string.booking_base_filters_select_guests)
    }
  }

  fun withGuestCounts(guests: Map<Int, Int>): List<GuestGroup> {
    val hasAnyGuests = guests.values.sum() > 0

    return if (hasAnyGuests) {
      guestGroups.map { group ->
        val newCount = guests[BookingGuestType.fromId(group.id).filteredIndex] ?: 0
        group.copy(count = newCount)
      }
    } else {
      // Default to 2 adults
      guestGroups.map { group ->
        if (group.id == BookingGuestType.ADULTS.id) group.copy(count = 2) else group
      }
    }
  }
}
