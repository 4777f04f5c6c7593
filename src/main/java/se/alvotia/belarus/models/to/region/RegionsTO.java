package se.alvotia.belarus.models.to.region;

import java.util.List;
import se.alvotia.belarus.models.to.ResponseTO;

/**
 * The older API's region tree answer: the regions and the tree's version (RegionJob compares it with the
 * stored one). The sources never give its keys, so it is mapped by field name like the other TOs of this package.
 */
public class RegionsTO extends ResponseTO {

    private List<RegionTO> regions;
    private Long version;

    public List<RegionTO> getRegions() {
        return regions;
    }

    public void setRegions(List<RegionTO> regions) {
        this.regions = regions;
    }

    public Long getVersion() {
        return version;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

}
