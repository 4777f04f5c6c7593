package se.alvotia.belarus.models.to.category;

import java.util.List;
import se.alvotia.belarus.models.to.ResponseTO;

/**
 * The older API's category tree answer: the categories and the tree's version (CategoryJob compares it
 * with the stored one). The sources never give its keys, so it is mapped by field name like the other TOs of this package.
 */
public class CategoriesTO extends ResponseTO {

    private List<CategoryTO> categories;
    private Long version;

    public List<CategoryTO> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoryTO> categories) {
        this.categories = categories;
    }

    public Long getVersion() {
        return version;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

}
