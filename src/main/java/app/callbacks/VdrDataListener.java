/*
 * Callback interface delivering a VdrData value to its listener.
 */
package app.callbacks;

import vdr.VdrData;

public interface VdrDataListener {
    void onVdrDataReceived(VdrData vas);
}
