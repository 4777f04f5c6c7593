/*
 * Holds two flags that restrict check-in and check-out, with hand-written equality and hashing
 * over both.
 */
package booking.cache

class AvailabilitySettings2(
	val restrictCheckIn: Boolean,
	val restrictCheckOut: Boolean,
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AvailabilitySettings2) return false

		if (restrictCheckIn != other.restrictCheckIn) return false
		if (restrictCheckOut != other.restrictCheckOut) return false

		return true
	}

	override fun hashCode(): Int {
		var result = restrictCheckIn.hashCode()
		// Boolean hashes are 1231 for true and 1237 for false, so (true, false) gives 31*1231+1237
		// = 39398.
		result = 31 * result + restrictCheckOut.hashCode()
		return result
	}

	override fun toString(): String {
		return "AvailabilitySettings(restrictCheckIn=$restrictCheckIn, restrictCheckOut=$restrictCheckOut)"
	}
}
