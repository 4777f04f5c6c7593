/*
 * Contract for a two-level group and child list: the implementer tracks the selected group and
 * reads selected ids from a Bundle. It supplies parallel from/to arrays for group and child rows
 * and creates language-aware cursor loaders for groups and for one group's children. It builds the
 * click Intent, which may be null.
 */
package se.alvotia.belarus.models;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.loader.content.CursorLoader;

import se.alvotia.belarus.models.enums.Lang;

public interface ExpandableListHelper {
    int getSelectedGroupPos();
    void setSelectedGroupPos(int groupPos);

    Long getSelectedGroupID(Bundle bundle);
    Long getSelectedItemID(Bundle bundle);
    String getItemIDFieldName();

    String[] getGroupFrom();
    int[] getGroupTo();
    String[] getChildFrom();
    int[] getChildTo();

    CursorLoader getCursorLoaderForGroup(Context context, Lang lang);
    CursorLoader getCursorLoaderForChild(Context context, int groupID, Lang lang);

    @Nullable
    Intent onItemClick(Cursor groupCursor, Cursor itemCursor);

    @Nullable
    Intent onAllItemsClick();
}
