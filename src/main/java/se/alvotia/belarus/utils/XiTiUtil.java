/*
 * Reads an asset properties file once, sorts its entries into five lookup tables by key prefix,
 * and serves values from those tables. The first getInstance call creates the single instance, and
 * that triggers the loading. Every getter reads the tables filled at that point.
 */
package se.alvotia.belarus.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import se.alvotia.belarus.app.MApplication;

public class XiTiUtil {

    private static XiTiUtil instance;

    private static Properties properties;

    private Hashtable<String, String> xtn2 = new Hashtable<String, String>();

    private Hashtable<String, String> xtpage = new Hashtable<String, String>();

    private Hashtable<String, String> xtmultc = new Hashtable<String, String>();

    private Hashtable<String, String> xtmap = new Hashtable<String, String>();

    private Hashtable<String, String> xtclick = new Hashtable<String, String>();

    private XiTiUtil() {
        loadSettings(MApplication.getInstance());
    }

    public static XiTiUtil getInstance() {
        if (instance == null)
            instance = new XiTiUtil();
        return instance;
    }

    /**
     * If the file cannot be opened or read, the error is printed and the tables keep whatever was
     * filled before the failure, possibly nothing, so the getters return null.
     */
    private void loadSettings(Context context) {
        AssetManager am = context.getAssets();
        try {
            InputStream inputStream;
            inputStream = am.open("properties/xiti.properties");
            properties = new Properties();
            properties.load(inputStream);
            for (Enumeration keys = properties.propertyNames(); keys.hasMoreElements(); ) {
                String key = (String) keys.nextElement();
                // The checks run in order and the first prefix the key contains wins. Replace
                // strips every occurrence of that prefix plus dot, so "xtmap.page_type.home" is
                // stored as "page_type.home".
                if (key.contains("xtn2"))
                    xtn2.put(key.replace("xtn2.", ""), properties.getProperty(key));
                else if (key.contains("xtpage"))
                    xtpage.put(key.replace("xtpage.", ""), properties.getProperty(key));
                else if (key.contains("xtmultc"))
                    xtmultc.put(key.replace("xtmultc.", ""), properties.getProperty(key));
                else if (key.contains("xtmap"))
                    xtmap.put(key.replace("xtmap.", ""), properties.getProperty(key));
                else if (key.contains("xtclick"))
                    xtclick.put(key.replace("xtclick.", ""), properties.getProperty(key));
            }
        } catch (IOException e) {
            System.err.println("Failed to open property file");
            e.printStackTrace();
        }
    }

    /**
     * Adds back the "page_type." part that the xtmap keys keep, so a call with "home" finds the
     * entry loaded from "xtmap.page_type.home".
     */
    public String getXtmapValue(String key) {
        if (key != null) {
            return xtmap.get("page_type." + key);
        }
        return null;
    }

    /**
     * A null key returns null before the lookup, because Hashtable throws on a null key.
     */
    public String getXtmultcValue(String key) {
        if (key != null) {
            return xtmultc.get(key);
        }
        return null;
    }

    /**
     * Returns the live table, so any change a caller makes alters what later lookups see.
     */
    public Hashtable<String, String> getXtmultc() {
        return xtmultc;
    }

    public String getXtn2Value(String key) {
        if (key != null) {
            return xtn2.get(key);
        }
        return null;
    }

    public String getXtpageValue(String key) {
        if (key != null) {
            return xtpage.get(key);
        }
        return null;
    }

}
