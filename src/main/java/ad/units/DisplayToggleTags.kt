package ad.units

object DisplayToggleTags {

    private var unitIdFirst = "R-M-XXXXXXX-4"

    /** The unit of the plain banners (the listing's and my ads'). */
    fun bannerId(): String = unitIdFirst

    /**
     * Readable from anywhere, but only this object can change these ids.
     */
    var unitIdSecond = "R-M-XXXXXXX-34"
        private set

    var unitIdThird = "clauq"
        private set

    var unitIdFourth = "R-M-XXXXXXX-2"
        private set

    var unitIdFifth = "R-M-XXXXXXX-6"
        private set

}
