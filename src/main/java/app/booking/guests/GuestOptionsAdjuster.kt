/*
 * Builds a new list of guest groups when one group's counter is raised or lowered, mapping each
 * entry to a copy rather than changing it in place. adjustGuests picks the increment or decrement
 * path. Each path changes counts first, then works out the editable and showAmount flags again in
 * a fixed chain. Pets and infants stay out of the shared guest total and each has its own ceiling,
 * while every other group is locked once that total reaches maxGuests.
 */
package app.booking.guests

import app.booking3.GuestGroup
import by.zalrezo.booking.datasource.cache.model.BookingGuestType

class GuestOptionsAdjuster {
    /**
     * Ceilings for the pet and infant groups. Counts are only raised while below them, and the
     * group is locked when it sits exactly at them.
     */
    private val maxPets = 5
    private val maxInfants = 5

    /**
     * Order matters: below the cap, applyMaxGuestsCap makes every group editable, so the pet and
     * infant resets must run after it or a full pet or infant group would be unlocked again.
     */
    fun incrementGuests(key: String, options: List<GuestGroup>, maxGuests: Int) =
        (if (key == BookingGuestType.ADULTS.id) {
            incrementGuest(options, key)
        } else if (key == BookingGuestType.PETS.id) {
            incrementPets(options)
        } else if (key == BookingGuestType.INFANTS.id) {
            incrementInfants(options)
        } else {
            incrementGuestOrAdult(options, key)
        }).applyMaxGuestsCap(maxGuests).resetPetsAtCap().resetInfantsAtCap().updateEmptyGuestFlags()

    private fun incrementGuestOrAdult(options: List<GuestGroup>, key: String) = options
        .map {
            // Any other key also adds an adult when adults are at zero, e.g. children 0 and adults
            // 0 become 1 and 1, with each group raised only if editable.
            if ((it.id == key
                        || (it.id == BookingGuestType.ADULTS.id && it.count == 0))
                && it.editable
            ) {
                it.copy(count = it.count + 1)
            } else {
                it
            }
        }

    private fun incrementGuest(options: List<GuestGroup>, key: String) = options
        .map {
            if (it.id == key && it.editable) {
                it.copy(count = it.count + 1)
            } else {
                it
            }
        }

    private fun incrementPets(options: List<GuestGroup>) = options
        .map {
            // At four pets the count becomes five, and resetPetsAtCap then locks the group.
            if (it.id == BookingGuestType.PETS.id && it.editable && it.count < maxPets) {
                it.copy(count = it.count + 1)
            } else {
                it
            }
        }

    private fun incrementInfants(options: List<GuestGroup>) = options
        .map {
            if (it.id == BookingGuestType.INFANTS.id && it.editable && it.count < maxInfants) {
                it.copy(count = it.count + 1)
            } else {
                it
            }
        }

    fun adjustGuests(key: String, options: List<GuestGroup>, maxGuests: Int, isIncrement: Boolean): List<GuestGroup> {
        return if (isIncrement) incrementGuests(key, options, maxGuests)
        else applyDecrement(key, options, maxGuests)
    }

    /**
     * Pets get no cap reset here, and infants are locked again after the cap step has made groups
     * editable.
     */
    fun applyDecrement(key: String, options: List<GuestGroup>, maxGuests: Int) =
        (if (key == BookingGuestType.ADULTS.id) {
            decrementAdults(options)
        } else {
            decrementGuest(options, key)
        }).updateEmptyGuestFlags()
            .applyMaxGuestsCap(maxGuests)
            .resetInfantsAtCap()

    private fun decrementGuest(options: List<GuestGroup>, key: String) = options
        .map {
            if (it.id == key && it.editable) {
                it.copy(count = it.count - 1)
            } else {
                it
            }
        }

    private fun decrementAdults(options: List<GuestGroup>): List<GuestGroup> {
        val adults = options.find { it.id == BookingGuestType.ADULTS.id }
        // A missing adult group counts as zero and falls to the else branch, which leaves the list
        // unchanged.
        return if (adults?.count ?: 0 == 1) {
            // With exactly one adult, the adult count is kept while every other editable group
            // except pets is cleared to zero with no warnings.
            options.map {
                when (it.id) {
                    BookingGuestType.ADULTS.id -> it.copy(showAmount = false)
                    BookingGuestType.PETS.id -> it
                    else -> if (it.editable) it.copy(count = 0, showAmount = false, warnings = emptyList()) else it
                }
            }
        } else {
            options.map {
                if (it.id == BookingGuestType.ADULTS.id) it.copy(count = it.count - 1) else it
            }
        }
    }

    private fun List<GuestGroup>.updateEmptyGuestFlags() =
        map {
            // showAmount is worked out again for every group from whether its count is zero.
            if (it.count == 0) {
                it.copy(showAmount = false)
            } else {
                it.copy(showAmount = true)
            }
        }

    // Pets and infants do not count towards the guest limit.
    private fun List<GuestGroup>.applyMaxGuestsCap(maxGuests: Int): List<GuestGroup> {
        // The test uses >=, so with maxGuests 4, two adults and two children lock both groups,
        // while pets and infants keep their flags.
        return if (countNonPetInfantGuests(this) >= maxGuests) {
            map {
                if (it.id == BookingGuestType.PETS.id || it.id == BookingGuestType.INFANTS.id) {
                    it
                } else it.copy(editable = false)
            }
        } else {
            // Below the cap every group is made editable, including pets and infants.
            map {
                it.copy(editable = true)
            }
        }
    }

    private fun countNonPetInfantGuests(options: List<GuestGroup>) = options.filter {
        it.id != BookingGuestType.PETS.id &&
            it.id != BookingGuestType.INFANTS.id
    }.sumOf { it.count }

    private fun List<GuestGroup>.resetInfantsAtCap() =
        map {
            if (it.id == BookingGuestType.INFANTS.id && it.count == maxInfants) {
                it.copy(editable = false)
            } else {
                it
            }
        }

    private fun List<GuestGroup>.resetPetsAtCap() =
        map {
            if (it.id == BookingGuestType.PETS.id && it.count == maxPets) {
                it.copy(editable = false)
            } else {
                it
            }
        }

    companion object {
        val maxTotalGuests = 100
        val maxGuestsLimit = 41
    }
}
