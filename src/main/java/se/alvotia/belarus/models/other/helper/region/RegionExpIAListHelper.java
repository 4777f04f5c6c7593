/*
 * Configures an expandable region/area picker whose choice goes back to the caller as Intent
 * extras holding Long IDs and names. Group rows are regions and child rows are areas, both loaded
 * off the main thread through CursorLoaders backed by RegionLocEDao and bound through the
 * iconSymbol and name columns. The preselected IDs come only from the extras passed in, and the
 * group position is never stored, so nothing carries over between openings of the picker.
 */
package se.alvotia.belarus.models.other.helper.region;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.content.CursorLoader;

import java.sql.SQLException;

import se.alvotia.belarus.R;
import se.alvotia.belarus.models.ExpandableListHelper;
import se.alvotia.belarus.models.enums.Lang;
import se.alvotia.belarus.persistence.dao.region.RegionLocEDao;
import se.alvotia.belarus.utils.Controller;

public class RegionExpIAListHelper implements ExpandableListHelper {

    @Override
    public Intent onItemClick(Cursor groupCursor, Cursor childCursor) {
        // Both IDs come from the regionID column: the group row gives the region and the child row
        // gives the area.
        return onItemClick(Controller.getItemLongValue(groupCursor, "regionID"),
                Controller.getItemLongValue(childCursor, "regionID"),
                Controller.getItemStringValue(groupCursor, "name"),
                Controller.getItemStringValue(childCursor, "name"));
    }

    public Intent onItemClick(Long regionID, Long areaID, String regionName, String areaName) {
        Intent data = new Intent();

        // Stored as Long extras, unlike RegionExpListHelper, which stores Strings, so readers must
        // use getLong for these keys.
        data.putExtra("region", regionID);
        data.putExtra("area", areaID);
        data.putExtra("region_name", regionName);
        data.putExtra("area_name", areaName);

        return data;
    }

    @Override
    public Intent onAllItemsClick() {
        // Returns null rather than a result Intent for the all-items action.
        return null;
    }

    @Override
    public String[] getGroupFrom() {
        return new String[]{"iconSymbol", "name"};
    }

    @Override
    public int[] getGroupTo() {
        return new int[]{R.id.icon, R.id.title};
    }

    @Override
    public String[] getChildFrom() {
        return new String[]{"iconSymbol", "name"};
    }

    @Override
    public int[] getChildTo() {
        return new int[]{R.id.icon, R.id.title};
    }

    @Override
    public Long getSelectedGroupID(final Bundle extras) {
        // Falls back to 0L when there are no extras or no region key.
        if (extras != null && extras.containsKey("region")) {
            return extras.getLong("region");
        } else {
            return 0L;
        }
    }

    @Override
    public Long getSelectedItemID(final Bundle extras) {
        // Same fallback for the area: 0L without extras or an area key.
        if (extras != null && extras.containsKey("area")) {
            return extras.getLong("area");
        } else {
            return 0L;
        }
    }

    @Override
    public CursorLoader getCursorLoaderForGroup(Context context, final Lang lang) {
        // The query runs in loadInBackground on the loader's worker thread; an SQLException is
        // printed and becomes a null cursor instead of propagating.
        return new CursorLoader(context) {
            @Override
            public Cursor loadInBackground() {
                try {
                    return RegionLocEDao.getCursorForGroupItems(lang);
                } catch (SQLException t) {
                    t.printStackTrace();
                    return null;
                }
            }
        };
    }

    @Override
    public CursorLoader getCursorLoaderForChild(Context context, final int parRegionID, final Lang lang) {
        return new CursorLoader(context) {
            @Override
            public Cursor loadInBackground() {
                try {
                    // Children come from getCursorForChildIAItems, whereas RegionExpListHelper
                    // uses getCursorForChildItems for the same parent region.
                    return RegionLocEDao.getCursorForChildIAItems(parRegionID, lang);
                } catch (SQLException t) {
                    t.printStackTrace();
                    return null;
                }
            }
        };
    }

    @Override
    public int getSelectedGroupPos() {
        // Always 0, and the setter below ignores its argument, so no group position is kept.
        return 0;
    }

    @Override
    public void setSelectedGroupPos(int position) {
        //DO NOTHING
    }

    @Override
    public String getItemIDFieldName() {
        return "regionID";
    }
}
