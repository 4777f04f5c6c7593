/*
 * Gson response model for account counters: the balance plus the counts of own ads, saved ads and
 * saved searches, on top of the shared ResponseTO.
 */
package se.alvotia.belarus.models.to;

import com.google.gson.annotations.SerializedName;

public class AccountCountersTO extends ResponseTO {

    private Long balance;

    @SerializedName("total_ads")
    private Long myAdsCount;

    @SerializedName("total_saved_ads")
    private Long favoritesCount;

    @SerializedName("total_saved_searches")
    private Long searchesCount;

    public Long getMyAdsCount() {
        return myAdsCount;
    }

    public void setMyAdsCount(Long myAdsCount) {
        this.myAdsCount = myAdsCount;
    }

    public Long getFavoritesCount() {
        return favoritesCount;
    }

    public void setFavoritesCount(Long favoritesCount) {
        this.favoritesCount = favoritesCount;
    }

    public Long getSearchesCount() {
        return searchesCount;
    }

    public void setSearchesCount(Long searchesCount) {
        this.searchesCount = searchesCount;
    }

    public Long getBalance() {
        return balance;
    }

    public void setBalance(Long balance) {
        this.balance = balance;
    }
}
