package se.alvotia.belarus.models.to.category;

import java.util.List;
import se.alvotia.belarus.models.to.ResponseTO;

/**
 * Categories the older API suggests for an ad title (MExpandableListFragment shows them). The sources never give its keys, so it is mapped by field name like the other TOs of this package.
 */
public class SuggestCategoriesTO extends ResponseTO {

    private List<CategoryTO> categories;

    public List<CategoryTO> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoryTO> categories) {
        this.categories = categories;
    }

}
