/*
 * Contract for handing a Bundle of data onward; EventReporter implements it.
 */
package app.metrica;

import android.os.Bundle;

import androidx.annotation.NonNull;

public interface DataReporter {
    void reportData(@NonNull final Bundle bundle);
}
