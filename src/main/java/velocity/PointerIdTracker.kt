package velocity

import kotlin.math.max

/**
 * Pointer IDs kept in a primitive [LongArray], so unlike a [Set] the IDs are not boxed.
 */
internal class PointerIdTracker {
	private var ids: LongArray = LongArray(2)
	var size: Int = 0
		private set

	@Suppress("NOTHING_TO_INLINE")
	inline fun getId(index: Int): Long = ids[index]

	@Suppress("NOTHING_TO_INLINE") inline val isEmpty
	get() = size == 0

	/** Adds an ID if it's not already present. Returns true if it was added, false if already was. */
	fun addId(pointerId: Long): Boolean {

		// With the current implementation, we could add a pointer if it was already present.
		// Let's not do that.
		if (!containsId(pointerId)) {
			// Appends at size, growing the array first when it is full.
			setIdAt(size, pointerId)
			return true
		}
		return false
	}

	fun removeId(pointerId: Long): Boolean {
		for (i in 0..<size) {
			if (pointerId == ids[i]) {
				// Shifts later IDs left so order is kept and the gap closes. The old last slot
				// stays in the array, beyond size.
				for (index in i..<size - 1) {
					ids[index] = ids[index + 1]
				}
				size--
				return true
			}
		}
		return false
	}

	@Suppress("NOTHING_TO_INLINE", "BooleanMethodIsAlwaysInverted")
	inline fun removeIndex(index: Int): Boolean {
		if (index < size) {
			for (i in index..<size - 1) {
				ids[i] = ids[i + 1]
			}
			size--
			return true
		}
		return false
	}

	fun containsId(pointerId: Long): Boolean {
		for (i in 0..<size) {
			if (ids[i] == pointerId) {
				return true
			}
		}
		return false
	}

	private fun ensureCapacity(minCapacity: Int): LongArray {
		// Grows at least twofold, so one-by-one appends grow the array 2, 4, 8. A larger
		// minCapacity wins.
		val newCapacity = max(minCapacity, ids.size * 2)
		val newIdArray = ids.copyOf(newCapacity)
		this.ids = newIdArray
		return newIdArray
	}

	@Suppress("NOTHING_TO_INLINE")
	inline fun reset() {
		// Keeps the array and its capacity, and old values beyond size are ignored.
		size = 0
	}

	fun setIdAt(index: Int, pointerIdValue: Long) {
		var localIds = ids
		if (index >= localIds.size) {
			localIds = ensureCapacity(index + 1)
		}
		localIds[index] = pointerIdValue
		// Writing at or past size makes size index + 1.
		if (index >= size) {
			size = index + 1
		}
	}
}
