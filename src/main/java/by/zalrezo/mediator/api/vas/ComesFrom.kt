/*
 * Describes the entry point for a flow as a closed set of Parcelable variants, each passing three
 * fixed-meaning flags up to the sealed base class and keeping its own extra flags. Every variant
 * writes its constructor values to a Parcel as ints in a fixed order, and its companion CREATOR
 * reads them back in exactly that order, so the writer and reader of a variant must always change
 * together. The bytes carry no marker of which variant wrote them, so the reader must already know
 * the concrete class. Equality and hashing are written by hand over the same constructor values
 * that are parcelled.
 */
package by.zalrezo.mediator.api.vas

import android.os.Parcel
import android.os.Parcelable
import by.zalrezo.mediator.api.adinsertion.BookingPaymentData

/**
 * The three flags are read-only and are set only by the subclass constructors. shouldReOpenMyAds
 * is fixed to true for MC and VasTransactionHistory, fixed to false for AdEdit, AdView, Listing,
 * Deactivation, AbandonedCart, Upsell and MyAds, and chosen by the caller for AdInsertion, where
 * it defaults to true.
 */
sealed class ComesFrom(
    val isBooking: Boolean,
    val isFromPromoPopup: Boolean,
    val shouldReOpenMyAds: Boolean
) : Parcelable {

    /**
     * AdInsertion is the only variant whose shouldReOpenMyAds comes from a constructor argument
     * and the only one that nests another Parcelable. Its parcel layout is six 0/1 ints, then a
     * presence int, then the BookingPaymentData bytes only when that int is 1.
     */
    class AdInsertion(
        private val booking: Boolean = false,
        val showBookingFreePeriod: Boolean = false,
        private val fromPromoPopup: Boolean = false,
        val onModeration: Boolean = false,
        val promoPackageSelected: Boolean = false,
        private val reOpenMyAds: Boolean = true,
        val bookingData: BookingPaymentData? = null
    ) : ComesFrom(booking, fromPromoPopup, reOpenMyAds) {

        /**
         * AdInsertion is a plain class, not a data class, so this hand-written text is the only
         * readable form, and it includes the private values that back the base flags.
         */
        override fun toString(): String {
            return "AdInsertion(booking=$booking, showBookingFreePeriod=$showBookingFreePeriod, fromPromoPopup=$fromPromoPopup, onModeration=$onModeration, promoPackageSelected=$promoPackageSelected, reOpenMyAds=$reOpenMyAds, bookingData=$bookingData)"
        }

        /**
         * Each Boolean becomes 1 or 0 in the same order that createFromParcel reads them. For
         * example, booking=true with every other argument left at its default writes 1,0,0,0,0,1
         * followed by 0 for the absent bookingData.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeInt(if (booking) 1 else 0)
            writeInt(if (showBookingFreePeriod) 1 else 0)
            writeInt(if (fromPromoPopup) 1 else 0)
            writeInt(if (onModeration) 1 else 0)
            writeInt(if (promoPackageSelected) 1 else 0)
            writeInt(if (reOpenMyAds) 1 else 0)

            // A leading 1 marks that booking data follows, 0 that it is absent
            bookingData?.let {
                // The presence int is written before the nested object so that the reader knows
                // whether to consume the nested bytes.
                writeInt(1)
                // The nested object appends its own layout directly after the marker, using the
                // same flags. Any change to that layout shifts nothing here because it is the last
                // item written.
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
        }

        /**
         * 0 declares that no special objects, such as file descriptors, are in the parcelled data.
         */
        override fun describeContents() = 0

        /**
         * Naming the companion CREATOR makes it the static CREATOR field that Parcelable
         * unmarshalling looks up on the class.
         */
        companion object CREATOR : Parcelable.Creator<AdInsertion> {

            /**
             * Kotlin evaluates named arguments in the order they are written, so this argument
             * order is the read order and must match writeToParcel. Any non-zero int reads as
             * true, not only 1.
             */
            override fun createFromParcel(parcel: Parcel): AdInsertion = parcel.run  {
                AdInsertion(
                    booking = readInt() != 0,
                    showBookingFreePeriod = readInt() != 0,
                    fromPromoPopup = readInt() != 0,
                    onModeration = readInt() != 0,
                    promoPackageSelected = readInt() != 0,
                    reOpenMyAds = readInt() != 0,
                    bookingData = if (readInt() != 0) {
                        // The nested BookingPaymentData is read only when the marker was non-zero,
                        // which mirrors the writer so that the position in the parcel stays
                        // aligned.
                        BookingPaymentData.CREATOR.createFromParcel(this)
                    } else null
                )
            }

            override fun newArray(size: Int): Array<AdInsertion?> = arrayOfNulls(size)
        }

        /**
         * All seven values are compared, and bookingData is compared through its own equals, with
         * two nulls counting as equal. Because of the type check, an AdInsertion never equals
         * another variant, even when the shared flags match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdInsertion) return false

            if (booking != other.booking) return false
            if (showBookingFreePeriod != other.showBookingFreePeriod) return false
            if (fromPromoPopup != other.fromPromoPopup) return false
            if (onModeration != other.onModeration) return false
            if (promoPackageSelected != other.promoPackageSelected) return false
            if (reOpenMyAds != other.reOpenMyAds) return false
            if (bookingData != other.bookingData) return false

            return true
        }

        /**
         * The 31-multiplier chain over the same seven values keeps hashCode consistent with
         * equals. A null bookingData contributes 0.
         */
        override fun hashCode(): Int {
            var result = booking.hashCode()
            result = 31 * result + showBookingFreePeriod.hashCode()
            result = 31 * result + fromPromoPopup.hashCode()
            result = 31 * result + onModeration.hashCode()
            result = 31 * result + promoPackageSelected.hashCode()
            result = 31 * result + reOpenMyAds.hashCode()
            result = 31 * result + (bookingData?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * AdEdit always passes false for shouldReOpenMyAds. Its parcel is four 0/1 ints: booking,
     * fromPromoPopup, onModeration and promoPackageSelected.
     */
    class AdEdit(
        private val booking: Boolean = false,
        private val fromPromoPopup: Boolean = false,
        val onModeration: Boolean = false,
        val promoPackageSelected: Boolean = false,
    ) : ComesFrom(booking, fromPromoPopup, false) {

        override fun toString(): String {
            return "AdEdit(booking=$booking, fromPromoPopup=$fromPromoPopup, onModeration=$onModeration, promoPackageSelected=$promoPackageSelected)"
        }

        companion object CREATOR : Parcelable.Creator<AdEdit> {

            /**
             * The read order here must match writeToParcel further down, which is declared after
             * equals but writes the same four values in the same order.
             */
            override fun createFromParcel(parcel: Parcel): AdEdit {
                return parcel.run {
                    AdEdit(
                            booking = readInt() != 0,
                            fromPromoPopup = readInt() != 0,
                            onModeration = readInt() != 0,
                            promoPackageSelected = readInt() != 0
                    )
                }
            }

            override fun newArray(size: Int): Array<AdEdit?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Compares only the four constructor values. The base flags follow from them, so they need
         * no separate check.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdEdit) return false

            if (booking != other.booking) return false
            if (fromPromoPopup != other.fromPromoPopup) return false
            if (onModeration != other.onModeration) return false
            if (promoPackageSelected != other.promoPackageSelected) return false

            return true
        }

        override fun hashCode(): Int {
            var result = booking.hashCode()
            result = 31 * result + fromPromoPopup.hashCode()
            result = 31 * result + onModeration.hashCode()
            result = 31 * result + promoPackageSelected.hashCode()
            return result
        }

        /**
         * Any reordering here must be mirrored in createFromParcel, because the parcel has no
         * field names.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (booking) 1 else 0)
            parcel.writeInt(if (fromPromoPopup) 1 else 0)
            parcel.writeInt(if (onModeration) 1 else 0)
            parcel.writeInt(if (promoPackageSelected) 1 else 0)
        }

        override fun describeContents(): Int = 0
    }

    /**
     * AdView keeps isRecommendation as a three-state value (null, false, true), and its parcel
     * encodes that with a presence int.
     */
    class AdView(
            private val booking: Boolean = false,
            private val fromPromoPopup: Boolean = false,
            val isRecommendation: Boolean? = null
    ) : ComesFrom(booking, fromPromoPopup, false) {

        override fun toString(): String {
            return "AdView(booking=$booking, fromPromoPopup=$fromPromoPopup, isRecommendation=$isRecommendation)"
        }

        companion object CREATOR : Parcelable.Creator<AdView> {

            /**
             * The third int tells whether a fourth one follows. With a 0, isRecommendation is null
             * and no further int is consumed. For example, the ints 1,0,1,0 produce booking=true,
             * fromPromoPopup=false and isRecommendation=false, while 1,0,0 produce booking=true,
             * fromPromoPopup=false and isRecommendation=null.
             */
            override fun createFromParcel(parcel: Parcel): AdView {
                return parcel.run {
                    AdView(
                            booking = readInt() != 0,
                            fromPromoPopup = readInt() != 0,
                            isRecommendation = if (readInt() == 0) null else readInt() != 0
                    )
                }
            }

            override fun newArray(size: Int): Array<AdView?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (booking) 1 else 0)
            parcel.writeInt(if (fromPromoPopup) 1 else 0)
            // null is written as a single 0, and a non-null value as 1 followed by the value, so
            // an AdView takes either three or four ints.
            if (isRecommendation == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // isRecommendation is a val, so after the null check it smart-casts to Boolean
                // here.
                parcel.writeInt(if (isRecommendation) 1 else 0)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * null and false are different values for isRecommendation, so AdViews that differ only in
         * that way are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AdView) return false

            if (booking != other.booking) return false
            if (fromPromoPopup != other.fromPromoPopup) return false
            if (isRecommendation != other.isRecommendation) return false

            return true
        }

        override fun hashCode(): Int {
            var result = booking.hashCode()
            result = 31 * result + fromPromoPopup.hashCode()
            // A null isRecommendation adds 0, while false adds its Boolean hash, so null and false
            // normally hash differently as well.
            result = 31 * result + (isRecommendation?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Listing carries only the two shared flags, and its shouldReOpenMyAds is always false. Its
     * parcel is two ints, booking then fromPromoPopup.
     */
    class Listing(
        private val booking: Boolean = false,
        private val fromPromoPopup: Boolean = false,
    ) : ComesFrom(booking, fromPromoPopup, false) {

        override fun toString(): String {
            return "Listing(booking=$booking, fromPromoPopup=$fromPromoPopup)"
        }

        companion object CREATOR : Parcelable.Creator<Listing> {

            /**
             * Reads the two ints in the same order that writeToParcel writes them.
             */
            override fun createFromParcel(parcel: Parcel): Listing {
                return parcel.run {
                    Listing(
                            booking = readInt() != 0,
                            fromPromoPopup = readInt() != 0
                    )
                }
            }

            override fun newArray(size: Int): Array<Listing?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (booking) 1 else 0)
            parcel.writeInt(if (fromPromoPopup) 1 else 0)
        }

        override fun describeContents(): Int = 0

        /**
         * The type check keeps a Listing from equalling a Deactivation, even though their fields
         * and flags can be identical.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Listing) return false

            if (booking != other.booking) return false
            if (fromPromoPopup != other.fromPromoPopup) return false

            return true
        }

        override fun hashCode(): Int {
            var result = booking.hashCode()
            result = 31 * result + fromPromoPopup.hashCode()
            return result
        }
    }

    /**
     * Deactivation has the same two-int layout and fixed false shouldReOpenMyAds as Listing, so
     * the bytes alone cannot tell the two apart.
     */
    class Deactivation(
            private val booking: Boolean = false,
            private val fromPromoPopup: Boolean = false,
    ) : ComesFrom(booking, fromPromoPopup, false) {

        override fun toString(): String {
            return "Deactivation(booking=$booking, fromPromoPopup=$fromPromoPopup)"
        }

        companion object CREATOR : Parcelable.Creator<Deactivation> {

            /**
             * Reads booking then fromPromoPopup, mirroring writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): Deactivation {
                return parcel.run {
                    Deactivation(
                            booking = readInt() != 0,
                            fromPromoPopup = readInt() != 0
                    )
                }
            }

            override fun newArray(size: Int): Array<Deactivation?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (booking) 1 else 0)
            parcel.writeInt(if (fromPromoPopup) 1 else 0)
        }

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Deactivation) return false

            if (booking != other.booking) return false
            if (fromPromoPopup != other.fromPromoPopup) return false

            return true
        }

        override fun hashCode(): Int {
            var result = booking.hashCode()
            result = 31 * result + fromPromoPopup.hashCode()
            return result
        }
    }

    /**
     * AbandonedCart keeps only booking. It passes false for both fromPromoPopup and
     * shouldReOpenMyAds, and its parcel is a single int.
     */
    class AbandonedCart(
        private val booking: Boolean = false,
    ) : ComesFrom(booking, false, false) {

        override fun toString(): String {
            return "AbandonedCart(booking=$booking)"
        }

        companion object CREATOR : Parcelable.Creator<AbandonedCart> {

            override fun createFromParcel(parcel: Parcel): AbandonedCart {
                return parcel.run {
                    AbandonedCart(
                            booking = readInt() != 0
                    )
                }
            }

            override fun newArray(size: Int): Array<AbandonedCart?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (booking) 1 else 0)
        }

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AbandonedCart) return false

            if (booking != other.booking) return false

            return true
        }

        /**
         * With a single value, the hash is just that Boolean's hash, which matches the one-field
         * equals.
         */
        override fun hashCode(): Int {
            return booking.hashCode()
        }
    }

    /**
     * MC parcels a single int for booking, while isFromPromoPopup is fixed to false and
     * shouldReOpenMyAds is fixed to true through the named argument.
     */
    class MC(
        private val booking: Boolean = false,
    ) : ComesFrom(booking, false, shouldReOpenMyAds = true) {

        override fun toString(): String {
            return "MC(booking=$booking)"
        }

        companion object CREATOR : Parcelable.Creator<MC> {

            /**
             * Only booking is restored. The fixed base flags come back from the constructor rather
             * than from the parcel.
             */
            override fun createFromParcel(parcel: Parcel): MC {
                return parcel.run {
                    MC(
                            booking = readInt() != 0
                    )
                }
            }

            override fun newArray(size: Int): Array<MC?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (booking) 1 else 0)
        }

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MC) return false

            if (booking != other.booking) return false

            return true
        }

        override fun hashCode(): Int {
            return booking.hashCode()
        }
    }

    /**
     * Upsell has the same single-int layout as AbandonedCart and MC, with both other base flags
     * fixed to false.
     */
    class Upsell(
        private val booking: Boolean = false,
    ) : ComesFrom(booking, false, false) {

        override fun toString(): String {
            return "Upsell(booking=$booking)"
        }

        companion object CREATOR : Parcelable.Creator<Upsell> {

            override fun createFromParcel(parcel: Parcel): Upsell {
                return parcel.run {
                    Upsell(
                        booking = readInt() != 0
                    )
                }
            }

            override fun newArray(size: Int): Array<Upsell?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (booking) 1 else 0)
        }

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Upsell) return false

            if (booking != other.booking) return false

            return true
        }

        override fun hashCode(): Int {
            return booking.hashCode()
        }
    }

    /**
     * MyAds adds two flags of its own to the shared pair, and its shouldReOpenMyAds is always
     * false. Its parcel is four ints: booking, fromPromoPopup, isWalletRefillWhilePaying and
     * isMultiselect.
     */
    class MyAds(private val booking: Boolean = false, private val fromPromoPopup: Boolean = false,
                val isWalletRefillWhilePaying: Boolean = false, val isMultiselect: Boolean = false) : ComesFrom(booking, fromPromoPopup, false) {

        override fun toString(): String {
            return "MyAds(booking=$booking, fromPromoPopup=$fromPromoPopup, isWalletRefillWhilePaying=$isWalletRefillWhilePaying, isMultiselect=$isMultiselect)"
        }

        companion object CREATOR : Parcelable.Creator<MyAds> {

            /**
             * The read order must stay booking, fromPromoPopup, isWalletRefillWhilePaying,
             * isMultiselect to match writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): MyAds {
                return parcel.run {
                    MyAds(
                            booking = readInt() != 0,
                            fromPromoPopup = readInt() != 0,
                            isWalletRefillWhilePaying = readInt() != 0,
                            isMultiselect = readInt() != 0
                    )
                }
            }

            override fun newArray(size: Int): Array<MyAds?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (booking) 1 else 0)
            parcel.writeInt(if (fromPromoPopup) 1 else 0)
            parcel.writeInt(if (isWalletRefillWhilePaying) 1 else 0)
            parcel.writeInt(if (isMultiselect) 1 else 0)
        }

        override fun describeContents(): Int = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MyAds) return false

            if (booking != other.booking) return false
            if (fromPromoPopup != other.fromPromoPopup) return false
            if (isWalletRefillWhilePaying != other.isWalletRefillWhilePaying) return false
            if (isMultiselect != other.isMultiselect) return false

            return true
        }

        /**
         * Folds the four values with the multiplier 31 in the same order that equals compares
         * them.
         */
        override fun hashCode(): Int {
            var result = booking.hashCode()
            result = 31 * result + fromPromoPopup.hashCode()
            result = 31 * result + isWalletRefillWhilePaying.hashCode()
            result = 31 * result + isMultiselect.hashCode()
            return result
        }
    }

    /**
     * VasTransactionHistory, like MC, fixes shouldReOpenMyAds to true, but unlike MC it keeps
     * fromPromoPopup from its caller. Its parcel is two ints.
     */
    class VasTransactionHistory(
        private val booking: Boolean = false,
        private val fromPromoPopup: Boolean = false,
    ) : ComesFrom(booking, fromPromoPopup, shouldReOpenMyAds = true) {

        override fun toString(): String {
            return "VasTransactionHistory(booking=$booking, fromPromoPopup=$fromPromoPopup)"
        }

        companion object CREATOR : Parcelable.Creator<VasTransactionHistory> {

            /**
             * Reads booking then fromPromoPopup, mirroring writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): VasTransactionHistory {
                return parcel.run {
                    VasTransactionHistory(
                        booking = readInt() != 0,
                        fromPromoPopup = readInt() != 0
                    )
                }
            }

            override fun newArray(size: Int): Array<VasTransactionHistory?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (booking) 1 else 0)
            parcel.writeInt(if (fromPromoPopup) 1 else 0)
        }

        override fun describeContents(): Int = 0

        /**
         * Only the two constructor values are compared, because the fixed true flag is the same
         * for every instance.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VasTransactionHistory) return false

            if (booking != other.booking) return false
            if (fromPromoPopup != other.fromPromoPopup) return false

            return true
        }

        override fun hashCode(): Int {
            var result = booking.hashCode()
            result = 31 * result + fromPromoPopup.hashCode()
            return result
        }
    }
}
