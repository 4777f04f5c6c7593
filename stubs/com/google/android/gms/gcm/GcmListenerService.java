// Stand-in for Google Cloud Messaging (play-services-gcm / play-services-iid, not served by any registry): only the members this project calls. GCM is shut down: no token, no message.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {
    public void onMessageReceived(String from, Bundle data) {}
    public void onDeletedMessages() {}
    public void onMessageSent(String msgId) {}
    public void onSendError(String msgId, String error) {}

    @Override public IBinder onBind(Intent intent) { return null; }
}
