/*
 * Builds the bank list from three resource arrays that are matched by index: titles and icon ids
 * make the rows, and the links array is kept for getIDByPosition. All three arrays must list the
 * banks in the same order.
 */
package se.alvotia.belarus.adapters.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import se.alvotia.belarus.R;

public class PaymentBanksAdapterHelper extends AdapterHelper<String>{

    private String [] mBankLinks;

    public PaymentBanksAdapterHelper(Context context) {
        super(context);
    }
    
    @Override
    public SimpleAdapter getAdapter() {
        final String[]  bankTitles = context.getResources().getStringArray(R.array.banks);
        
        // getResourceId(i, -1) gives -1 for an entry that is not a resource reference.
        final TypedArray bankIconIds = context.getResources().obtainTypedArray(R.array.bank_icons);
        mBankLinks = context.getResources().getStringArray(R.array.bank_links);
        data = new ArrayList<Map<String, Object>>(bankTitles.length);
        
        for (int i = 0; i < bankTitles.length; i++) {
            final Map<String, Object> row = new HashMap<String, Object>();
            row.put(ATTR_TITLE, bankTitles[i]);
            row.put(ATTR_ICON, bankIconIds.getResourceId(i, -1));
            data.add(row);
        }
        
        String[] from = {ATTR_TITLE, ATTR_ICON};
        adapter = initAdapter((ArrayList<Map<String, Object>>)data, R.layout.section_payment_bank_list_item, 
                from, new int[]{R.id.title, R.id.icon});
        
        return adapter;
    }
    
    @Override
    public String getIDByPosition(int position) {

        // Returns the bank's link as the row id. It gives an empty string before getAdapter has
        // run or when position is past the end of the links array.
        if(mBankLinks != null && position < mBankLinks.length){
            return mBankLinks[position];
        }
        return "";
    }
}
