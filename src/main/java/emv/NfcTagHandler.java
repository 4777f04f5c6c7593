/*
 * Contract for closeable objects that process a discovered NFC tag.
 */
package emv;

import android.nfc.Tag;

import java.io.Closeable;
import java.io.IOException;

public interface NfcTagHandler extends Closeable, NfcTagLifecycle {

    void handleTag(Tag tag) throws IOException;
}
