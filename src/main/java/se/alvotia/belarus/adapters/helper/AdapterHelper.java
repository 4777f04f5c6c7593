/*
 * Base for helpers that turn item data into rows for an Android SimpleAdapter and map list
 * positions back to item ids. Subclasses fill the shared data and adapter fields in one of the
 * getAdapter overloads, which return null here. The read methods (getCount, getItemID,
 * getItemTitle) then go through that adapter. Subclasses override initAdapter to supply their own
 * adapter type.
 */
package se.alvotia.belarus.adapters.helper;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

import se.alvotia.belarus.models.to.IDAndValueTO;

public abstract class AdapterHelper <T> {

    public static final String ATTR_ICON = "icon";
    public static final String ATTR_TITLE = "title";
    public static final String ATTR_ID = "id";
    
    protected Context context;
    protected SimpleAdapter adapter;
    protected List<Map<String, Object>> data;
    /**
     * Scratch row map that subclasses reassign to a new map for each row they build.
     */
    protected Map<String, Object> m;
    
    public AdapterHelper(Context context){
        this.context = context;
    }
    
    protected SimpleAdapter initAdapter(List<Map<String, Object>> data, int layoutId, String[] from, int[] to){
        return new SimpleAdapter(context, data, layoutId, from, to);
    }
    
    abstract public T getIDByPosition(int position);
    
    /**
     * Get position of the selected item by id
     * @param id
     * @return 0 by default
     */
    public int getPositionByID(T id){
        // The base version always answers position 0; subclasses override it to search their own
        // items.
        return 0;
    }
    
    public int getCount(){
        // Zero until a getAdapter overload has built the adapter.
        return adapter != null ? adapter.getCount() : 0;
    }
    
    public void notifyDataSetChanged(){
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }
    
    public String getItemID(int position){
        // Needs getAdapter to have run first, since adapter is used without a null check.
        return (String) ((Map) adapter.getItem(position)).get(ATTR_ID);
    }
    
    public String getItemTitle(int position){
        return (String) ((Map) adapter.getItem(position)).get(ATTR_TITLE);
    }
    
    public SimpleAdapter getAdapter(){
        return null;
    }
    
    public SimpleAdapter getAdapter(boolean isLogin, boolean isLite){
        return null;
    }

    public SimpleAdapter getAdapter(List<IDAndValueTO> list, IDAndValueTO val) {
        return null;
    }
}
