package asn1.attribute;

import fr0.b0_2;
import fr0.f_2;
import fr0.g_2;
import fr0.h0_2;
import fr0.s_2;
import fr0.v1_2;
import fr0.y_2;

import java.util.Enumeration;

/**
 * Values and encoding are fixed at construction. Equality after an encoding mismatch, the hash and
 * toString all defer to the strategy.
 */
public class Attributes
        extends s_2
        implements f_2 {
    public ExtensionStrategy strategy;
    public AttributeValues[] values;
    public int hashValue;
    public boolean hashCalculated;
    public v1_2 encoding;

    /**
     * Static and not final: a change affects only instances built afterwards through the
     * one-argument constructor and getInstance.
     */
    public static ExtensionStrategy defaultStrategy = wr0.b_2.Q;

    /**
     * return a Attributes object from a tagged object.
     *
     * @param obj      the tagged object holding the object we want.
     * @param explicit unused; the tagged object is always read as explicitly tagged.
     * @return a Attributes object
     */
    public static Attributes getInstance(h0_2 obj, boolean explicit) {
        return getInstance(b0_2.D(obj, true));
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
            return new Attributes(b0_2.E(obj));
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
            return new Attributes(strategy, b0_2.E(obj));
        }

        return null;
    }

    public Attributes(b0_2 seq) {
        this(defaultStrategy, seq);
    }

    public Attributes(ExtensionStrategy strategy, b0_2 seq) {
        this.strategy = strategy;
        // Sized from seq.size(), so the enumeration must yield exactly that many elements.
        this.values = new AttributeValues[seq.size()];

        Enumeration eInternal = seq.G();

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

        // If nothing was converted, the input sequence's encoding is reused; otherwise a new v1_2
        // is built from the converted values.
        this.encoding = (sorted) ? v1_2.N(seq) : new v1_2(values);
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
    public y_2 i() {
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

        // A raw b0_2 can compare equal too. Matching encodings decide at once; otherwise the
        // strategy decides.
        if ((o instanceof Attributes) || (o instanceof b0_2)) {
            y_2 p2 = ((g_2) o).i();
            y_2 p1 = i();

            if (p1.x(p2)) {
                return true;
            }

            try {
                // The parsed copy uses defaultStrategy, not this.strategy. Any exception while
                // parsing or matching counts as not equal.
                return strategy.matches(this, new Attributes(b0_2.E(((g_2) o).i())));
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
