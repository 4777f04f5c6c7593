/*
 * Immutable pair of an integration name and its drawable resource id. It is built through create,
 * which returns the AutoValue implementation and rejects a null name.
 */
package com.oblera.domain.messaging.ui.model;

import androidx.annotation.DrawableRes;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class IntegrationIcon {

    public abstract String getIntegrationName();

    @DrawableRes
    public abstract int getIntegrationIcon();

    public static IntegrationIcon create(String integrationName, @DrawableRes int integrationIcon) {
        return new AutoValue_IntegrationIcon(integrationName, integrationIcon);
    }
}
