package emv;

/**
 * Gives the value the terminal answers for an EMV tag, sized to what the card asked for
 * ({@link DefaultTagValues} is the fixed-values source).
 */
public interface TagValueSource {

    byte[] getTagValue(String tag, int size);
}
