/*
 * Builds spinner rows from IDAndValueTO items, with the current value first, and maps between
 * spinner positions and item ids. mData keeps the items in row order: position 0 is the current
 * value and the list follows. For example, currData C and data [A, B] give rows C, A, B, and
 * getPositionByID with A's id returns 1.
 */
package se.alvotia.belarus.adapters.helper;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.alvotia.belarus.R;
import se.alvotia.belarus.models.to.IDAndValueTO;

public class SpinnerAdapterHelper extends AdapterHelper<String> {

    private List<IDAndValueTO> mData;
    

    public SpinnerAdapterHelper(Context context) {
        super(context);
    }
    
    @Override
    public SimpleAdapter getAdapter(List<IDAndValueTO> data, IDAndValueTO currData) {
            
        mData = new ArrayList<IDAndValueTO>();
        // currData always takes position 0 even when it is null; a null item is shown with an
        // empty title.
        mData.add(currData);
        
        if(data != null){
            mData.addAll(data);
        }
        
        // Create list of items for spinner
        this.data = new ArrayList<Map<String, Object>>(mData.size());
        for(IDAndValueTO spinData: mData){
            final Map<String, Object> row = new HashMap<String, Object>();
            // Only the display value goes into the row; ids stay in mData for the lookups.
            row.put(ATTR_TITLE, spinData != null ? spinData.getValue() : "");
            this.data.add(row);
        }
        
        final String[] from = { ATTR_TITLE };
        final int[] to = { android.R.id.text1 };
        adapter = initAdapter((ArrayList<Map<String, Object>>) this.data, R.layout.section_simple_spinner_item,
                from, to);
        
        return adapter;
    }

    @Override
    public String getIDByPosition(int position) {
        // An empty string means the adapter was not built, the position is past the end, or the
        // item at that position is null.
        if(mData != null && position < mData.size()){
            final IDAndValueTO idAndValueTO = mData.get(position);
            if(idAndValueTO != null){
                return idAndValueTO.getId();
            }
        }
        return "";
    }
    
    @Override
    public int getPositionByID(String id) {
        if(mData != null){
            // The first match wins, so an id found both as currData and in data resolves to
            // position 0.
            for(int i = 0; i < mData.size(); i++){
                IDAndValueTO idAndValueTO = mData.get(i);
                if(idAndValueTO != null && idAndValueTO.getId() != null && idAndValueTO.getId().equals(id)){
                    return i;
                }
            }
        }

        // With no match, including a null id, the base class returns 0, which is the current-value
        // row.
        return super.getPositionByID(id);
    }
}
