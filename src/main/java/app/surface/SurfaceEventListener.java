/*
 * Declares callbacks for SurfaceHolder lifecycle events and for SurfaceTexture availability and
 * destruction, so one listener can serve both kinds of surface.
 */
package app.surface;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

public interface SurfaceEventListener {

    void onHolderCreated(SurfaceHolder holder);

    void onHolderChanged(SurfaceHolder holder, int format, int width, int height);

    void onHolderDestroyed(SurfaceHolder holder);

    /* TextureView */

    void onTextureAvailable(SurfaceTexture surface, int width, int height);

    boolean onTextureDestroyed(SurfaceTexture surface);
}
