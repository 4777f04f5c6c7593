// Stand-in for Google Cloud Messaging (play-services-gcm / play-services-iid, not served by any registry): only the members this project calls. GCM is shut down: no token, no message.
package com.google.android.gms.iid;

import android.content.Context;

import java.io.IOException;

public class InstanceID {
    private InstanceID() {}

    public static InstanceID getInstance(Context context) { return new InstanceID(); }

    /** GCM no longer issues tokens. */
    public String getToken(String authorizedEntity, String scope) throws IOException {
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    public void deleteInstanceID() throws IOException {}
}
