package se.alvotia.belarus.models.to;

import java.util.List;

/**
 * One way to pay for a paid service (its method name as PaymentMethod names it: wallet, sms, erip, card),
 * with its price, whether it can be used now, the reason when not, and its sub-methods; PaymentAdapterHelper
 * lists them. The sources never give its keys, so it is mapped by field name like the other TOs of this package.
 */
public class PaymentMethodTO {

    private String method;
    private String price;
    private String priceText;
    private Boolean active;
    private String status;
    private List<PaymentMethodTO> subPaymentMethods;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceText() {
        return priceText;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<PaymentMethodTO> getSubPaymentMethods() {
        return subPaymentMethods;
    }

    public void setSubPaymentMethods(List<PaymentMethodTO> subPaymentMethods) {
        this.subPaymentMethods = subPaymentMethods;
    }

}
