package se.alvotia.belarus.models.to;

import java.util.List;

/**
 * The older API's list of the account's own ads (ACBlocketConnection.myPagesGetMyAds). The sources never give its keys, so it is mapped by field name like the other TOs of this package.
 */
public class AdsTO extends ResponseTO {

    private List<AdTO> ads;

    public List<AdTO> getAds() {
        return ads;
    }

    public void setAds(List<AdTO> ads) {
        this.ads = ads;
    }

}
