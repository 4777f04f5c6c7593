/*
 * Models the different bottom sheets that can be opened for one ad as a sealed family of
 * Parcelable types, so a chosen sheet can travel in a Bundle or saved state and be rebuilt later.
 * Every subtype carries the ad id and hands it up to the base as adId. Each subtype writes its
 * fields to a Parcel in a fixed order, and its CREATOR reads them back in that same order. Two
 * subtypes store booleans as ints through the private helpers at the end, and two store nullable
 * enums as a presence flag plus the constant name.
 */
package by.zalrezo.newdesign.myads.ui.promote

import android.os.Parcel
import android.os.Parcelable
import by.zalrezo.newdesign.myads.ui.promote.domain.ClickSourceScreen
import by.zalrezo.vas.limits.backend.entity.slots.SlotType

/**
 * Being sealed, the full set of kinds is the nested classes below, so a `when` over this type can
 * be exhaustive without an else branch. The Parcelable members stay abstract here and every
 * subclass implements them; adId is the only state the base holds.
 */
sealed class MyAdsBottomSheetType(val adId: Long) : Parcelable {

	/**
	 * Carries only the ad id, and its parcel holds a single long. The other id-only subtypes below
	 * use the same layout and the same equality rules.
	 */
	class Other(val adID: Long): MyAdsBottomSheetType(adID) {
		override fun describeContents(): Int {
			return 0
		}

		/**
		 * Nested classes are final by default, so the `is` check accepts only another Other; a
		 * different subtype with the same id is not equal.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Other) return false

			if (adID != other.adID) return false

			return true
		}

		/**
		 * Matches equals, which looks only at adID, so equal objects share a hash. Long.hashCode
		 * is (value xor (value ushr 32)).toInt(), so an id of 5 hashes to 5.
		 */
		override fun hashCode(): Int {
			return adID.hashCode()
		}

		override fun toString(): String {
			return "Other(adID=$adID)"
		}

		/**
		 * flags is ignored. The single long written here is exactly what createFromParcel reads
		 * back.
		 */
		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeLong(adID)
		}

