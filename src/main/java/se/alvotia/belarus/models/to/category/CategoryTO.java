package se.alvotia.belarus.models.to.category;

import java.util.List;

/**
 * One node of the older API's category tree (getCategoriesTree, getCategoryParams, getSuggestCategories);
 * CategoryConverter turns it into CategoryE rows. The sources never give its keys, so it is mapped by field name like the other TOs of this package.
 */
public class CategoryTO {

    private Long id;
    private String name;
    private Long version;
    private Long redirect;
    private Long parent;
    private List<CategoryTO> subCategories;
    private List<CategoryTypeTO> types;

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

    public Long getVersion() {
        return version;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    public Long getRedirect() {
        return redirect;
    }

    public void setRedirect(Long redirect) {
        this.redirect = redirect;
    }

    public Long getParent() {
        return parent;
    }

    public void setParent(Long parent) {
        this.parent = parent;
    }

    public List<CategoryTO> getSubCategories() {
        return subCategories;
    }

    public void setSubCategories(List<CategoryTO> subCategories) {
        this.subCategories = subCategories;
    }

    public List<CategoryTypeTO> getTypes() {
        return types;
    }

    public void setTypes(List<CategoryTypeTO> types) {
        this.types = types;
    }

}
