/*
 * Declares the chained setup calls for one news item in an Epoxy list: the common id, layout and
 * callback setters plus the item's own values. Each setter returns the builder, so a caller chains
 * an id, notifId, icon, isRead flag, title, subtitle, date and a ViewHolder listener before the
 * model is added.
 */
package by.zalrezo.news.ui.adapter.viewholder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface NewsModelBuilder {
    NewsModelBuilder id(long id);

    NewsModelBuilder id(long id1, long id2);

    NewsModelBuilder id(CharSequence key);

    NewsModelBuilder id(CharSequence key, long id);

    NewsModelBuilder id(CharSequence key, CharSequence... otherKeys);

    NewsModelBuilder id(Number... ids);

    NewsModelBuilder layout(int layoutRes);

    NewsModelBuilder listener(NewsModel.ViewHolder.Listener listener);

    NewsModelBuilder onBind(OnModelBoundListener<NewsModel_, NewsModel.ViewHolder> listener);

    NewsModelBuilder onUnbind(OnModelUnboundListener<NewsModel_, NewsModel.ViewHolder> listener);

    NewsModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<NewsModel_, NewsModel.ViewHolder> listener);

    NewsModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<NewsModel_, NewsModel.ViewHolder> listener);

    NewsModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * All item values are plain Strings, date included, except the boolean isRead.
     */
    NewsModelBuilder notifId(String notifId);

    NewsModelBuilder icon(String icon);

    NewsModelBuilder isRead(boolean isRead);

    NewsModelBuilder title(String title);

    NewsModelBuilder subtitle(String subtitle);

    NewsModelBuilder date(String date);
}
