/*
 * ProductData that holds one nullable product id, with value equality.
 */
package datatransport.event;

import androidx.annotation.Nullable;

public final class ProductIdData extends ProductData {
    public final Integer productId;

    public ProductIdData(@Nullable Integer num) {
        this.productId = num;
    }

    @Override
    @Nullable
    public Integer getProductId() {
        return this.productId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any ProductData can compare equal, not only a ProductIdData, as long as getProductId
        // matches. Two null ids count as equal.
        if (obj instanceof ProductData) {
            Integer num = this.productId;
            Integer productId2 = ((ProductData) obj).getProductId();
            if (num == null) {
                if (productId2 == null) {
                    return true;
                }
            } else if (num.equals(productId2)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        Integer num = this.productId;
        // Example: id 5 gives 5 ^ 1000003 = 1000006, and a null id gives 1000003.
        return (num == null ? 0 : num.hashCode()) ^ 1000003;
    }

    @Override
    public String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }
}
