/*
 * Declares the chainable setters that WebLinkViewHolder_ implements and that a controller uses to
 * build one web-link item. There are four lifecycle-listener setters, setters for a listener, url
 * and text, and the id, layout and span-size overrides. Each one returns the builder so calls can
 * be chained.
 */
package by.zalrezo.adview.ui.adapter.model;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Generated file. Do not modify! */
public interface WebLinkViewHolderBuilder {

    /**
     * The listener types take WebLinkViewHolder_ as their model type, so callbacks receive the
     * concrete model rather than a base type.
     */
    WebLinkViewHolderBuilder onBind(OnModelBoundListener<WebLinkViewHolder_, WebLinkViewHolder.ViewHolder>
                                                            listener);

    WebLinkViewHolderBuilder onUnbind(OnModelUnboundListener<WebLinkViewHolder_, WebLinkViewHolder.ViewHolder>
                                                              listener);

    WebLinkViewHolderBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<WebLinkViewHolder_, WebLinkViewHolder.ViewHolder> listener);

    WebLinkViewHolderBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<WebLinkViewHolder_, WebLinkViewHolder.ViewHolder> listener);

    /**
     * In the implementation, this listener counts toward equality only by whether it is set, while
     * url and text are compared by value.
     */
    WebLinkViewHolderBuilder listener(WebLinkViewHolder.Listener listener);

    WebLinkViewHolderBuilder url(String url);

    WebLinkViewHolderBuilder text(String text);

    /**
     * The six id overloads accept numbers, strings or mixes of them. Only their delegation and
     * return type are shown in the implementation.
     */
    WebLinkViewHolderBuilder id(long id);

    WebLinkViewHolderBuilder id(Number... ids);

    WebLinkViewHolderBuilder id(long id1, long id2);

    WebLinkViewHolderBuilder id(CharSequence key);

    WebLinkViewHolderBuilder id(CharSequence key1, CharSequence... key2s);

    WebLinkViewHolderBuilder id(CharSequence key, long id);

    WebLinkViewHolderBuilder layout(int layoutRes);

    WebLinkViewHolderBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
