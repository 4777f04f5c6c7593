/*
 * Declares the chained setters for configuring a CategoryChooserHeaderModel row in an Epoxy list:
 * its identity, layout, span size, and bind, unbind and visibility callbacks, each returning the
 * builder so calls can be strung together.
 */
package by.zalrezo.feature.vas.limits.ui.packages.purchase.adapter.model;

import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link CategoryChooserHeaderModel}.
 */
public interface CategoryChooserHeaderModelBuilder {
    /**
     * Every id overload, whether numeric, text or mixed, ends as a single long id on the model;
     * rows that describe the same item should get the same id so Epoxy's diffing matches them
     * across rebuilds.
     */
    CategoryChooserHeaderModelBuilder id(long id);

    CategoryChooserHeaderModelBuilder id(long id1, long id2);

    CategoryChooserHeaderModelBuilder id(CharSequence key);

    CategoryChooserHeaderModelBuilder id(CharSequence key, long id);

    CategoryChooserHeaderModelBuilder id(CharSequence key1, CharSequence... key2);

    CategoryChooserHeaderModelBuilder id(Number... key);

    /**
     * Takes an Android layout resource id that selects the view this row inflates.
     */
    CategoryChooserHeaderModelBuilder layout(int layoutRes);

    /**
     * The callback types name the concrete CategoryChooserHeaderModel_ class, so a listener
     * receives that class and the BaseEpoxyHolder rather than the bare interface.
     */
    CategoryChooserHeaderModelBuilder onBind(
            OnModelBoundListener<CategoryChooserHeaderModel_, BaseEpoxyHolder> callback);

    CategoryChooserHeaderModelBuilder onUnbind(
            OnModelUnboundListener<CategoryChooserHeaderModel_, BaseEpoxyHolder> callback);

    CategoryChooserHeaderModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<CategoryChooserHeaderModel_, BaseEpoxyHolder> callback);

    CategoryChooserHeaderModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<CategoryChooserHeaderModel_, BaseEpoxyHolder> callback);

    /**
     * The callback decides how many grid spans the row takes when the list uses a grid layout.
     */
    CategoryChooserHeaderModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
