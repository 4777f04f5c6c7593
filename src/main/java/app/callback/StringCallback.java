/*
 * Single-method callback that receives one non-null String argument.
 */
package app.callback;

import androidx.annotation.NonNull;

public interface StringCallback {
    void accept(@NonNull String url);
}
