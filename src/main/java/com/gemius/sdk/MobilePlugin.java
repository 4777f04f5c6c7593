package com.gemius.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.PixelFormat;
import android.os.Build;
import android.provider.Settings.Secure;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.google.firebase.perf.network.FirebasePerfHttpClient;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;

/**
 * Sends one tracking hit per intent on the service worker thread, built from intent extras with
 * shared-preference fallbacks.
 */
public class MobilePlugin extends IntentService {

    private final static String VERSION = "2.2";
    private final static String TAG = "GemiusMobilePlugin";
    public static final String SHARED_PREFS_NAME = "GemiusSharedPrefs";

    /**
     * Key type for Intent extra data.
     *
     * Value: String. 
     * Service looks for server prefix in intent extras. If no value found, it takes {@link #SERVERPREFIX}
     * from given SHARED_PREFS_NAME shared preferences file in default context mode. If no {@link #SERVERPREFIX} value 
     * found, service ABORTS request.
     *
     */
    public static final String SERVERPREFIX = "GemiusServerPrefix";
    /**
     * Key type for Intent extra data.
     *
     * Value: String. 
     * Service looks for identifier in intent extras. If no value found, it takes {@link #IDENTIFIER}
     * from given SHARED_PREFS_NAME shared preferences file in default context mode. If no {@link #IDENTIFIER} value 
     * found, service ABORTS request.
     *
     */
    public static final String IDENTIFIER = "GemiusIdentifier";
    /**
     * Key type for Intent extra data.
     *
     * Value: int. 
     * Service looks for Event type in intent extras. If no value found, it takes {@link #HITTYPE}
     * from given SHARED_PREFS_NAME shared preferences file in default context mode. If no {@link #HITTYPE} value 
     * found, 0 is used.
     *
     *
     */
    @Deprecated
    public static final String PVTYPE = "GemiusHitType";
    /**
     * Key type for Intent extra data.
     *
     * Value: int. 
     * Service looks for Event type in intent extras. If no value found, it takes {@link #HITTYPE}
     * from given SHARED_PREFS_NAME shared preferences file in default context mode. If no {@link #HITTYPE} value 
     * found, 0 is used.
     *
     *
     */    
    public static final String HITTYPE = "GemiusHitType";    
 /**
     * Key type for Intent extra data.
     *
     * Value: String. 
     * Service looks for extraParams in intent extras. 
     * If no value found, it takes {@link #EXTRAPARAMS}
     * from given SHARED_PREFS_NAME shared preferences file in default context mode. 
     * If no {@link #EXTRAPARAMS}value found, it IGNORES extra params.
     */
    public static final String EXTRAPARAMS = "GemiusExtraParams";

    /**
     * Value of Intent key {@link #HITTYPE}. View before content download.
     * Hit source 1 is used
     *
     */
    public static final int PVTYPE_FULL = 1;

    /**
     * Value of Intent key {@link #HITTYPE}. View after content download.
     * Hit source 2 is used
     *
     */
    public static final int PVTYPE_PARTIAL = 2;

    /**
     * Value of Intent key {@link #HITTYPE}. Action.
     * Event type of action is used (hit source 3)
     *
     */
    public static final int ACTION = 3;

    /**
     * Plugin Url host suffix
     */
    private static final String SERVERSUFFIX = ".hit.gemius.pl";


    /**
     * One client for the service's lifetime, so the cookie store and user agent set in onCreate
     * apply to every hit.
     */
    private final DefaultHttpClient httpClient;


    private int screenX, screenY, colordepth;
    private String uuid;
    private String flashVersion;


