package asn1.attribute;

import org.bouncycastle.asn1.ASN1Choice;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1TaggedObject;
import org.bouncycastle.asn1.DERSequence;

import java.util.Enumeration;

/**
 * Values and encoding are fixed at construction. Equality after an encoding mismatch, the hash and
 * toString all defer to the strategy.
 */
public class Attributes
        extends ASN1Object
        implements ASN1Choice {
    public ExtensionStrategy strategy;
    public AttributeValues[] values;
    public int hashValue;
    public boolean hashCalculated;
    public DERSequence encoding;

    /**
     * Static and not final: a change affects only instances built afterwards through the
     * one-argument constructor and getInstance.
     */
    public static ExtensionStrategy defaultStrategy = DefaultExtensionStrategy.INSTANCE;

    /**
     * return a Attributes object from a tagged object.
     *
     * @param obj      the tagged object holding the object we want.
     * @param explicit unused; the tagged object is always read as explicitly tagged.
     * @return a Attributes object
     */
    public static Attributes getInstance(ASN1TaggedObject obj, boolean explicit) {
        return getInstance(ASN1Sequence.getInstance(obj, true));
    }

    /**
     * Return an Attributes object from the passed in object.
     *
     * @param obj the object we want converted.
     * @return an Attributes object.
     */
    public static Attributes getInstance(Object obj) {
        if (obj instanceof Attributes) {
            return (Attributes) obj;
        } else if (obj != null) {
            return new Attributes(ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    /**
     * Return an Attributes object from the passed in object using the passed in strategy.
     *
     * @param strategy the strategy to use for handling extensions.
     * @param obj      the object we want converted.
     *
     * @return an Attributes object.
     */
    public static Attributes getInstanceWithStrategy(ExtensionStrategy strategy,
                                                     Object obj) {
        if (obj instanceof Attributes) {
            // Shares the values array and encoding with the source; only the strategy differs, and
            // the hash is recomputed lazily.
            return new Attributes(strategy, ((Attributes) obj));
        } else if (obj != null) {
            return new Attributes(strategy, ASN1Sequence.getInstance(obj));
        }

        return null;
    }

    public Attributes(ASN1Sequence seq) {
        this(defaultStrategy, seq);
    }

    public Attributes(ExtensionStrategy strategy, ASN1Sequence seq) {
        this.strategy = strategy;
        // Sized from seq.size(), so the enumeration must yield exactly that many elements.
        this.values = new AttributeValues[seq.size()];

        Enumeration eInternal = seq.getObjects();

        boolean sorted = true;
        int index = 0;
        while (eInternal.hasMoreElements()) {
            Object nextObj = eInternal.nextElement();
            AttributeValues next = AttributeValues.getInstance(nextObj);

            // Stays true only when every element was already an AttributeValues, meaning no
            // element needed converting.
            sorted &= (next == nextObj);

            values[index++] = next;
        }

        // If nothing was converted, the input sequence's encoding is reused; otherwise a new DERSequence
        // is built from the converted values.
        this.encoding = (sorted) ? DERSequence.convert(seq) : new DERSequence(values);
    }

    public Attributes(ExtensionStrategy strategy, Attributes attributes) {
        this.strategy = strategy;
        this.values = attributes.values;
        this.encoding = attributes.encoding;
    }

    /**
     * @return the cached encoded sequence
     */
    @Override
    public ASN1Primitive toASN1Primitive() {
        return encoding;
    }

    public AttributeValues[] getAttributeValues() {
        // Shallow copy: callers can reorder the array but share the elements.
        return values.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        // A raw ASN1Sequence can compare equal too. Matching encodings decide at once; otherwise the
        // strategy decides.
        if ((o instanceof Attributes) || (o instanceof ASN1Sequence)) {
            ASN1Primitive p2 = ((ASN1Encodable) o).toASN1Primitive();
            ASN1Primitive p1 = toASN1Primitive();

            if (p1.equals(p2)) {
                return true;
            }

            try {
                // The parsed copy uses defaultStrategy, not this.strategy. Any exception while
                // parsing or matching counts as not equal.
                return strategy.matches(this, new Attributes(ASN1Sequence.getInstance(((ASN1Encodable) o).toASN1Primitive())));
            } catch (Exception e) {
                return false;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Cached after the first call, so computeHash must give a stable result for a given
        // instance.
        if (hashCalculated) {
            return hashValue;
        }
        hashCalculated = true;

        int hashValue = strategy.computeHash(this);

        this.hashValue = hashValue;

        return hashValue;
    }

    public String toString() {
        return strategy.describe(this);
    }
}
