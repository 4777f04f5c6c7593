/*
 * Registering this wrapper with a SurfaceHolder keeps the holder from holding the delegate
 * strongly; each of the three callbacks reads the reference afresh and does nothing once it has
 * been cleared.
 */
package app.surface;

import android.view.SurfaceHolder;

import java.lang.ref.WeakReference;

/**
 * Forwards surface callbacks to a weakly held delegate, dropping them once it is collected.
 */
public class WeakSurfaceCallback implements SurfaceHolder.Callback {

    public final WeakReference<SurfaceHolder.Callback> callbackRef;

    public WeakSurfaceCallback(SurfaceHolder.Callback callback) {
        this.callbackRef = new WeakReference<>(callback);
    }

    /**
     * May return null once the delegate has been collected.
     */
    public SurfaceHolder.Callback getCallback() {
        return callbackRef.get();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Reading into a local keeps the null check and the call on one object, since the
        // reference can clear between two get() calls.
        SurfaceHolder.Callback callback = callbackRef.get();
        if (callback != null)
            callback.surfaceChanged(holder, format, width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        SurfaceHolder.Callback callback = callbackRef.get();
        if (callback != null)
            callback.surfaceCreated(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        SurfaceHolder.Callback callback = callbackRef.get();
        if (callback != null)
            callback.surfaceDestroyed(holder);
    }
}
