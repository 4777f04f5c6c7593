/*
 * Declares the chainable setters for a wallet menu row model, each returning the builder so
 * identity, layout, lifecycle listeners, span sizing and the row's data can be set in one
 * expression. The listener types are parameterised on WalletItemViewHolder_ and
 * WalletItemViewHolder.ViewHolder, so every callback receives that model and holder pair.
 */
package by.zalrezo.menu.ui.adapter.viewholder;

import by.zalrezo.menu.ui.data.MenuItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface WalletItemViewHolderBuilder {
    public WalletItemViewHolderBuilder id(long id) ;

    public WalletItemViewHolderBuilder id(long id0, long id1) ;

    public WalletItemViewHolderBuilder id(CharSequence id) ;

    public WalletItemViewHolderBuilder id(CharSequence id0, long id1) ;

    /**
     * The varargs overloads combine several parts into a single identity for the row.
     */
    public WalletItemViewHolderBuilder id(CharSequence id0, CharSequence... otherIds) ;

    public WalletItemViewHolderBuilder id(Number... ids) ;

    public WalletItemViewHolderBuilder layout(int layoutRes) ;

    public WalletItemViewHolderBuilder onBind(OnModelBoundListener<WalletItemViewHolder_, WalletItemViewHolder.ViewHolder> listener) ;

    public WalletItemViewHolderBuilder onUnbind(OnModelUnboundListener<WalletItemViewHolder_, WalletItemViewHolder.ViewHolder> listener) ;

    public WalletItemViewHolderBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<WalletItemViewHolder_, WalletItemViewHolder.ViewHolder> listener) ;

    public WalletItemViewHolderBuilder onVisibilityChanged(OnModelVisibilityChangedListener<WalletItemViewHolder_, WalletItemViewHolder.ViewHolder> listener) ;

    public WalletItemViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) ;

    /**
     * Only listener and optionItem set the row's own content; the other methods configure
     * identity, layout and lifecycle behavior.
     */
    public WalletItemViewHolderBuilder listener(WalletItemViewHolder.Listener listener) ;

    public WalletItemViewHolderBuilder optionItem(MenuItem.Option optionItem) ;
}
