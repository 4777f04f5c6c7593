/*
 * Callback that receives an exception, which may be null, when an error is reported.
 */
package datatransport.event;

import androidx.annotation.Nullable;

public interface ErrorCallback {

    void onError(@Nullable Exception e);
}
