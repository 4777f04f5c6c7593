/*
 * Reports service binding events: connection with its binder, authentication with a token,
 * failures as messages, and onOdtUnsupported.
 */
package app.auth.callbacks;

import android.content.ComponentName;
import android.os.IBinder;

public interface IgniteServiceCallback {
    void onIgniteServiceConnected(ComponentName name, IBinder token);

    void onIgniteServiceAuthenticated(String accessToken);

    void onIgniteServiceAuthenticationFailed(String error);

    void onIgniteServiceConnectionFailed(String error);

    void onOdtUnsupported();
}
