// Stand-in for Google Cloud Messaging (play-services-gcm / play-services-iid, not served by any registry): only the members this project calls. GCM is shut down: no token, no message.
package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class InstanceIDListenerService extends Service {
    public void onTokenRefresh() {}

    @Override public IBinder onBind(Intent intent) { return null; }
}
