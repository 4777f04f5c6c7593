/*
 * A SurfaceView subclass offering only the single-argument Context constructor.
 */
package app.surface;

import android.content.Context;
import android.view.SurfaceView;

public class AppSurfaceView extends SurfaceView {

    public AppSurfaceView(Context context) {
        super(context);
    }
}
