/*
 * Drives the main expandable category list and keeps the chosen category in shared preferences, so
 * the selection persists between screens. A child click reads the group and child cursors, builds
 * a result Intent with string extras and writes the same values to preferences. When the child
 * names a redirect category, that category and its derived group replace the clicked ones. The
 * "all groups" choice resets the stored selection to empty strings. getSelectedGroupID and
 * getSelectedItemID ignore their Bundle and parse the stored strings, so they reflect whatever was
 * last saved.
 */
package se.alvotia.belarus.models.other.helper.category;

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
import se.alvotia.belarus.persistence.dao.category.CategoryLocEDao;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.PreferencesUtils;

public class CategoryExpListHelper implements ExpandableListHelper {
    @Override
    public Intent onItemClick(Cursor parentCursor, Cursor childCursor){
        Long categoryGroupID = Controller.getItemLongValue(parentCursor, "categoryID");
        Long categoryID = Controller.getItemLongValue(childCursor, "categoryID");
        Long redirectID = Controller.getItemLongValue(childCursor, "redirectCategoryID");
        String categoryGroupName = Controller.getItemStringValue(parentCursor, "name");
        String categoryName = Controller.getItemStringValue(childCursor, "name");
        String subName = Controller.getItemStringValue(childCursor, "sub_name");
        return onItemClick(categoryGroupID, categoryID, redirectID, categoryGroupName, categoryName, subName);
    }

    @Override
    public Intent onAllItemsClick() {
        Intent categoryIntent = new Intent();
        // "0" is passed as a string, matching the string extras written by onItemClick.
        categoryIntent.putExtra("category", "0");
        categoryIntent.putExtra("category_name", MApplication.getInstance().getResources().getString(R.string.all_groups));
        // Resetting the stored position to 0 makes the list reopen on the first group after "all
        // groups" is chosen.
        setSelectedGroupPos(0);
        saveDefData();
        return categoryIntent;
    }

    public Intent onItemClick(Long categoryGroupID, Long categoryID, Long redirectID, String categoryGroupName, String categoryName, String subName){
        Intent categoryIntent = new Intent();
        // A positive redirect ID takes priority over the clicked child. For example, redirect 5123
        // yields group 5000, and the child's sub_name becomes the group name in both the Intent
        // and preferences.
        if(redirectID != null && redirectID > 0) {
            long categoryGroupIDrd = getParentCategory(redirectID);
            categoryIntent.putExtra("category", String.valueOf(redirectID));
            categoryIntent.putExtra("category_group", String.valueOf(categoryGroupIDrd));
            categoryIntent.putExtra("category_group_name", subName);
            PreferencesUtils.saveObjectToSharedPreferences("category", String.valueOf(redirectID));
            PreferencesUtils.saveObjectToSharedPreferences("category_group", String.valueOf(categoryGroupIDrd));
            PreferencesUtils.saveObjectToSharedPreferences("category_group_name", subName);
        }else{
            // The Intent gets the absolute value of categoryID, while preferences keep the value
            // as given, so a negative ID keeps its sign only in the stored copy.
            categoryIntent.putExtra("category", String.valueOf(Math.abs(categoryID)));
            categoryIntent.putExtra("category_group", String.valueOf(categoryGroupID));
            categoryIntent.putExtra("category_group_name", categoryGroupName);
            PreferencesUtils.saveObjectToSharedPreferences("category", String.valueOf(categoryID));
            PreferencesUtils.saveObjectToSharedPreferences("category_group", String.valueOf(categoryGroupID));
            PreferencesUtils.saveObjectToSharedPreferences("category_group_name", categoryGroupName);
        }
        // The child's own name is used in both branches, even when a redirect replaces its ID.
        categoryIntent.putExtra("category_name", categoryName);
        PreferencesUtils.saveObjectToSharedPreferences("category_name", categoryName);
        return categoryIntent;
    }

    // Group IDs are the category ID rounded down to a multiple of 1000
    private long getParentCategory(Long category) {
        return category / 1000L * 1000L;
    }

	/**
	 * After this runs, both selection getters return 0, because the category and group keys hold
	 * empty strings. The redirect keys are also cleared, although onItemClick never writes them.
	 */
	private void saveDefData(){
        PreferencesUtils.saveObjectToSharedPreferences("category_group", "");
		PreferencesUtils.saveObjectToSharedPreferences("category", "");
		PreferencesUtils.saveObjectToSharedPreferences("redirect_id", "");
        PreferencesUtils.saveObjectToSharedPreferences("category_group_name", MApplication.getInstance().getResources().getString(R.string.all_groups));
        PreferencesUtils.saveObjectToSharedPreferences("category_name", MApplication.getInstance().getResources().getString(R.string.all_groups));
        PreferencesUtils.saveObjectToSharedPreferences("redirect_name", "");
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
        // Children show a third column, sub_name, in R.id.sub_title; this array and getChildTo
        // must stay aligned by index.
        return new String[]{"iconSymbol", "name", "sub_name"};
    }

    @Override
    public int[] getChildTo() {
        return new int[]{R.id.icon, R.id.title, R.id.sub_title};
    }

    @Override
    public Long getSelectedGroupID(Bundle bundle) {
        String categoryGroupID = PreferencesUtils.getStringFromSharedPreferences("category_group");
        // An empty stored value, as written by saveDefData, means no group and maps to 0. Any
        // other text is parsed and throws NumberFormatException unless it is numeric.
        if(categoryGroupID.equals("")){
            return 0L;
        }else{
            return Long.parseLong(categoryGroupID);
        }
    }

    @Override
    public Long getSelectedItemID(Bundle bundle) {
        String categoryID = PreferencesUtils.getStringFromSharedPreferences("category");
        if(categoryID.equals("")){
            return 0L;
        }else{
            return Long.parseLong(categoryID);
        }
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
                    // On a query failure the stack trace is printed and the loader delivers a null
                    // cursor.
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
                    // Uses the plain child query, unlike the IA query in CategoryExpIAListHelper.
                    categoriesCursor = CategoryLocEDao.getCursorForChildItems(categoryID, lang);
                } catch (SQLException e) {
                    e.printStackTrace();
                }

                return categoriesCursor;
            }
        };
    }

    @Override
    public void setSelectedGroupPos(int selectedGroupPos) {
        // Persisted so that getSelectedGroupPos returns the same position after the list is
        // rebuilt.
        PreferencesUtils.saveObjectToSharedPreferences("key_category_selected_group_pos", selectedGroupPos);
    }

    @Override
    public int getSelectedGroupPos() {
        return PreferencesUtils.getIntegerFromSharedPreferences("key_category_selected_group_pos");
    }

    @Override
    public String getItemIDFieldName() {
        return "categoryID";
    }
}
