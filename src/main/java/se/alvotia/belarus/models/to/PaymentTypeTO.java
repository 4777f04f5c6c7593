package se.alvotia.belarus.models.to;

import java.util.List;

/**
 * One paid service option (a bump, VIP, ribbon or highlight package, or the wallet): its key, texts, icon,
 * price text and payment methods; for the wallet its state, balance and refill packages. The sources never give its keys, so it is mapped by field name like the other TOs of this package.
 */
public class PaymentTypeTO extends ResponseTO {

    private String type;
    private String name;
    private String text;
    private String imageUrl;
    private String priceText;
    private List<PaymentMethodTO> paymentMethods;
    private Boolean walletIsActive;
    private Long balance;
    private List<IDAndValueTO> walletPackages;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPriceText() {
        return priceText;
    }

    public void setPriceText(String priceText) {
        this.priceText = priceText;
    }

    public List<PaymentMethodTO> getPaymentMethods() {
        return paymentMethods;
    }

    public void setPaymentMethods(List<PaymentMethodTO> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public Boolean getWalletIsActive() {
        return walletIsActive;
    }

    public void setWalletIsActive(Boolean walletIsActive) {
        this.walletIsActive = walletIsActive;
    }

    public Long getBalance() {
        return balance;
    }

    public void setBalance(Long balance) {
        this.balance = balance;
    }

    public List<IDAndValueTO> getWalletPackages() {
        return walletPackages;
    }

    public void setWalletPackages(List<IDAndValueTO> walletPackages) {
        this.walletPackages = walletPackages;
    }

}
