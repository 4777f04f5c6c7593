/*
 * Declares the chained setup calls for a mark-all-read Epoxy list item, each returning the
 * builder. Callers set an id, optionally a layout and a ViewHolder listener, and may attach bind,
 * unbind and visibility callbacks typed to MarkAllReadModel_ and its ViewHolder.
 */
package by.zalrezo.news.ui.adapter.viewholder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface MarkAllReadModelBuilder {
    MarkAllReadModelBuilder id(long id);

    MarkAllReadModelBuilder id(long id1, long id2);

    MarkAllReadModelBuilder id(CharSequence key);

    MarkAllReadModelBuilder id(CharSequence key, long id);

    /**
     * Several keys combine into one id; the other id overloads cover numeric and mixed key forms.
     */
    MarkAllReadModelBuilder id(CharSequence key, CharSequence... otherKeys);

    MarkAllReadModelBuilder id(Number... ids);

    MarkAllReadModelBuilder layout(int layoutRes);

    MarkAllReadModelBuilder listener(MarkAllReadModel.ViewHolder.Listener listener);

    MarkAllReadModelBuilder onBind(OnModelBoundListener<MarkAllReadModel_, MarkAllReadModel.ViewHolder> listener);

    MarkAllReadModelBuilder onUnbind(OnModelUnboundListener<MarkAllReadModel_, MarkAllReadModel.ViewHolder> listener);

    MarkAllReadModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MarkAllReadModel_, MarkAllReadModel.ViewHolder> listener);

    MarkAllReadModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MarkAllReadModel_, MarkAllReadModel.ViewHolder> listener);

    MarkAllReadModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
