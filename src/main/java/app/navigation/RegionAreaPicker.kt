package app.navigation

import android.content.Context
import android.content.Intent
import area.AreaEntity
import area.RegionEntity

interface RegionAreaPicker {
    /**
     * chosenRegion and chosenArea are non-null, so a selection must always be supplied.
     */
    fun createRegionIntent(
        context: Context,
        title: String,
        regions: List<RegionEntity>,
        chosenRegion: RegionEntity,
        chosenArea: AreaEntity
    ): Intent
}
