package banner.placement

import ad.units.DisplayToggleTags
import by.zalrezo.re.banner.utils.BannerType
import org.junit.Assert.assertEquals
import org.junit.Test

class PlacementRulesTest {

    // The listing's plain banner stands at its fixed position on the unit DisplayToggleTags gives;
    // every other position is left empty.
    @Test
    fun defaultLayoutPlacesTheBannerUnitAtItsFixedPosition() {
        val layout = DefaultBannerLayout.build()
        assertEquals(Position.BannerItem(BannerType.BANNER, DisplayToggleTags.bannerId()), layout.getPosition(7))
        assertEquals(Position.EmptyItem, layout.getPosition(6))
        assertEquals(Position.EmptyItem, layout.getPosition(15))
    }

    // Two rules on one position: the shift resolver puts a native banner there and moves the
    // loader sequence to start five positions later.
    @Test
    fun shiftResolverSettlesAClashAndMovesTheLoaders() {
        val rules = PlacementRules.PlacementRulesBuilder()
            .addShift()
            .addTypes(mapOf(40 to Position.BannerItem(BannerType.BANNER, "unit")))
            .useShiftResolver()
            .build()
        assertEquals(Position.BannerItem(BannerType.NATIVE, "R-M-XXXXXXX-2"), rules.getPosition(40))
        assertEquals(Position.EmptyItem, rules.getPosition(60))
        assertEquals(Position.LoaderItem, rules.getPosition(65))
    }
}
