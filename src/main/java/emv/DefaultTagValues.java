/*
 * Supplies fixed byte values for a set of EMV tags as a TagValueSource. getTagValue looks up the
 * built-in value for a tag and returns it only when its length equals the requested size;
 * otherwise it returns a zero-filled array of that size.
 */
package emv;

public class DefaultTagValues implements TagValueSource {

    @Override
    public byte[] getTagValue(String tag, int size) {
        byte[] temp = getDefaultValue(tag);
        // A length mismatch yields a fresh all-zero array. For example, 9F66 with size 4 returns
        // its four bytes, but with size 2 returns two zero bytes. An unknown tag with size 0 still
        // matches its empty array.
        if (temp.length == size) {
            return temp;
        } else {
            return new byte[size];
        }
    }

    // Fixed values for known EMV tags; any other tag gets an empty array.
    public final byte[] getDefaultValue(String tag) {
        if ("9F66".equals(tag)) {
            return new byte[]{(byte) 0xB6, 0x20, (byte) 0xC0, 0x00};
        } else if ("9F02".equals(tag)) {
            return new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x01};
        } else if ("9F03".equals(tag)) {
            return new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        } else if ("9F1A".equals(tag)) {
            return new byte[]{0x06, 0x43};
        } else if ("95".equals(tag)) {
            return new byte[]{0x00, 0x00, 0x00, 0x00, 0x00};
        } else if ("5F2A".equals(tag)) {
            return new byte[]{0x06, 0x43};
        } else if ("9A".equals(tag)) {
            return new byte[]{0x00, 0x00, 0x00};
        } else if ("9C".equals(tag)) {
            return new byte[]{0x00};
        } else if ("9F37".equals(tag)) {
            return new byte[]{(byte) 0xE4, (byte) 0xEC, (byte) 0x9E, 0x52};
        }

        return new byte[0];
    }
}
