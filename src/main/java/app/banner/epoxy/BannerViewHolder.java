package app.banner.epoxy;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads2.AdsDependencies;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.yandex.mobile.ads.banner.BannerAdSize;

import java.util.UUID;

/**
 * Generated file. Do NOT edit it.
 */
public class BannerViewHolder extends BannerItemModel implements GeneratedModel<BannerItemModel.BannerItemHolder>, BannerItemModelBuilder {

  @Override
  public void handlePostBind(BannerItemModel.BannerItemHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewList,
      BannerItemModel.BannerItemHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public BannerViewHolder helper(@NonNull AdsDependencies helper) {
    onMutation();
    this.helper = helper;
    return this;
  }

  @Override
  public BannerViewHolder hide() {
    super.hide();
    return this;
  }

  @Override
  public BannerViewHolder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BannerViewHolder id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BannerViewHolder setId(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BannerViewHolder id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BannerViewHolder id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public BannerViewHolder ids(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BannerViewHolder layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, BannerItemModel.BannerItemHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      BannerItemModel.BannerItemHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public BannerViewHolder reset() {
    helper = null;
    blockId = null;
    adSize = null;
    uuid = null;
    super.reset();
    return this;
  }

  @Override
  public BannerViewHolder show() {
    super.show();
    return this;
  }

  @Override
  public BannerViewHolder show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BannerViewHolder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(BannerItemModel.BannerItemHolder holder) {
    super.unbind(holder);
  }

  @Override
  public BannerViewHolder uuid(@NonNull UUID uuid) {
    onMutation();
    this.uuid = uuid;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BannerViewHolder)) return false;
    if (!super.equals(o)) return false;
    BannerViewHolder that = (BannerViewHolder) o;
    if (helper != null ? !helper.equals(that.helper) : that.helper != null) return false;
    if (blockId != null ? !blockId.equals(that.blockId) : that.blockId != null) return false;
    if (adSize != null ? !adSize.equals(that.adSize) : that.adSize != null) return false;
    return uuid != null ? uuid.equals(that.uuid) : that.uuid == null;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    result = result + (helper != null ? helper.hashCode() : 0);
    result = 31 * result + (blockId != null ? blockId.hashCode() : 0);
    result = 31 * result + (adSize != null ? adSize.hashCode() : 0);
    result = 31 * result + (uuid != null ? uuid.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BannerViewHolder_{"
        + "helper=" + helper
        + ", blockId=" + blockId
        + ", adSize=" + adSize
        + ", uuid=" + uuid
        + "}"
        + super.toString();
  }

  @Override
  public BannerViewHolder adSize(@NonNull BannerAdSize adSize) {
    onMutation();
    this.adSize = adSize;
    return this;
  }

  @Override
  public BannerViewHolder blockId(@NonNull String blockId) {
    onMutation();
    this.blockId = blockId;
    return this;
  }

  @NonNull
  @Override
  public BannerItemModel.BannerItemHolder createNewHolder(@NonNull ViewParent parent) {
    return new BannerItemModel.BannerItemHolder();
  }

  // Routes the model's id(CharSequence) through the builder method.
  @Override
  public EpoxyModel id(@Nullable CharSequence key) {
    return setId(key);
  }

  // Routes the model's id(Number...) through the builder method.
  @Override
  public EpoxyModel id(@Nullable Number[] ids) {
    return ids(ids);
  }
}
