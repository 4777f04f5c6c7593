/*
 * Settles the provider fields. The product falls back to the application signature, and the
 * product type falls back to "AndroidTabletApp" or "AndroidApp" according to the device's tablet
 * flag. The id and tag are stored as given.
 */
package com.oblera.pulse.tracker.environment;

import com.oblera.pulse.tracker.internal.utils.TextUtils;

public class ProviderProperties {

    private final String id;
    private final String product;
    private final String productType;
    private final String productTag;

    ProviderProperties(
        ApplicationProperties applicationProperties, DeviceProperties deviceProperties,
        String id, String product, String productType, String productTag
    ) {
        this.id = id;
        this.product = TextUtils.isEmpty(product) ? applicationProperties.getSignature() : product;
        boolean isTablet = deviceProperties.isTablet();
        // An empty string counts as unset here, just like null.
        if (TextUtils.isEmpty(productType)) {
            productType = isTablet ? "AndroidTabletApp" : "AndroidApp";
        }
        this.productType = productType;
        // May be null when no tag was configured.
        this.productTag = productTag;
    }

    public String getId() {
        return id;
    }

    public String getProduct() {
        return product;
    }

    public String getProductType() {
        return productType;
    }

    public String getProductTag() {
        return productTag;
    }

}
