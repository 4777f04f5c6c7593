// Stand-in for the Huawei HMS / AppGallery Connect SDK (not served by any registry): only the members this project calls. No HMS Core is present, so nothing reaches a Huawei service.
package com.huawei.agconnect;

import android.content.Context;

public class AGConnectInstance {
    private static AGConnectInstance instance;

    private final Context context;

    private AGConnectInstance(Context context) { this.context = context; }

    public static synchronized void initialize(Context context) {
        if (instance == null) instance = new AGConnectInstance(context);
    }

    public static synchronized AGConnectInstance getInstance() { return instance; }

    public Context getContext() { return context; }
}
