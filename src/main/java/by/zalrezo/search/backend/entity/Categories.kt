/*
 * Names category ids as Long constants in two groups, so code can refer to a category by name
 * rather than by number.
 */
package by.zalrezo.search.backend.entity

object Categories {
    /**
     * Child ids stay inside their PARENT_ID's thousand, e.g. 1010 to 1120 under 1000.
     */
    object RealEstate {
        const val PARENT_ID = 1000L
        const val APARTMENTS = 1010L
        const val HOUSES = 1020L
        const val GARAGES = 1030L
        const val ROOMS = 1040L
        const val COMMERCIAL = 1050L
        const val PLOT_OF_LAND = 1080L
        const val NEW_BUILDINGS = 1120L
    }

    object Auto {
        const val PARENT_ID = 2000L
        const val CARS = 2010L
        const val TRAILERS = 2020L
        const val MOTO = 2030L
        const val SPARE_PARTS = 2040L
        const val ACCESSORIES = 2045L
        const val WATER_TRANSPORT = 2050L
        const val TRUCKS = 2060L
        const val INSTRUMENTS = 2070L
        const val TIRES = 2075L
        const val AGROTECHNIC = 2080L
        const val SPECIAL = 2090L
    }
}
