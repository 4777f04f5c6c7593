/*
 * Backs a dropdown list: getView supplies the closed state and getDropDownView each open row.
 * Items are built by MenuUtil for a menu ID, and touches on clickable items are forwarded to a
 * callback with the item's ID. Both setDataArray variants and setSortedDataArray replace the whole
 * list, the last keeping only items of one type. None of them notifies observers, so the caller
 * must refresh. Each row stores its item ID and clickability as view tags, and the touch listener
 * reads them back on release.
 */
package se.alvotia.belarus.adapters;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.joanzapata.iconify.widget.IconTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import se.alvotia.belarus.R;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.enums.ListViewType;
import se.alvotia.belarus.models.other.MenuItemData;
import se.alvotia.belarus.utils.Constants;
import se.alvotia.belarus.utils.DateUtil;
import se.alvotia.belarus.utils.MenuUtil;
import se.alvotia.belarus.utils.PreferencesUtils;

public class MenuAdapter extends BaseAdapter {

    private boolean showItemView = false;

    private List<MenuItemData> menuData = new ArrayList<>();
    private Context context;
    private SCallback onClickListener;

    public MenuAdapter(Context context) {
        this(context, false);
    }

    public MenuAdapter(Context context, boolean showItemView) {
        this.context = context;
        this.showItemView = showItemView;
    }

    public void setCallback(SCallback onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        return menuData.size();
    }

    public void setDataArray(int menuID) {
        // Passes no dates and false for every flag.
        setDataArray(menuID, null, null, false, false, false);
    }

    public void setDataArray(int menuID, boolean changeListView) {
        setDataArray(menuID, null, null, false, false, changeListView);
    }

    public void setDataArray(int menuID, Date startDateString, Date endDateString, boolean clickable,
                             boolean skipUpdatedDate, boolean changeListView) {
        List<MenuItemData> menuData = MenuUtil.getMenuData(menuID, startDateString, endDateString, clickable,
                skipUpdatedDate, changeListView);
        // The list is cleared before filling, so a null result from MenuUtil leaves the menu
        // empty.
        this.menuData.clear();
        if (menuData != null) {
            for (MenuItemData data : menuData) {
                this.menuData.add(data);
            }
        }
    }

    public void setSortedDataArray(int menuID, Date startDate, Date endDate,
                                   @MenuItemData.TYPE int type, boolean clickable, boolean skipUpdatedDate,
                                   boolean changeListView) {
        List<MenuItemData> menuData = MenuUtil.getMenuData(menuID, startDate, endDate, clickable,
                skipUpdatedDate, changeListView);
        this.menuData.clear();
        if (menuData != null) {
            for (MenuItemData data : menuData) {
                if (data.getType() == type) {
                    this.menuData.add(data);
                }
            }
        }
    }

    @Override
    public MenuItemData getItem(int position) {
        return menuData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (showItemView) {
            return getDropDownView(position, convertView, parent);
        } else {
            // A fresh top view is inflated on every call, and convertView and position are
            // ignored, so the closed state looks the same whatever is selected.
            return View.inflate(context, R.layout.section_menu_list_top, null);
        }
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated anew each time instead of reusing convertView, so state set below
        // never carries over from a recycled row.
        View view = View.inflate(context, R.layout.section_menu_list_item, null);
        // A negative position returns the bare inflated row, with no text and no listener.
        if (position >= 0) {
            IconTextView iconTextView;
            iconTextView = (IconTextView) view.findViewById(R.id.image);
            MenuItemData menuItemData = getItem(position);
            TextView textView = (TextView) view.findViewById(R.id.title);
            TextView subTitle = (TextView) view.findViewById(R.id.sub_title);
            ImageView realImage = (ImageView) view.findViewById(R.id.iv_real_image);

            textView.setText(menuItemData.getName());
            // A dated, non-clickable item is grayed out and shows its date under the title in
            // format date_format_3. Otherwise the title and subtitle are black, and the subtitle
            // keeps the visibility set in the layout.
            if (menuItemData.getDate() != null && !menuItemData.isClickable()) {
                textView.setTextColor(context.getResources().getColor(R.color.dark_gray));
                subTitle.setTextColor(context.getResources().getColor(R.color.dark_gray));
                iconTextView.setTextColor(context.getResources().getColor(R.color.dark_gray));
                subTitle.setText(DateUtil.getDateByDateFormate(menuItemData.getDate(), R.string.date_format_3));
                subTitle.setVisibility(View.VISIBLE);
            } else {
                textView.setTextColor(ContextCompat.getColor(context, R.color.black));
                subTitle.setTextColor(ContextCompat.getColor(context, R.color.black));
            }
            // The list-view toggle item shows the glyph for the list style currently stored in
            // preferences under key_list_view_type.
            if (menuItemData.getId() == Constants.MENU_ITEM_CHANGE_LIST_VIEW_TYPE) {
                ListViewType type = ListViewType.getTypeByIndex(PreferencesUtils
                        .getIntegerFromSharedPreferences("key_list_view_type"));
                int icon = 0;
                switch (type) {
                    case BIG:
                        icon = R.string.fa_list_view_big;
                        break;
                    case SMALL:
                        icon = R.string.fa_list_view_small;
                        break;
                }
                iconTextView.setText(MApplication.getInstance().getString(icon));
            } else if (menuItemData.getType() == 3 && menuItemData.getImageId() != -1) {
                iconTextView.setText(MApplication.getInstance().getString(menuItemData.getImageId()));
            } else {
                iconTextView.setVisibility(View.GONE);
                realImage.setVisibility(View.VISIBLE);
                if (menuItemData.getImageId() != -1) {
                    realImage.setImageResource(menuItemData.getImageId());
                    realImage.setVisibility(View.VISIBLE);
                } else {
                    realImage.setVisibility(View.GONE);
                }
            }
            boolean isClickable = getItem(position).isClickable();
            view.setTag(R.id.item_type, getItem(position).getId());
            // Clickability is stored as a Long so the touch listener can compare it with 1L.
            view.setTag(R.id.is_clickable, isClickable ? 1L : 0L);
            initListeners(view);
        }
        return view;
    }

    private void initListeners(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Only ACTION_UP is inspected. Every other action returns true, which consumes the
                // event so the view's own touch handling is skipped.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // On release over a clickable row, the callback receives the item ID, and
                        // returning false passes the event on to the view's own handling. A
                        // release over a non-clickable row is consumed, so that row does not
                        // react.
                        if (((Long) view.getTag(R.id.is_clickable)).equals(1L)) {
                            if (onClickListener != null) {
                                onClickListener.run(view.getTag(R.id.item_type));
                            }
                            return false;
                        }
                        return true;
                }
                return true;
            }
        });
    }
}
