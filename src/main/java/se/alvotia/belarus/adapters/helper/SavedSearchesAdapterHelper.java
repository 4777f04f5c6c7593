/*
 * Lists the user's saved searches, each with a count of new results, and supports checking several
 * rows for deletion. mSelection keeps only checked positions as keys. The selection methods update
 * it and refresh the adapter, whose getView paints checked rows green.
 * getCurrentCheckedSearchedIDs turns the checked positions into a comma-separated id string
 * through getIDByPosition. removeDataBySelection drops rows by id from the shared data list; when
 * no rows remain, it passes an empty SavedSearchesTO to the callback instead of refreshing.
 */
package se.alvotia.belarus.adapters.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import se.alvotia.belarus.R;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.to.SavedSearchTO;
import se.alvotia.belarus.models.to.SavedSearchesTO;

public class SavedSearchesAdapterHelper extends AdapterHelper<Long> {
    
    public static final String ATTR_NUMBER = "number";
    public static final String ATTR_TYPE = "type";
    protected static final String ATTR_TAG = "tag";
    
    /**
     * состояние выбранных элементов
     */
    private HashMap<Integer, Boolean> mSelection = new HashMap<Integer, Boolean>();
    
    
    /**
     * Caches the item_layout lookup on the row view through its tag, so recycled rows skip
     * findViewById.
     */
    private class Holder{
        LinearLayout itemLayout;
    }
    
    
    public SavedSearchesAdapterHelper(Context  context) {
        super(context);
    }
    
    public SimpleAdapter getAdapter(SavedSearchesTO savedSearches){
        
        // A null argument or null list leaves data and adapter unchanged, and the previous adapter
        // (possibly null) is returned.
        if(savedSearches != null && savedSearches.getSavedSearches() != null){
            data = new ArrayList<Map<String, Object>>();

            for (SavedSearchTO savedSearch: savedSearches.getSavedSearches()) {
                m = new HashMap<String, Object>();
                m.put(ATTR_TITLE, savedSearch.getName());
                // getIDByPosition reads this value back with a cast to Long.
                m.put(ATTR_ID, savedSearch.getSavedSearchID());
                m.put(ATTR_NUMBER, savedSearch.getNewCount());
                data.add(m);
            }
                    
            String[] from = {ATTR_TITLE, ATTR_NUMBER};
            adapter = initAdapter((ArrayList<Map<String, Object>>)data, R.layout.section_saved_search_list_item, 
                    from, new int[]{R.id.title, R.id.number});
        }

        return adapter;
    }

    /**
     * добавление выбранного значения в коллекцию 
     * ( помечаем их для последующего удаления )
     * @param position - index of list
     * @param value - checked or not
     */
    public void setNewSelection(int position, boolean value) {
        // An unchecked row has its key removed rather than stored as false, so the key set stays
        // equal to the set of checked positions. The adapter must already exist.
        if (value) {
            mSelection.put(position, value);
        } else {
            mSelection.remove(position);
        }
        adapter.notifyDataSetChanged();
    }

    public boolean isPositionChecked(int position) {
        Boolean result = mSelection.get(position);
        return result == null ? false : result;
    }

    public Set<Integer> getCurrentCheckedPositions() {
        // The live key set, so later selection changes show through it. Only checked positions
        // are kept as keys.
        return mSelection.keySet();
    }
    
    /**
     * возвращает список выделенных id настроек поиска через запятую
     */
    public String getCurrentCheckedSearchedIDs() {
        final StringBuilder sb = new StringBuilder();
        // For example, with rows 0 and 2 checked and holding ids 15 and 42, the result is "15,42".
        // The order follows HashMap iteration, not necessarily the list order.
        for(Integer selectedId: getCurrentCheckedPositions()){
            if(sb.length() > 0){
                sb.append(",");
            }
            sb.append(getIDByPosition(selectedId));
        }
        return sb.toString();
    }

    /**
     * удаление элемента из коллекции
     */
    public void removeSelection(int position) {
        mSelection.remove(position);
        adapter.notifyDataSetChanged();
        
    }

    /**
     * очистка коллекции
     */
    public void clearSelection() {
        // Swaps in a new map instead of clearing the old one, so key sets returned earlier by
        // getCurrentCheckedPositions still hold the old positions.
        mSelection = new HashMap<Integer, Boolean>();
        adapter.notifyDataSetChanged();
    }
    
    /**
     * удаляем настройки из отображаемых данных
     */
    public void removeDataBySelection(List<Long> savedSearchesIds, SCallback callback){
        
        // For each id, scans the rows and removes the first one that matches; ids that are not
        // found are skipped. This relies on the adapter wrapping this same data list, so index i
        // in getIDByPosition is the row being tested.
        for(Long id: savedSearchesIds){
            for(int i =0; i < data.size(); i++ ){
                if(getIDByPosition(i).equals(id)){
                    data.remove(i);
                    break;
                }
            }
        }
        
        // если удалены все отображаемые настройки, передаем пустой результат в callback
        if(data.size() == 0 && callback != null){
            callback.run(new SavedSearchesTO());
        }
        else{
            // Refreshes the list so the removed rows disappear.
            adapter.notifyDataSetChanged();
        }
    }
    
    /**
     *  используем свой адаптер для подсветки выделенных элементов
     */
    @Override
    protected SimpleAdapter initAdapter(List<Map<String, Object>> data, int layoutId, String[] from,
            int[] to) {
        adapter = new SimpleAdapter(context, data, layoutId, from, to) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The superclass binds the title and the number into the view.
                View v = super.getView(position, convertView, parent);

                Holder holder;
                if (convertView == null) {
                    holder = new Holder();
                    holder.itemLayout = (LinearLayout) v.findViewById(R.id.item_layout);
                    v.setTag(holder);
                } else {
                    holder = (Holder) v.getTag();
                }
                
                // The default background is set first because a recycled view may still carry the
                // green fill from a row that was checked earlier.
                holder.itemLayout.setBackgroundResource(R.drawable.selector_list_item_gray_rectangle);
                // Only checked positions have an entry.
                if (mSelection.get(position) != null) {
                    holder.itemLayout.setBackgroundResource(R.drawable.shape_rectangle_green_alpha_fill_in);
                }
                return(v);
            }
        };
        return adapter;
    }
    
    @Override
    public Long getIDByPosition(int position) {
        if(adapter != null){
            final Map<String, Object> item = (Map<String, Object>)adapter.getItem(position);
            if(item != null){
                return  (Long) item.get(ATTR_ID);
            }
        }
        // -1L stands for "no id" when there is no adapter or no row map.
        return -1L;
    }
    
    /**
     * Обновляем счетчик новых элементов, если id в позиции совпадает.
     * 
     * @param id
     * @param position
     * @param newCount
     */
    public void setItemNewCount(long id, int position, long newCount){
        if(adapter != null){
            // The row is changed only if it still holds id, so a position that is stale after rows
            // were removed changes nothing.
            final Long oldId = getIDByPosition(position);
            if(oldId != null && oldId.equals(id)){
                ((Map<String, Object>)adapter.getItem(position)).put(ATTR_NUMBER, newCount);
                // The row map was changed in place, and this refresh rebinds the number from it.
                adapter.notifyDataSetChanged();
            }
        }
    }
}
