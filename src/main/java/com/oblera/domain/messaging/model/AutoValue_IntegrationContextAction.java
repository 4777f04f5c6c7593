/*
 * Immutable IntegrationContextAction holding a label and an HRef, both required to be non-null,
 * with equality and hashing based on their values.
 */
package com.oblera.domain.messaging.model;

final class AutoValue_IntegrationContextAction extends IntegrationContextAction {

    private final String label;

    private final String HRef;

    /**
     * Rejects null in either argument, label first; this is why equals and hashCode can call
     * methods on both fields without null checks.
     */
    AutoValue_IntegrationContextAction(final String label, final String HRef) {
        if (label == null) {
            throw new NullPointerException("Null label");
        }
        this.label = label;
        if (HRef == null) {
            throw new NullPointerException("Null HRef");
        }
        this.HRef = HRef;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getHRef() {
        return HRef;
    }

    @Override
    public String toString() {
        return "IntegrationContextAction{"
                + "label=" + label + ", "
                + "HRef=" + HRef
                + "}";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any IntegrationContextAction and compares through its getters, so equal values
        // held by other subclasses also match.
        if (o instanceof IntegrationContextAction) {
            final IntegrationContextAction that = (IntegrationContextAction) o;
            return (this.label.equals(that.getLabel()))
                    && (this.HRef.equals(that.getHRef()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starting from 1, each field's hash is folded in by multiplying by 1000003 and then
        // XORing, so the order of the fields affects the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= label.hashCode();
        h$ *= 1000003;
        h$ ^= HRef.hashCode();
        return h$;
    }

}
