/*
 * Chainable setters for the parent-category row model. Each one returns the builder so calls chain
 * inside the controller's DSL block. The controller sets, in order, the id, category, name, group
 * icon and click listener for every parent row. The lifecycle callbacks are typed to
 * ParentCategoryHolder.
 */
package by.zalrezo.feature.vas.limits.ui.category.adapter.model;

import by.zalrezo.category.model.Category;
import by.zalrezo.feature.vas.limits.ui.category.adapter.CategoriesEpoxyController;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder interface for <b>ParentCategoryModel_.java</b>
 */
public interface ParentCategoryModelBuilder {
    /**
     * Only parent categories are accepted; child rows use their own model.
     */
    ParentCategoryModelBuilder category(Category.ParentCategory category);

    /**
     * The controller passes its own listener field, which is null until setListener is called, so
     * the row can receive null.
     */
    ParentCategoryModelBuilder listener(CategoriesEpoxyController.OnCategoryClickListener listener);

    /**
     * The label the row is built for, in the app's language.
     */
    ParentCategoryModelBuilder name(String name);

    /**
     * The category group's icon; null leaves the layout's icon.
     */
    ParentCategoryModelBuilder iconResId(Integer iconResId);

    /**
     * The controller builds ids from a "parent" key plus the category id, while child rows use
     * "child". A parent and a child that share an id therefore still get distinct Epoxy ids.
     */
    ParentCategoryModelBuilder id(long id);

    ParentCategoryModelBuilder id(Number... ids);

    ParentCategoryModelBuilder id(long id, long id2);

    ParentCategoryModelBuilder id(CharSequence id);

    ParentCategoryModelBuilder id(CharSequence id, CharSequence... others);

    ParentCategoryModelBuilder id(CharSequence key, long id);

    /**
     * Replaces the layout the model would otherwise inflate.
     */
    ParentCategoryModelBuilder layout(int layoutRes);

    ParentCategoryModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Setting a callback replaces any callback set before it; only one of each kind is kept.
     */
    ParentCategoryModelBuilder onBind(OnModelBoundListener<ParentCategoryModel_, ParentCategoryHolder> listener);

    ParentCategoryModelBuilder onUnbind(OnModelUnboundListener<ParentCategoryModel_, ParentCategoryHolder> listener);

    ParentCategoryModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ParentCategoryModel_, ParentCategoryHolder> listener);

    ParentCategoryModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ParentCategoryModel_, ParentCategoryHolder> listener);
}
