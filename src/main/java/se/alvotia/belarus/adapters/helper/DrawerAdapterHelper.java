/*
 * Builds the navigation drawer's module list. When the user is signed in, account modules come
 * first. Some of them appear only when not in lite mode, and the message inbox appears only when
 * the "is_mc_active" preference is set. The four modules in modulesBeforeLogin always come last.
 * Each row map holds only its ModuleType; DrawerAdapter fills in titles and icons. getIDByPosition
 * reads the modules list from the last getAdapter call, using one-based positions.
 */
package se.alvotia.belarus.adapters.helper;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.alvotia.belarus.R;
import se.alvotia.belarus.adapters.DrawerAdapter;
import se.alvotia.belarus.enums.ModuleType;
import se.alvotia.belarus.utils.PreferencesUtils;

public class DrawerAdapterHelper extends AdapterHelper<ModuleType> {

    public static final String ATTR_MODULE_TYPE = "moduleType";
    protected static final String ATTR_TAG = "tag";
    
    /*
     * список модулей до авторизации
     */
    protected List<ModuleType> modulesBeforeLogin = new ArrayList<ModuleType>(5){
        {
            add(ModuleType.ADS_LIST);
            add(ModuleType.SUPPORT);
            add(ModuleType.RULES);
            add(ModuleType.PRODUCT_LIST);
        }
    };
    private ArrayList<ModuleType> modules;

    public DrawerAdapterHelper(Context  context) {
        super(context);
    }
    
    @Override
    public SimpleAdapter getAdapter(boolean isLogin, boolean isLite){
        
        // The list is rebuilt on every call so that getIDByPosition matches the adapter built
        // last. For example, signed in, lite mode and inbox inactive gives MY_ADS_TABS, FAVORITES,
        // SAVED_SEARCHES, NEWS, WALLET, then the four always-shown modules, for 9 rows.
        modules = new ArrayList<ModuleType>();

        if(isLogin){  
            modules.add(ModuleType.MY_ADS_TABS);
            
            if(!isLite){
                modules.add(ModuleType.MY_ORDERS);
            }
                        
            modules.add(ModuleType.FAVORITES);
            modules.add(ModuleType.SAVED_SEARCHES);
            
            if(PreferencesUtils.getBooleanFromSharedPreferences("is_mc_active")){
                modules.add(ModuleType.MESSAGES_INBOX);
            }
                    
            modules.add(ModuleType.NEWS);
            
            if(!isLite){
                modules.add(ModuleType.BUNDLE_ADS);
            }
            
            modules.add(ModuleType.WALLET);
            
            if(!isLite){
                modules.add(ModuleType.HALVA);
            }
            
        }
        
        modules.addAll(modulesBeforeLogin);
        
        data = new ArrayList<Map<String, Object>>(modules.size());
        
        for(ModuleType module: modules){
            m = new HashMap<String, Object>();
            // изначально не заполняем название модуля , сделать это нужно в конкретном,
            // если требуется название пункта меню
            m.put(ATTR_MODULE_TYPE, module);
            data.add(m);
        }
                
        String[] from = {ATTR_TITLE, ATTR_ICON};
        adapter = initAdapter((ArrayList<Map<String, Object>>)data, R.layout.section_drawer_list_item, 
                from, new int[]{R.id.title, R.id.icon});
        
        return adapter;
    }
    
    @Override
    protected SimpleAdapter initAdapter(List<Map<String, Object>> data, int layoutId, String[] from,
            int[] to) {
        // Assigns the field here as well as returning it, so adapter is set even when the return
        // value is ignored.
        adapter = new DrawerAdapter(context, data, layoutId, from, to);
        return adapter;
    }
    
    @Override
    public ModuleType getIDByPosition(int position) {
        // Positions are one-based: position 1 maps to modules[0], and position 0 or anything above
        // modules.size() gives null. With the 9 modules above, position 9 gives PRODUCT_LIST.
        // getAdapter(boolean, boolean) must have run first, or modules is null.
        if(position > 0 && position <= modules.size()){
            final ModuleType moduleType = modules.get(position -1);
            if(moduleType != null){
                // While signed in, WALLET is reported as null when the stored wallet balance is
                // -1, so callers get no module for that row.
                if(PreferencesUtils.isSignIn() && moduleType.equals(ModuleType.WALLET)){
                   if(PreferencesUtils.getWalletBalans().longValue() == -1L){
                       return null;
                   }
                }
            }
            return moduleType;
        }
        return null;
    }
}