		/**
		 * Named CREATOR so the companion compiles to a static field with that name, which Android
		 * reads by reflection when unparceling this class; renaming it breaks restoring.
		 */
		companion object CREATOR : Parcelable.Creator<Other> {
			/**
			 * Reads the long from the position where writeToParcel put it. A parcel written by
			 * another class would yield whatever long sits at that position.
			 */
			override fun createFromParcel(parcel: Parcel): Other {
				return Other(parcel.readLong())
			}

			/**
			 * Returns an array of the requested size, filled with nulls, for the Parcel to fill; a
			 * size of zero gives an empty array.
			 */
			override fun newArray(size: Int): Array<Other?> {
				return arrayOfNulls(size)
			}
		}

	}

	/**
	 * An id-only kind: one long in the parcel, and equality and hash depend on adID alone.
	 */
	class BookingVerification(val adID: Long): MyAdsBottomSheetType(adID) {
		override fun describeContents(): Int {
			return 0
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is BookingVerification) return false

			if (adID != other.adID) return false

			return true
		}

		override fun hashCode(): Int {
			return adID.hashCode()
		}

		override fun toString(): String {
			return "BookingVerification(adID=$adID)"
		}

		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeLong(adID)
		}

		companion object CREATOR : Parcelable.Creator<BookingVerification> {
			override fun createFromParcel(parcel: Parcel): BookingVerification {
				return BookingVerification(parcel.readLong())
			}

			override fun newArray(size: Int): Array<BookingVerification?> {
				return arrayOfNulls(size)
			}
		}

	}

	/**
	 * Same one-long parcel layout and id-only equality as Other.
	 */
	class SelfemployedRetryVerification(val adID: Long): MyAdsBottomSheetType(adID) {
		override fun describeContents(): Int {
			return 0
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is SelfemployedRetryVerification) return false

			if (adID != other.adID) return false

			return true
		}

		override fun hashCode(): Int {
			return adID.hashCode()
		}

		override fun toString(): String {
			return "SelfemployedRetryVerification(adID=$adID)"
		}

		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeLong(adID)
		}

		companion object CREATOR : Parcelable.Creator<SelfemployedRetryVerification> {
			override fun createFromParcel(parcel: Parcel): SelfemployedRetryVerification {
				return SelfemployedRetryVerification(parcel.readLong())
			}

			override fun newArray(size: Int): Array<SelfemployedRetryVerification?> {
				return arrayOfNulls(size)
			}
		}

	}

	/**
	 * Same one-long parcel layout and id-only equality as Other.
	 */
	class AdInsertionDraft(val adID: Long): MyAdsBottomSheetType(adID) {

		override fun describeContents(): Int {
			return 0
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is AdInsertionDraft) return false

			if (adID != other.adID) return false

			return true
		}

		override fun hashCode(): Int {
			return adID.hashCode()
		}

		override fun toString(): String {
			return "AdInsertionDraft(adID=$adID)"
		}

		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeLong(adID)
		}

		companion object CREATOR : Parcelable.Creator<AdInsertionDraft> {
			override fun createFromParcel(parcel: Parcel): AdInsertionDraft {
				return AdInsertionDraft(parcel.readLong())
			}

			override fun newArray(size: Int): Array<AdInsertionDraft?> {
				return arrayOfNulls(size)
			}
		}
	}

	/**
	 * Same one-long parcel layout and id-only equality as Other.
	 */
	class SelfemployedInfoRequirement(val adID: Long): MyAdsBottomSheetType(adID) {
		override fun describeContents(): Int {
			return 0
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is SelfemployedInfoRequirement) return false

			if (adID != other.adID) return false

			return true
		}

		override fun hashCode(): Int {
			return adID.hashCode()
		}

		override fun toString(): String {
			return "SelfemployedInfoRequirement(adID=$adID)"
		}

		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeLong(adID)
		}

		companion object CREATOR : Parcelable.Creator<SelfemployedInfoRequirement> {
			override fun createFromParcel(parcel: Parcel): SelfemployedInfoRequirement {
				return SelfemployedInfoRequirement(parcel.readLong())
			}

			override fun newArray(size: Int): Array<SelfemployedInfoRequirement?> {
				return arrayOfNulls(size)
			}
		}
	}

	/**
	 * Adds two booleans after the id. The parcel is written as long, int, int and must be read in
	 * that order, or the two flags swap or pick up the wrong bytes.
	 */
	class ActivateNoBump(val adID: Long, val canBeProlonged: Boolean, val isPrivateUser: Boolean): MyAdsBottomSheetType(adID) {

		override fun describeContents(): Int {
			return 0
		}

		/**
		 * All three fields must match; the same id with a different flag counts as a different
		 * sheet.
		 */
		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActivateNoBump) return false

			if (adID != other.adID) return false
			if (canBeProlonged != other.canBeProlonged) return false
			if (isPrivateUser != other.isPrivateUser) return false

			return true
		}

		/**
		 * Folds the fields in equals order with a multiplier of 31. With adID 5, canBeProlonged
		 * true and isPrivateUser false, the result goes 5, then 31*5+1231=1386, then
		 * 31*1386+1237=44203, because Boolean hashes are 1231 for true and 1237 for false.
		 */
		override fun hashCode(): Int {
			var result = adID.hashCode()
			result = 31 * result + canBeProlonged.hashCode()
			result = 31 * result + isPrivateUser.hashCode()
			return result
		}

		override fun toString(): String {
			return "ActivateNoBump(adID=$adID, canBeProlonged=$canBeProlonged, isPrivateUser=$isPrivateUser)"
		}

		/**
		 * Each Boolean becomes 1 or 0 through the private toInt helper at the end of the file.
		 */
		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeLong(adID)
			dest.writeInt(canBeProlonged.toInt())
			dest.writeInt(isPrivateUser.toInt())
		}

		companion object CREATOR : Parcelable.Creator<ActivateNoBump> {
			override fun createFromParcel(parcel: Parcel): ActivateNoBump {
				// Arguments are evaluated left to right, so the two readInt calls land on
				// canBeProlonged and then isPrivateUser, in the order they were written. Any
				// nonzero int reads back as true.
				return ActivateNoBump(parcel.readLong(), parcel.readInt().toBoolean(), parcel.readInt().toBoolean())
			}

			override fun newArray(size: Int): Array<ActivateNoBump?> {
				return arrayOfNulls(size)
			}
		}

	}

	/**
	 * clickSourceScreen may be null, so the parcel layout varies: a long, a flag, and then a
	 * string only when the flag is 1.
	 */
	class ActivateAndBump(val adID: Long, val clickSourceScreen: ClickSourceScreen?): MyAdsBottomSheetType(adID) {
		override fun describeContents(): Int {
			return 0
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ActivateAndBump) return false

			if (adID != other.adID) return false
			// Compares the two screens with ==, so a null screen equals only another null.
			if (clickSourceScreen != other.clickSourceScreen) return false

			return true
		}

		override fun hashCode(): Int {
			var result = adID.hashCode()
			// A null screen adds 0 to the hash. For example, id 5 with a null screen gives
			// 31*5+0=155.
			result = 31 * result + (clickSourceScreen?.hashCode() ?: 0)
			return result
		}

		override fun toString(): String {
			return "ActivateAndBump(adID=$adID, clickSourceScreen=$clickSourceScreen)"
		}

		/**
		 * createFromParcel depends on this exact order: the long first, then the flag, then the
		 * name.
		 */
		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeLong(adID)
			// A 0/1 flag tells whether the enum name follows
			if (clickSourceScreen == null) {
				dest.writeInt(0)
			} else {
				dest.writeInt(1)
				// Stores the constant's name rather than its ordinal. Reordering the enum
				// therefore does not change what is read back, but renaming a constant does.
				dest.writeString(clickSourceScreen.name)
			}
		}

		companion object CREATOR : Parcelable.Creator<ActivateAndBump> {
			override fun createFromParcel(parcel: Parcel): ActivateAndBump {
				// A zero flag skips the string read entirely. Otherwise valueOf must find a
				// constant with the stored name or it throws IllegalArgumentException, and a null
				// string fails the !! with a NullPointerException.
				return ActivateAndBump(
					parcel.readLong(), if (parcel.readInt() == 0) null else ClickSourceScreen.valueOf(parcel.readString()!!))
			}

			override fun newArray(size: Int): Array<ActivateAndBump?> {
				return arrayOfNulls(size)
			}
		}

	}

	/**
	 * An id-only kind with a one-long parcel.
	 */
	class LimitsExceeded(val adID: Long): MyAdsBottomSheetType(adID) {
		override fun describeContents(): Int {
			return 0
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is LimitsExceeded) return false

			if (adID != other.adID) return false

			return true
		}

		override fun hashCode(): Int {
			return adID.hashCode()
		}

		override fun toString(): String {
			return "LimitsExceeded(adID=$adID)"
		}

		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeLong(adID)
		}

		companion object CREATOR : Parcelable.Creator<LimitsExceeded> {
			override fun createFromParcel(parcel: Parcel): LimitsExceeded {
				return LimitsExceeded(parcel.readLong())
			}

			override fun newArray(size: Int): Array<LimitsExceeded?> {
				return arrayOfNulls(size)
			}
		}

	}

	/**
	 * An id-only kind with a one-long parcel; equality ignores everything but adID and the class.
	 */
	class PromoteEnding(val adID: Long): MyAdsBottomSheetType(adID) {
		override fun describeContents(): Int {
			return 0
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is PromoteEnding) return false

			if (adID != other.adID) return false

			return true
		}

		override fun hashCode(): Int {
			return adID.hashCode()
		}

		override fun toString(): String {
			return "PromoteEnding(adID=$adID)"
		}

		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeLong(adID)
		}

		companion object CREATOR : Parcelable.Creator<PromoteEnding> {

			override fun createFromParcel(parcel: Parcel): PromoteEnding {
				return PromoteEnding(parcel.readLong())
			}

			override fun newArray(size: Int): Array<PromoteEnding?> {
				return arrayOfNulls(size)
			}
		}
	}

	/**
	 * An id-only kind with a one-long parcel.
	 */
	class BookingBlocked(val adID: Long): MyAdsBottomSheetType(adID) {

		override fun describeContents(): Int {
			return 0
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is BookingBlocked) return false

			if (adID != other.adID) return false

			return true
		}

		override fun hashCode(): Int {
			return adID.hashCode()
		}

		override fun toString(): String {
			return "BookingBlocked(adID=$adID)"
		}

		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeLong(adID)
		}

		companion object CREATOR : Parcelable.Creator<BookingBlocked> {

			override fun createFromParcel(parcel: Parcel): BookingBlocked {
				return BookingBlocked(parcel.readLong())
			}

			override fun newArray(size: Int): Array<BookingBlocked?> {
				return arrayOfNulls(size)
			}
		}

	}

	/**
	 * An id-only kind with a one-long parcel.
	 */
	class ReDeactivateNoCard(val adID: Long): MyAdsBottomSheetType(adID) {
		override fun describeContents(): Int {
			return 0
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ReDeactivateNoCard) return false

			if (adID != other.adID) return false

			return true
		}

		override fun hashCode(): Int {
			return adID.hashCode()
		}

		override fun toString(): String {
			return "ReDeactivateNoCard(adID=$adID)"
		}

		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeLong(adID)
		}

		companion object CREATOR : Parcelable.Creator<ReDeactivateNoCard> {
			override fun createFromParcel(parcel: Parcel): ReDeactivateNoCard {
				return ReDeactivateNoCard(parcel.readLong())
			}

			override fun newArray(size: Int): Array<ReDeactivateNoCard?> {
				return arrayOfNulls(size)
			}
		}

	}

	/**
	 * An id-only kind with a one-long parcel.
	 */
	class ViewsDown(val adID: Long): MyAdsBottomSheetType(adID) {
		override fun describeContents(): Int {
			return 0
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is ViewsDown) return false

			if (adID != other.adID) return false

			return true
		}

		override fun hashCode(): Int {
			return adID.hashCode()
		}

		override fun toString(): String {
			return "ViewsDown(adID=$adID)"
		}

		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeLong(adID)
		}

		companion object CREATOR : Parcelable.Creator<ViewsDown> {
			override fun createFromParcel(parcel: Parcel): ViewsDown {
				return ViewsDown(parcel.readLong())
			}

			override fun newArray(size: Int): Array<ViewsDown?> {
				return arrayOfNulls(size)
			}
		}

	}

	/**
	 * An id-only kind with a one-long parcel.
	 */
	class VAS(val adID: Long): MyAdsBottomSheetType(adID) {

		override fun describeContents(): Int {
			return 0
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is VAS) return false

			if (adID != other.adID) return false

			return true
		}

		override fun hashCode(): Int {
			return adID.hashCode()
		}

		override fun toString(): String {
			return "VAS(adID=$adID)"
		}

		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeLong(adID)
		}

		companion object CREATOR : Parcelable.Creator<VAS> {
			override fun createFromParcel(parcel: Parcel): VAS {
				return VAS(parcel.readLong())
			}

			override fun newArray(size: Int): Array<VAS?> {
				return arrayOfNulls(size)
			}
		}

	}

	/**
	 * An id-only kind with a one-long parcel.
	 */
	class AdvertDown(val adID: Long): MyAdsBottomSheetType(adID) {

		override fun describeContents(): Int {
			return 0
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is AdvertDown) return false

			if (adID != other.adID) return false

			return true
		}

		override fun hashCode(): Int {
			return adID.hashCode()
		}

		override fun toString(): String {
			return "AdvertDown(adID=$adID)"
		}

		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeLong(adID)
		}

		companion object CREATOR : Parcelable.Creator<AdvertDown> {
			override fun createFromParcel(parcel: Parcel): AdvertDown {
				return AdvertDown(parcel.readLong())
			}

			override fun newArray(size: Int): Array<AdvertDown?> {
				return arrayOfNulls(size)
			}
		}

	}

	/**
	 * An id-only kind with a one-long parcel; it is distinct from BookingBlocked and
	 * BookingVerification even for the same id.
	 */
	class Booking(val adID: Long): MyAdsBottomSheetType(adID) {

		override fun describeContents(): Int {
			return 0
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Booking) return false

			if (adID != other.adID) return false

			return true
		}

		override fun hashCode(): Int {
			return adID.hashCode()
		}

		override fun toString(): String {
			return "Booking(adID=$adID)"
		}

		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeLong(adID)
		}

		companion object CREATOR : Parcelable.Creator<Booking> {

			override fun createFromParcel(parcel: Parcel): Booking {
				return Booking(parcel.readLong())
			}

			override fun newArray(size: Int): Array<Booking?> {
				return arrayOfNulls(size)
			}
		}

	}

	/**
	 * Unlike the other kinds, this is a data class, so equals, hashCode, toString and copy are
	 * generated from adID and slotType. slotType defaults to null when it is omitted.
	 */
	data class AdvertPutIn(val adID: Long, val slotType: SlotType? = null): MyAdsBottomSheetType(adID) {

		override fun describeContents(): Int {
			return 0
		}

		/**
		 * Uses the same layout as ActivateAndBump: a long, then 0 or 1, then the SlotType name
		 * only after a 1.
		 */
		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeLong(adID)
			// A null slot writes only the 0 flag, so nothing follows the flag for this object.
			if (slotType == null) {
				dest.writeInt(0)
			} else {
				dest.writeInt(1)
				dest.writeString(slotType.name)
			}
		}

		companion object CREATOR : Parcelable.Creator<AdvertPutIn> {
			override fun createFromParcel(parcel: Parcel): AdvertPutIn {
				// SlotType.valueOf throws if the stored name no longer names a constant, and a
				// missing string after a flag of 1 fails on the !!.
				return AdvertPutIn(parcel.readLong(), if (parcel.readInt() == 0) null else SlotType.valueOf(parcel.readString()!!))
			}

			override fun newArray(size: Int): Array<AdvertPutIn?> {
				return arrayOfNulls(size)
			}
		}

	}
}

/**
 * Any nonzero value maps to true, so a parcel int of 2 still reads as true; only 0 reads as false.
 */
private fun Int.toBoolean() = this != 0

/**
 * The inverse of toBoolean for the values it writes, true to 1 and false to 0, so a round trip
 * through a parcel keeps each flag.
 */
private fun Boolean.toInt() = if (this) 1 else 0
