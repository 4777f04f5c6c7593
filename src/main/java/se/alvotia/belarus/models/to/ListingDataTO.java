/*
 * Gson model of one page of ad listings: the ads, the page size, the total count, and a separate
 * list of polepos ads.
 */
package se.alvotia.belarus.models.to;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListingDataTO extends ResponseTO {

    private List<AdTO> ads;

    /**
     * numPerPage and total are boxed Longs and stay null when the server omits them.
     */
    @SerializedName("num_per_page")
    private Long numPerPage;

    private Long total;

    /**
     * Kept apart from ads, although both lists are parsed into AdTO.
     */
    @SerializedName("polepos_ads")
    private List<AdTO> poleposAds;

    public List<AdTO> getAds() {
        return ads;
    }

    public void setAds(List<AdTO> ads) {
        this.ads = ads;
    }

    public Long getNumPerPage() {
        return numPerPage;
    }

    public void setNumPerPage(Long numPerPage) {
        this.numPerPage = numPerPage;
    }

    public Long getTotal() {
        return total;
    }

    public void setTotal(Long total) {
        this.total = total;
    }

    public List<AdTO> getPoleposAds() {
        return poleposAds;
    }

    public void setPoleposAds(List<AdTO> poleposAds) {
        this.poleposAds = poleposAds;
    }
}
