/*
 * Optional product data attached to an event, holding a nullable product id. ofProductId always
 * creates a ProductIdData.
 */
package datatransport.event;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ProductData {

    public static ProductData ofProductId(@Nullable Integer productId) {
        return new ProductIdData(productId);
    }

    @Nullable
    public abstract Integer getProductId();
}
