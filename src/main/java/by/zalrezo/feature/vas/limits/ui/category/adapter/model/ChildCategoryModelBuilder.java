/*
 * Declares the chainable setters for a list item showing one Category.ChildCategory: the category
 * value, a click listener, an Epoxy id, the layout, the span size and the bind and visibility
 * callbacks. Each method returns the builder, so settings can be chained.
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
 * Builder interface for <b>ChildCategoryModel_.java</b>
 */
public interface ChildCategoryModelBuilder {
    ChildCategoryModelBuilder category(Category.ChildCategory category);

    /**
     * The listener type is declared in CategoriesEpoxyController, not in the model as
     * CategoryChooserModel does for its own listener.
     */
    ChildCategoryModelBuilder listener(CategoriesEpoxyController.OnCategoryClickListener listener);

    ChildCategoryModelBuilder id(long id);

    ChildCategoryModelBuilder id(Number... ids);

    ChildCategoryModelBuilder id(long id, long id2);

    ChildCategoryModelBuilder id(CharSequence id);

    ChildCategoryModelBuilder id(CharSequence id, CharSequence... others);

    ChildCategoryModelBuilder id(CharSequence key, long id);

    ChildCategoryModelBuilder layout(int layoutRes);

    /**
     * With a grid layout, the callback decides how many of the total spans this item covers at its
     * position.
     */
    ChildCategoryModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    ChildCategoryModelBuilder onBind(OnModelBoundListener<ChildCategoryModel_, ChildCategoryHolder> listener);

    ChildCategoryModelBuilder onUnbind(OnModelUnboundListener<ChildCategoryModel_, ChildCategoryHolder> listener);

    ChildCategoryModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ChildCategoryModel_, ChildCategoryHolder> listener);

    ChildCategoryModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ChildCategoryModel_, ChildCategoryHolder> listener);
}
