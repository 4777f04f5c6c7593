/*
 * Turns an Attributes value into text, a hash and an equality test by walking its AttributeValues
 * groups and then each group's entries. describe keeps values as written, while computeHash and
 * matches both go through canonical, so letter case and surrounding spaces don't count. The
 * private constructor leaves the shared INSTANCE as the way to get one.
 */
package asn1.attribute;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.util.encoders.Hex;

/**
 * The default strategy of {@link Attributes}, in the manner of a name style: each AttributeValues is
 * written as "oid=value" entries joined by '+', the groups joined by ','; a string value is written
 * as is, any other value as '#' and the hex of its DER encoding. Hash and matching compare the OIDs
 * and the values trimmed and lower-cased, group by group in order.
 */
public final class DefaultExtensionStrategy implements ExtensionStrategy {

    public static final ExtensionStrategy INSTANCE = new DefaultExtensionStrategy();

    private DefaultExtensionStrategy() {
    }

    @Override
    public String describe(Attributes attribute) {
        StringBuilder sb = new StringBuilder();
        AttributeValues[] groups = attribute.getAttributeValues();
        // Commas separate groups and plus signs separate entries of one group. So groups (1.2=a,
        // 1.3=b) and (1.4=c) give "1.2=a+1.3=b,1.4=c", and no groups at all give an empty string.
        for (int i = 0; i < groups.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            AlgorithmIdentifier[] entries = groups[i].getAttributes();
            for (int j = 0; j < entries.length; j++) {
                if (j > 0) {
                    sb.append('+');
                }
                sb.append(entries[j].getAlgorithm().getId()).append('=').append(valueToString(entries[j].getParameters()));
            }
        }
        return sb.toString();
    }

    @Override
    public int computeHash(Attributes attribute) {
        // XOR makes the hash independent of entry and group order, which stays consistent with
        // matches because equal inputs still hash alike; two identical entries cancel each other
        // out.
        int hash = 0;
        for (AttributeValues group : attribute.getAttributeValues()) {
            for (AlgorithmIdentifier entry : group.getAttributes()) {
                hash ^= entry.getAlgorithm().hashCode();
                hash ^= canonical(entry.getParameters()).hashCode();
            }
        }
        return hash;
    }

    @Override
    public boolean matches(Attributes a, Attributes b) {
        AttributeValues[] groupsA = a.getAttributeValues();
        AttributeValues[] groupsB = b.getAttributeValues();
        // Group counts, then each group's entry count, must agree before entries are compared
        // pairwise by position, so the same entries in another order don't match.
        if (groupsA.length != groupsB.length) {
            return false;
        }
        for (int i = 0; i < groupsA.length; i++) {
            AlgorithmIdentifier[] entriesA = groupsA[i].getAttributes();
            AlgorithmIdentifier[] entriesB = groupsB[i].getAttributes();
            if (entriesA.length != entriesB.length) {
                return false;
            }
            for (int j = 0; j < entriesA.length; j++) {
                if (!entriesA[j].getAlgorithm().equals(entriesB[j].getAlgorithm())
                        || !canonical(entriesA[j].getParameters()).equals(canonical(entriesB[j].getParameters()))) {
                    return false;
                }
            }
        }
        return true;
    }

    private static String canonical(ASN1Encodable value) {
        // Locale.ROOT keeps lower-casing independent of the device locale, so " ABC " and "abc"
        // canonicalize alike.
        return valueToString(value).trim().toLowerCase(java.util.Locale.ROOT);
    }

    private static String valueToString(ASN1Encodable value) {
        // A missing value is written as an empty string, so describe shows such an entry as
        // "1.2=".
        if (value == null) {
            return "";
        }
        if (value instanceof ASN1String) {
            return ((ASN1String) value).getString();
        }
        try {
            return "#" + Hex.toHexString(value.toASN1Primitive().getEncoded(ASN1Encoding.DER));
        } catch (java.io.IOException e) {
            // A value that can't be DER-encoded makes describe, computeHash and matches throw.
            throw new IllegalArgumentException("Other value has no encoded form", e);
        }
    }
}
