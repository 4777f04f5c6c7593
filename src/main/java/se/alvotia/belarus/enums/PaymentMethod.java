/*
 * Enumerates four payment options, each pairing a title string resource, drawable resources for
 * its active and inactive look, and the ModuleType it maps to. Callers read these through getters
 * that just return the values fixed when each constant is built.
 */
package se.alvotia.belarus.enums;

import se.alvotia.belarus.R;

public enum PaymentMethod {
    wallet(R.string.payment_type_wallet, R.drawable.ic_pay4, R.drawable.ic_pay4gray, ModuleType.WALLET),
    sms(R.string.payment_type_sms, R.drawable.ic_pay2, R.drawable.ic_pay2gray, ModuleType.PAYMENT_MOBILE_OPERATOR),
    erip(R.string.payment_type_erip, R.drawable.ic_pay1, R.drawable.ic_pay1gray, ModuleType.PAYMENT_ERIP),
    card(R.string.payment_type_card, R.drawable.ic_pay3, R.drawable.ic_pay3gray, ModuleType.PAYMENT_CARD);

    /**
     * Every constant passes all four arguments, so none of these fields is null; the int resource
     * IDs are boxed into Integer.
     */
    private Integer mTitleResID;
    private Integer mActiveIconResID;
    private Integer mInactiveIconResID;
    private ModuleType mModuleType;

    PaymentMethod(Integer titleResID, Integer activeIconResID, Integer inactiveIconResID, ModuleType moduleType) {
        mTitleResID = titleResID;
        mActiveIconResID = activeIconResID;
        mInactiveIconResID = inactiveIconResID;
        mModuleType = moduleType;
    }

    public Integer getTitleResID() {
        return mTitleResID;
    }

    public Integer getActiveIconResID() {
        return mActiveIconResID;
    }

    public Integer getInactiveIconResID() {
        return mInactiveIconResID;
    }

    public ModuleType getModuleType() {
        return mModuleType;
    }

}
