/*
 * Declares chained setters for a body row model, which carries just an advert plus the usual id,
 * layout, span and lifecycle callback settings. Each call returns the builder so settings can be
 * strung together.
 */
package by.zalrezo.adview.ui.adapter.model;

import by.zalrezo.adview.ui.data.AdvertAV;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface AVBodyModelBuilder {

    /**
     * The advert is the one content value this builder accepts.
     */
    AVBodyModelBuilder advert(AdvertAV advert);

    AVBodyModelBuilder onBind(OnModelBoundListener<AVBodyModel_, BodyHolder> listener);

    AVBodyModelBuilder onUnbind(OnModelUnboundListener<AVBodyModel_, BodyHolder> listener);

    AVBodyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AVBodyModel_, BodyHolder> listener);

    AVBodyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AVBodyModel_, BodyHolder> listener);

    /**
     * Each id overload gives the row its stable key, and Epoxy matches models across rebuilds by
     * this id.
     */
    AVBodyModelBuilder id(long id);

    AVBodyModelBuilder id(long id1, long id2);

    AVBodyModelBuilder id(CharSequence key);

    AVBodyModelBuilder id(CharSequence key, long id);

    AVBodyModelBuilder id(CharSequence key1, CharSequence... key2);

    AVBodyModelBuilder id(Number... ids);

    AVBodyModelBuilder layout(int layoutRes);

    AVBodyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
