/*
 * Configures the region/area picker as a remembered filter: each choice is returned as String
 * extras and also written to shared preferences under region, area, region_name and area_name.
 * Preselection reads those preferences back and ignores the passed extras, so the last choice
 * survives between openings. The all-regions action resets the preferences to empty IDs and the
 * localized all-regions name, and sets the stored group position to 0. Group and child rows load
 * through CursorLoaders on RegionLocEDao.
 */
package se.alvotia.belarus.models.other.helper.region;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.content.CursorLoader;

import java.sql.SQLException;

import se.alvotia.belarus.R;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.models.ExpandableListHelper;
import se.alvotia.belarus.models.enums.Lang;
import se.alvotia.belarus.persistence.dao.region.RegionLocEDao;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.PreferencesUtils;

public class RegionExpListHelper implements ExpandableListHelper {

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

        // The area extra is added only for a positive areaID: for example, 15 is sent as "15",
        // while 0 sends no area extra.
        if (areaID > 0) {
            data.putExtra("area", String.valueOf(Math.abs(areaID)));
        }

        data.putExtra("region", String.valueOf(regionID));
        data.putExtra("region_name", regionName);
        data.putExtra("area_name", areaName);

        // Unlike the extra above, the area preference is always written, so an areaID of 0 is
        // stored as "0", which getSelectedItemID later parses back to 0L.
        PreferencesUtils.saveObjectToSharedPreferences("region", String.valueOf(regionID));
        PreferencesUtils.saveObjectToSharedPreferences("area", String.valueOf(areaID));
        PreferencesUtils.saveObjectToSharedPreferences("region_name", regionName);
        PreferencesUtils.saveObjectToSharedPreferences("area_name", areaName);

        return data;
    }

    @Override
    public Intent onAllItemsClick() {
        Intent data = new Intent();
        // Only region_name is set, to the localized all-regions text; the Intent carries no region
        // or area extras.
        data.putExtra("region_name", MApplication.getInstance().getResources().getString(R.string.all_regions));
        // Resets the stored group position and clears the stored IDs, so both getSelected*ID
        // methods return 0L on the next opening.
        setSelectedGroupPos(0);
        saveDefData();
        return data;
    }

    private void saveDefData() {
        // Empty strings are the values that getSelectedGroupID and getSelectedItemID map to 0L.
        PreferencesUtils.saveObjectToSharedPreferences("region", "");
        PreferencesUtils.saveObjectToSharedPreferences("area", "");
        PreferencesUtils.saveObjectToSharedPreferences("region_name", MApplication.getInstance().getResources().getString(R.string.all_regions));
        PreferencesUtils.saveObjectToSharedPreferences("area_name", "");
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
        // Reads the stored region, not the extras. "" yields 0L, and any other value must parse as
        // a long: "42" gives 42L, while a non-numeric value makes parseLong throw
        // NumberFormatException.
        String regionID = PreferencesUtils.getStringFromSharedPreferences("region");
        if (regionID.equals("")) {
            return 0L;
        } else {
            return Long.parseLong(regionID);
        }
    }

    @Override
    public Long getSelectedItemID(final Bundle extras) {
        // Same pattern for the area: both the "0" written by onItemClick and the empty default
        // come back as 0L.
        String areaID = PreferencesUtils.getStringFromSharedPreferences("area");
        if (areaID.equals("")) {
            return 0L;
        } else {
            return Long.parseLong(areaID);
        }
    }

    @Override
    public CursorLoader getCursorLoaderForGroup(Context context, final Lang lang) {
        // The query runs on the loader's worker thread; an SQLException is printed and becomes a
        // null cursor.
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
                    // Children of the given parent region come from getCursorForChildItems; errors
                    // are handled the same way as for the group loader.
                    return RegionLocEDao.getCursorForChildItems(parRegionID, lang);
                } catch (SQLException t) {
                    t.printStackTrace();
                    return null;
                }
            }
        };
    }

    @Override
    public void setSelectedGroupPos(int groupPos) {
        // The group position is persisted under its own preference key, and getSelectedGroupPos
        // reads it back.
        PreferencesUtils.saveObjectToSharedPreferences("key_region_selected_group_pos", groupPos);
    }

    @Override
    public int getSelectedGroupPos() {
        return PreferencesUtils.getIntegerFromSharedPreferences("key_region_selected_group_pos");
    }

    @Override
    public String getItemIDFieldName() {
        return "regionID";
    }
}
