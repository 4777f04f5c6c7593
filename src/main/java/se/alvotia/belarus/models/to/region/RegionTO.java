package se.alvotia.belarus.models.to.region;

import java.util.List;

/**
 * One node of the older API's region tree (regions with their areas); RegionConverter turns it into RegionE rows. The sources never give its keys, so it is mapped by field name like the other TOs of this package.
 */
public class RegionTO {

    private Long id;
    private String name;
    private List<RegionTO> subRegions;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<RegionTO> getSubRegions() {
        return subRegions;
    }

    public void setSubRegions(List<RegionTO> subRegions) {
        this.subRegions = subRegions;
    }

}
