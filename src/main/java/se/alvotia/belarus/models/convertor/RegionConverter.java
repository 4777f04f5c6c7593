/*
 * Converts region transfer objects into a region tree. It numbers siblings from 0, gives each
 * region a localized name that points back to its entity, and puts a synthetic "all" entry first
 * under every region that has subregions. getRegion and convertRegions call each other
 * recursively, so every level is handled.
 */
package se.alvotia.belarus.models.convertor;

import java.util.ArrayList;
import java.util.Collection;

import se.alvotia.belarus.R;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.models.entity.region.RegionE;
import se.alvotia.belarus.models.entity.region.RegionLocE;
import se.alvotia.belarus.models.enums.Lang;
import se.alvotia.belarus.models.to.region.RegionTO;

public class RegionConverter {

    public static Collection<RegionE> convertRegions(Collection<RegionTO> regions, Lang locale) {
        Collection<RegionE> regionEntities = new ArrayList<>();

        long orderNumber = 0;
        // each region
        for (RegionTO region : regions) {
            RegionE regionEntity = getRegion(region, orderNumber, locale);
            // add region
            regionEntities.add(regionEntity);
            orderNumber++;
        }

        return regionEntities;
    }

    private static RegionE getRegion(RegionTO region, long orderNumber, Lang locale) {

        RegionE regionE = new RegionE();
        // Region ID
        regionE.setRegionID(region.getId());
        // Non-negative regions with subregions get fa_map_icon. Leaf regions and the synthetic
        // negative-ID entries get fa_dot.
        regionE.setIconSymbol(MApplication.getInstance().getResources().getString(((region.getSubRegions() != null) && (region.getId() >= 0)) ? R.string.fa_map_icon : R.string.fa_dot));
        regionE.setOrder(orderNumber);

        // add Region loc
        regionE.setLocRegions(new ArrayList<>());
        regionE.getLocRegions().add(getRegionLoc(regionE, region.getName(), locale));

        // add all-area as SubRegion
        if (region.getSubRegions() != null) {

            RegionTO allSubRegions = new RegionTO();
            // Region ID 7 labels its synthetic entry with all_city, and every other region uses
            // all_area.
            allSubRegions.setName(MApplication.getInstance().getString(region.getId() != null && region.getId().equals(7L) ? R.string.all_city : R.string.all_area));
            allSubRegions.setId(region.getId() * -1);


            // The synthetic entry goes first with the negated parent ID, so it takes order 0 and
            // the real subregions take 1 onward.
            Collection<RegionTO> allRegions = new ArrayList<>(region.getSubRegions().size() + 1);
            allRegions.add(allSubRegions);
            allRegions.addAll(region.getSubRegions());

            regionE.setSubRegions(convertRegions(allRegions, locale));
        }

        return regionE;
    }

    private static RegionLocE getRegionLoc(RegionE regionEntity, String name, Lang locale) {

        RegionLocE regionLoc = new RegionLocE();
        // The localized name keeps a reference back to its region entity.
        regionLoc.setRegion(regionEntity);
        regionLoc.setName(name);
        regionLoc.setLocale(locale);

        return regionLoc;
    }
}
