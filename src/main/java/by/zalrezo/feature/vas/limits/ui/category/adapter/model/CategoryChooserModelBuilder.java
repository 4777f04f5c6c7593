/*
 * Declares the chainable setters for a category chooser list item: parent and child category
 * names, a click listener, an Epoxy id, the layout, the span size and the bind and visibility
 * callbacks. Each method returns the builder, so the settings can be chained in one expression
 * before the model is added.
 */
package by.zalrezo.feature.vas.limits.ui.category.adapter.model;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Builder interface for <b>CategoryChooserModel_.java</b>
 */
public interface CategoryChooserModelBuilder {
    /**
     * The parent name and the child name are set separately as plain Strings.
     */
    CategoryChooserModelBuilder categoryName(String categoryName);

    CategoryChooserModelBuilder childCategoryName(String childCategoryName);

    CategoryChooserModelBuilder listener(CategoryChooserModel.OnCategoryChooserClickListener listener);

    /**
     * Epoxy matches models between list builds by id, so the id should stay stable and unique
     * among one controller's models. The overloads below take numbers, strings or a key with a
     * number.
     */
    CategoryChooserModelBuilder id(long id);

    CategoryChooserModelBuilder id(Number... ids);

    CategoryChooserModelBuilder id(long id, long id2);

    CategoryChooserModelBuilder id(CharSequence id);

    CategoryChooserModelBuilder id(CharSequence id, CharSequence... others);

    CategoryChooserModelBuilder id(CharSequence key, long id);

    CategoryChooserModelBuilder layout(int layoutRes);

    CategoryChooserModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Bind and unbind listeners receive the concrete CategoryChooserModel_ and its
     * CategoryChooserHolder.
     */
    CategoryChooserModelBuilder onBind(OnModelBoundListener<CategoryChooserModel_, CategoryChooserHolder> listener);

    CategoryChooserModelBuilder onUnbind(OnModelUnboundListener<CategoryChooserModel_, CategoryChooserHolder> listener);

    CategoryChooserModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CategoryChooserModel_, CategoryChooserHolder> listener);

    CategoryChooserModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CategoryChooserModel_, CategoryChooserHolder> listener);
}
