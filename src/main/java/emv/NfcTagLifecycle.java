package emv;

/**
 * Marks an NFC tag handler whose life the reader manages; {@link NfcTagHandler} adds the tag
 * handling and closing. The sources call no member of it.
 */
public interface NfcTagLifecycle {
}
