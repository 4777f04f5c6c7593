/*
 * Abstract label and HRef pair; create returns the concrete value, which throws
 * NullPointerException for null arguments.
 */
package com.oblera.domain.messaging.model;

public abstract class IntegrationContextAction {

    public static IntegrationContextAction create(final String label, final String HRef) {
        return new AutoValue_IntegrationContextAction(label, HRef);
    }

    public abstract String getLabel();

    public abstract String getHRef();
}
