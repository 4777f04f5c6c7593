/*
 * Forwards two lifecycle events to the application object: ON_START calls onAppForeground and
 * ON_STOP calls onAppBackground on the held receiver. Every other event does nothing.
 */
package se.alvotia.belarus.app;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MApplication_LifecycleAdapter implements GeneratedAdapter {
    final MApplication receiver;

    MApplication_LifecycleAdapter(MApplication receiver) {
        this.receiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The any-event pass returns at once, so only the specific ON_START and ON_STOP dispatches
        // reach the receiver.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            // With a logger present, approveCall decides whether the method runs. Without one, the
            // call is always made.
            if (!hasLogger || logger.approveCall("onAppBackground", 1)) {
                receiver.onAppBackground();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onAppForeground", 1)) {
                receiver.onAppForeground();
            }
            return;
        }
    }
}
