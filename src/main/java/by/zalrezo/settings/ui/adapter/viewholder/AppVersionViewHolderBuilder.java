package by.zalrezo.settings.ui.adapter.viewholder;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Fluent builder for the app version Epoxy model; every setter returns the builder so calls can be
 * chained.
 */
public interface AppVersionViewHolderBuilder {
  AppVersionViewHolderBuilder id(long id);

  AppVersionViewHolderBuilder id(long id1, long id2);

  AppVersionViewHolderBuilder id(CharSequence key);

  AppVersionViewHolderBuilder id(CharSequence key, long id);

  /**
   * The key and the extra keys are combined into one id, so the same sequence always yields the
   * same id.
   */
  AppVersionViewHolderBuilder id(CharSequence key, CharSequence... keys);

  AppVersionViewHolderBuilder id(Number... ids);

  AppVersionViewHolderBuilder layout(int layoutRes);

  AppVersionViewHolderBuilder onBind(
      OnModelBoundListener<AppVersionViewHolder_, View>
          listener);

  /**
   * Set an optional click listener that will be attached to the view that is inflated for this epoxy model.
   */
  AppVersionViewHolderBuilder onClick(View.OnClickListener listener);

  AppVersionViewHolderBuilder onUnbind(
      OnModelUnboundListener<AppVersionViewHolder_, View>
          listener);

  AppVersionViewHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AppVersionViewHolder_, View>
          listener);

  AppVersionViewHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AppVersionViewHolder_, View>
          listener);

  /**
   * Set the number of spans that this model should take up if in a GridLayoutManager.
   */
  AppVersionViewHolderBuilder span(int spanSize);

  AppVersionViewHolderBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Sets the version text shown by the model; it takes part in equals and hashCode, so a change
   * forces a rebind.
   */
  AppVersionViewHolderBuilder version(String version);
}
