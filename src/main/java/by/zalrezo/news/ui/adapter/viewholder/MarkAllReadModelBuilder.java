package by.zalrezo.news.ui.adapter.viewholder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface MarkAllReadModelBuilder {
    MarkAllReadModelBuilder id(long id);

    MarkAllReadModelBuilder id(long id1, long id2);

    MarkAllReadModelBuilder id(CharSequence id);

    MarkAllReadModelBuilder id(CharSequence id, long id1);

    MarkAllReadModelBuilder id(CharSequence id, CharSequence... otherIds);

    MarkAllReadModelBuilder id(Number... ids);

    MarkAllReadModelBuilder layout(int p0);

    MarkAllReadModelBuilder listener(MarkAllReadModel.ViewHolder.Listener p0);

    MarkAllReadModelBuilder onBind(OnModelBoundListener<MarkAllReadModel_, MarkAllReadModel.ViewHolder> p0);

    MarkAllReadModelBuilder onUnbind(OnModelUnboundListener<MarkAllReadModel_, MarkAllReadModel.ViewHolder> p0);

    MarkAllReadModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MarkAllReadModel_, MarkAllReadModel.ViewHolder> p0);

    MarkAllReadModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MarkAllReadModel_, MarkAllReadModel.ViewHolder> p0);

    MarkAllReadModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);
}
