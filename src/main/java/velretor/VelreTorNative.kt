/*
 * Loads the named native library once, when the companion object initializes.
 */
package velretor

public abstract class VelreTorNative {

    public companion object {
        init {
            System.loadLibrary("androidx.graphics.path")
        }
    }
}