    public MobilePlugin() {
        super(TAG);
        httpClient = new DefaultHttpClient();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Must run before the store is built so cookies are kept in the same preferences file the
        // plugin uses.
        PersistentCookieStore.setCookiesPreferancesName(SHARED_PREFS_NAME);

        PersistentCookieStore cookieStore = new PersistentCookieStore(this);

        // set the store on HttpClient in order to persist cookies
        httpClient.setCookieStore(cookieStore);

        Log.i(TAG, "Using version " + VERSION + " of GemiusMobilePlugin");

        // Device values are read once here and reused by every request built later.
        getSystemProperties();

        // Example: "MobilePlugin (Linux; U; Android 10; Pixel; QP1A)" from release, model and
        // display build strings.
        String appVersion = "MobilePlugin (Linux; U; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + "; "
                + Build.DISPLAY + ")";

        // set useragent on HttpClient
        httpClient.getParams().setParameter(CoreProtocolPNames.USER_AGENT, appVersion);
    }

    /**
     * Fills screen size, colour depth, device id and flash version; these are later sent as query
     * parameters.
     */
    private void getSystemProperties() {
        // Get read on the screen of the phone.
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        this.screenX = display.getWidth();
        this.screenY = display.getHeight();

        PixelFormat pxlFmt = new PixelFormat();
        PixelFormat.getPixelFormatInfo(display.getPixelFormat(), pxlFmt);

        this.colordepth = pxlFmt.bitsPerPixel;

        this.uuid = Secure.getString(getContentResolver(), Secure.ANDROID_ID);
        // Only logs a warning for this one value; the id is still sent as is.
        if ("9774d56d682e549c".equals(this.uuid)) {
            Log.w(TAG, "This device is using duplicated ANDROID_ID");
        }

        // "-" means not found; the second lookup runs only while this marker is still set.
        this.flashVersion = "-";
        String [] flashplugin = new String [] { "com.adobe.flashplayer", "com.htc.flashliteplugin" };

        PackageManager pMan = getPackageManager();

        try {
            PackageInfo pInfo = pMan.getPackageInfo(flashplugin[0], 0);
            flashVersion = pInfo.versionName;

        } catch (NameNotFoundException e) {
        }
         // The first package wins; the second is tried only when the first is not installed, and
         // its version gets a "Flashlite " prefix.
         if ("-".equals(flashVersion)) {
            try {
                PackageInfo pInfo = pMan.getPackageInfo(flashplugin[1], 0);
                flashVersion = "Flashlite " + pInfo.versionName;
            } catch (NameNotFoundException e) { 
            }
        }
        
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(final Intent intent) {

        // The extra key is the same string as SHARED_PREFS_NAME, so callers can point the lookup
        // at another preferences file.
        String sprefsName = intent.getStringExtra("GemiusSharedPrefs");
        // fall back to the default shared preferences name
        SharedPreferences sprefs = getSharedPreferences(
                                        sprefsName!=null?sprefsName:SHARED_PREFS_NAME, 
                                        Context.MODE_PRIVATE);

        // server prefix read
        String serverPrefix = null;
        // An intent extra always overrides the stored preference; a missing value in both stops
        // the request.
        if (intent.getStringExtra(SERVERPREFIX) != null) {
           serverPrefix = intent.getStringExtra(SERVERPREFIX);
        } else {
            serverPrefix = sprefs.getString(SERVERPREFIX, null);
        }

        if (null == serverPrefix) {
            Log.e(TAG, "No SERVERPREFIX in preferences or intent. No request made.");
            return;
        }

        String identifier = null;
        // identifier read            
        if (intent.getStringExtra(IDENTIFIER) != null ) {
           identifier = intent.getStringExtra(IDENTIFIER);
        } else {
            identifier = sprefs.getString(IDENTIFIER, null);
        }
        if (null == identifier) {
            Log.e(TAG, "No IDENTIFIER in preferences or intent. No request made.");
            return;
        }
        
        // extraParams read
        String extraParams = null;
        if (intent.getStringExtra(EXTRAPARAMS) != null ) {
            extraParams = intent.getStringExtra(EXTRAPARAMS);
        } else {
            extraParams = sprefs.getString(EXTRAPARAMS, null);
        }
        // An empty string is treated like no value, so no "&extra=" parameter is appended.
        extraParams = !"".equals(extraParams)?extraParams:null;
        
        // hitType read
        int hitType = 0;
        // Zero means "not given", so an explicit 0 in the intent still falls back to the stored
        // value, which also defaults to 0.
        if (intent.getIntExtra(HITTYPE, 0) != 0) {
            hitType = intent.getIntExtra(HITTYPE, 0);
        } else { 
            hitType = sprefs.getInt(HITTYPE, 0);
        }
        

        // submit request
        if (doRequest(serverPrefix, identifier, extraParams, hitType)) {
            Log.i(TAG, "Request for '" + identifier + "' succeeded.");
        } else {
            Log.w(TAG, "Request for '" + identifier + "' failed.");
        }
    }

    /********** HELPER METHODS *************/
    private boolean doRequest(String serverPrefix, String identifier, String extraParams, int hitType) {

        StringBuilder reqBld = new StringBuilder();
        reqBld.append("http://");
        reqBld.append(serverPrefix);
        reqBld.append(SERVERSUFFIX);

        reqBld.append("/redot.gif");
        reqBld.append("?l=60");
        reqBld.append("&id=");
        reqBld.append(identifier);

        reqBld.append("&et=");
        reqBld.append(getEventType(hitType));

        reqBld.append("&hsrc=");
        reqBld.append(getHitSource(hitType));

        // mobile request var
        reqBld.append("&sarg=");
        reqBld.append(uuid);

        reqBld.append("&arg=");
        // "2.2" becomes "22".
        reqBld.append(VERSION.replace(".", ""));

        reqBld.append("&screen=");
        reqBld.append(screenX);
        reqBld.append("x");
        reqBld.append(screenY);

        reqBld.append("&col=");
        reqBld.append(colordepth);
        reqBld.append("&fv=");
        // Only fv and extra are URL-encoded; the other values are appended unchanged.
        reqBld.append(URLEncoder.encode(flashVersion));
        
        reqBld.append("&lsdata=-NOTSUP");

        if (null != extraParams) {
            reqBld.append("&extra=");
            reqBld.append(URLEncoder.encode(extraParams));
        }

        HttpGet httpGet = new HttpGet(reqBld.toString());

        try {
            // Goes through the Firebase Performance wrapper, so the call is measured but otherwise
            // executes on the same client.
            HttpResponse response = FirebasePerfHttpClient.execute(this.httpClient, httpGet);
            HttpEntity entity = response.getEntity();
            // The body is drained so the connection can be reused; a missing body counts as
            // failure even with a good status.
            if (entity != null) {
                entity.consumeContent(); // we don't need it
            } else {
                Log.e(TAG, "HttpEntity is null");
                return false;
            }
            StatusLine statusLine = response.getStatusLine();
            if (statusLine==null) {
                 Log.e(TAG, "Status line for http response has not yet been set");
                 return false;
            } else {
                int statusCode = statusLine.getStatusCode();
                // 200, 301 and 302 count as success; any other code logs its reason phrase and
                // fails.
                switch(statusCode) {
                    case 200:
                        break;
                    case 301:
                    case 302:
                        break;
                    default:
                        Log.w(TAG, "Unknown status response(" + statusCode + "): " + 
                            response.getStatusLine().getReasonPhrase());
                        return false;
                }
            }
        } catch (ClientProtocolException e) {
            Log.e(TAG, "Error during request: ", e);
            return false;
        } catch (IOException e) {
            Log.e(TAG, "Error during request: ", e);
            return false;
        }

        return true;
    }

    /**
     * Only ACTION maps to "action"; every other value, including 0, is sent as "view".
     */
    private String getEventType(int pvType) {
        switch (pvType) {
            case ACTION:
                return "action";
            default:
                return "view";
        }
    }

    /**
     * Unknown hit types, including the default 0, give hit source 0.
     */
    private int getHitSource(int pvType) {
        switch (pvType) {
            case PVTYPE_FULL:
                return 1;
            case PVTYPE_PARTIAL:
                return 2;
            case ACTION:
                return 3;
            default:
                return 0;
        }
    }

    public String getVersion() {
        return VERSION;
    }
}
