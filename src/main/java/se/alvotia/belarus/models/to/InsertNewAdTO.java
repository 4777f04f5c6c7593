/*
 * Gson model of the server's reply to inserting a new ad: whether the ad limit was exceeded,
 * whether the user has an account, and the account status.
 */
package se.alvotia.belarus.models.to;

import com.google.gson.annotations.SerializedName;

import se.alvotia.belarus.models.enums.AccountStatus;

public class InsertNewAdTO extends ResponseTO {

    /**
     * Primitive boolean, so it is false when the key is absent. isLimitExceed() boxes it and never
     * returns null, unlike getIsAccount.
     */
    @SerializedName("limit_exceed")
    private boolean isLimitExceed;

    @SerializedName("is_account")
    private Boolean isAccount;

    /**
     * Gson maps the JSON value onto the AccountStatus enum; a value that matches no constant
     * leaves the field null.
     */
    @SerializedName("account_status")
    private AccountStatus accountStatus;

    public Boolean isLimitExceed() {
        return isLimitExceed;
    }

    public Boolean getIsAccount() {
        return isAccount;
    }

    public void setIsAccount(Boolean isAccount) {
        this.isAccount = isAccount;
    }

    public AccountStatus getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(AccountStatus accountStatus) {
        this.accountStatus = accountStatus;
    }
}
