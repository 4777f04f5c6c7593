/*
 * Drives an expandable category list whose selection lives only in the Intent and Bundle passed
 * around, never in preferences. Item clicks read the IDs and names from the group and child
 * cursors and build a result Intent. The selected group and item are recovered from an incoming
 * Bundle, and the selected group position is fixed at 0, so the list always reports the first
 * group as selected. Group rows and child rows come from CategoryLocEDao through CursorLoaders,
 * the child query being the IA variant.
 */
package se.alvotia.belarus.models.other.helper.category;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.content.CursorLoader;

import java.sql.SQLException;

import se.alvotia.belarus.R;
import se.alvotia.belarus.models.ExpandableListHelper;
import se.alvotia.belarus.models.enums.Lang;
import se.alvotia.belarus.persistence.dao.category.CategoryLocEDao;
import se.alvotia.belarus.utils.Controller;

public class CategoryExpIAListHelper implements ExpandableListHelper {
    @Override
    public Intent onItemClick(Cursor parentCursor, Cursor childCursor){
        Long categoryGroupID = Controller.getItemLongValue(parentCursor, "categoryID");
        Long categoryID = Controller.getItemLongValue(childCursor, "categoryID");
        String categoryGroupName = Controller.getItemStringValue(parentCursor, "name");
        String categoryName = Controller.getItemStringValue(childCursor, "name");
        return onItemClick(categoryGroupID, categoryID, categoryGroupName, categoryName);
    }

    @Override
    public Intent onAllItemsClick() {
        // This list has no "all items" entry, so null is returned and no Intent is built.
        return null;
    }

    /**
     * The IDs are put as Long extras, so a receiver must read them with getLong;
     * CategoryExpListHelper puts the same keys as strings instead.
     */
    public Intent onItemClick(Long categoryGroupID, Long categoryID, String categoryGroupName, String categoryName){
        Intent categoryIntent = new Intent();
        categoryIntent.putExtra("category_group", categoryGroupID);
        categoryIntent.putExtra("category", categoryID);
        categoryIntent.putExtra("category_name", categoryName);
        return categoryIntent;
    }

    @Override
    public String[] getGroupFrom() {
        // Column names here and the view IDs in getGroupTo pair up by index, so both arrays must
        // keep the same length and order.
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
    public Long getSelectedGroupID(Bundle bundle) {
        if(bundle != null) {
            if (bundle.containsKey("category_group")) {
                return bundle.getLong("category_group");
            } else if (bundle.containsKey("category")) {
                // With only an item ID, the group is found by integer division: 12345 / 1000 *
                // 1000 gives 12000.
                return bundle.getLong("category") / 1000L * 1000L;
            }
        }
        // A null bundle, or one holding neither key, selects group 0.
        return 0L;
    }

    @Override
    public Long getSelectedItemID(Bundle bundle) {
        if(bundle != null) {
            if (bundle.containsKey("category")) {
                return bundle.getLong("category");
            }
        }
        return 0L;
    }

    @Override
    public int getSelectedGroupPos() {
        return 0;
    }

    /**
     * Intentionally empty: the group position is not stored, and getSelectedGroupPos always
     * returns 0.
     */
    @Override
    public void setSelectedGroupPos(int selectedGroupPos) {

    }

    @Override
    public CursorLoader getCursorLoaderForGroup(final Context context, final Lang lang) {
        return new CursorLoader(context) {
            @Override
            public Cursor loadInBackground() {
                Cursor categoriesCursor = null;
                try {
                    categoriesCursor = CategoryLocEDao.getCursorForGroupItems(lang);
                } catch (SQLException e) {
                    e.printStackTrace();
                }

                return categoriesCursor;
            }
        };
    }

    @Override
    public CursorLoader getCursorLoaderForChild(Context context, final int categoryID, final Lang lang) {
        return new CursorLoader(context) {
            @Override
            public Cursor loadInBackground() {
                Cursor categoriesCursor = null;
                try {
                    categoriesCursor = CategoryLocEDao.getCursorForChildIAItems(categoryID, lang);
                } catch (SQLException e) {
                    e.printStackTrace();
                }

                return categoriesCursor;
            }
        };
    }

    @Override
    public String getItemIDFieldName() {
        return "categoryID";
    }
}
