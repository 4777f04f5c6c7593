/*
 * Immutable value behind IntegrationAction: the three final fields are set once in the
 * constructor, read back through the accessors, and compared field by field in equals and
 * hashCode. Two actions with the same label, link and integration name are therefore
 * interchangeable in sets or as map keys.
 */
package com.oblera.domain.messaging.model;

import androidx.annotation.Nullable;

abstract class $AutoValue_IntegrationAction extends IntegrationAction {

    @Nullable
    private final String label;

    @Nullable
    private final String hRef;

    private final String integrationName;

    /**
     * label and hRef may be null; integrationName is required and a null one fails fast with a
     * NullPointerException naming the field.
     */
    $AutoValue_IntegrationAction(@Nullable final String label, @Nullable final String hRef, final String integrationName) {
        this.label = label;
        this.hRef = hRef;
        if (integrationName == null) {
            throw new NullPointerException("Null integrationName");
        }
        this.integrationName = integrationName;
    }

    @Nullable
    @Override
    public String label() {
        return label;
    }

    @Nullable
    @Override
    public String hRef() {
        return hRef;
    }

    @Override
    public String integrationName() {
        return integrationName;
    }

    @Override
    public String toString() {
        return "IntegrationAction{"
                + "label=" + label + ", "
                + "hRef=" + hRef + ", "
                + "integrationName=" + integrationName
                + "}";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any IntegrationAction, not only this class, and reads the other side through its
        // accessors. A null label or hRef matches only another null, while integrationName is
        // dereferenced directly because the constructor never lets it be null.
        if (o instanceof IntegrationAction) {
            final IntegrationAction that = (IntegrationAction) o;
            return (this.label == null ? that.label() == null : this.label.equals(that.label()))
                    && (this.hRef == null ? that.hRef() == null : this.hRef.equals(that.hRef()))
                    && (this.integrationName.equals(that.integrationName()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in after multiplying by the same constant, so field order matters
        // and int overflow simply wraps. A null label or hRef adds 0: with both null the result is
        // the constant cubed (wrapped), XORed with integrationName.hashCode().
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (label == null) ? 0 : label.hashCode();
        h$ *= 1000003;
        h$ ^= (hRef == null) ? 0 : hRef.hashCode();
        h$ *= 1000003;
        h$ ^= integrationName.hashCode();
        return h$;
    }

}
