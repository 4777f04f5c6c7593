package app.haptics

import androidx.annotation.Keep as KeepMarker

@KeepMarker
class HapticUtils {
    /**
     * The named companion lets Java and ViewHapticPerformer reach these getters through
     * HapticTypeConstants.
     */
    companion object HapticTypeConstants {
        @JvmStatic
        fun isSameType(first: Int, second: Int): Boolean = first == second

        /**
         * Each getter returns a value from HapticValues unchanged.
         */
        fun getTypeOne(): Int = HapticValues.typeOne

        fun getTypeTwo(): Int = HapticValues.typeTwo

        fun getTypeThree(): Int = HapticValues.typeThree

        fun getTypeFour(): Int = HapticValues.typeFour

        fun getTypeFive(): Int = HapticValues.typeFive

        fun getTypeSix(): Int = HapticValues.typeSix

        fun getTypeSeven(): Int = HapticValues.typeSeven

        fun getTypeEight(): Int = HapticValues.typeEight

        fun getTypeNine(): Int = HapticValues.typeNine

        fun getTypeTen(): Int = HapticValues.typeTen

        fun getTypeEleven(): Int = HapticValues.typeEleven

        fun getTypeTwelve(): Int = HapticValues.typeTwelve

        fun getTypeThirteen(): Int = HapticValues.typeThirteen
    }
}
