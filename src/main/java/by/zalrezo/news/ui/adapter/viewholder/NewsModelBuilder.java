package by.zalrezo.news.ui.adapter.viewholder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface NewsModelBuilder {
    NewsModelBuilder id(long id);

    NewsModelBuilder id(long id1, long id2);

    NewsModelBuilder id(CharSequence id);

    NewsModelBuilder id(CharSequence id, long id1);

    NewsModelBuilder id(CharSequence id, CharSequence... otherIds);

    NewsModelBuilder id(Number... ids);

    NewsModelBuilder layout(int p0);

    NewsModelBuilder listener(NewsModel.ViewHolder.Listener p0);

    NewsModelBuilder onBind(OnModelBoundListener<NewsModel_, NewsModel.ViewHolder> p0);

    NewsModelBuilder onUnbind(OnModelUnboundListener<NewsModel_, NewsModel.ViewHolder> p0);

    NewsModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<NewsModel_, NewsModel.ViewHolder> p0);

    NewsModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<NewsModel_, NewsModel.ViewHolder> p0);

    NewsModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);

    NewsModelBuilder notifId(String p0);

    NewsModelBuilder icon(String p0);

    NewsModelBuilder isRead(boolean p0);

    NewsModelBuilder title(String p0);

    NewsModelBuilder subtitle(String p0);

    NewsModelBuilder date(String p0);
}
