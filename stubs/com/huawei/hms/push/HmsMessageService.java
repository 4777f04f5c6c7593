// Stand-in for the Huawei HMS / AppGallery Connect SDK (not served by any registry): only the members this project calls. No HMS Core is present, so nothing reaches a Huawei service.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Push service base; with no HMS Core nothing is ever delivered to it. */
public class HmsMessageService extends Service {
    public void onMessageReceived(RemoteMessage message) {}
    public void onNewToken(String token) {}

    @Override public IBinder onBind(Intent intent) { return null; }
}
