package app.banner.epoxy;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ads2.AdsDependencies;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.UUID;

/**
 * Generated file. Do NOT edit it.
 */
public class BannerNativeVerticalViewHolder extends VerticalNativeBannerModel implements GeneratedModel<VerticalNativeBannerModel.VerticalNativeBannerHolder>, BannerViewHolderBuilder {

  @Override
  public void handlePreBind(EpoxyViewHolder viewList,
      VerticalNativeBannerModel.VerticalNativeBannerHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public BannerNativeVerticalViewHolder helper(@NonNull AdsDependencies helper) {
    onMutation();
    this.helper = helper;
    return this;
  }

  @Override
  public BannerNativeVerticalViewHolder hide() {
    super.hide();
    return this;
  }

  @Override
  public BannerNativeVerticalViewHolder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public BannerNativeVerticalViewHolder id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BannerNativeVerticalViewHolder id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BannerNativeVerticalViewHolder id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public BannerNativeVerticalViewHolder id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public BannerNativeVerticalViewHolder ids(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BannerNativeVerticalViewHolder visible(boolean visible) {
    onMutation();
    super.setImageSquare(visible);
    return this;
  }

  @Override
  public BannerNativeVerticalViewHolder layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      VerticalNativeBannerModel.VerticalNativeBannerHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      VerticalNativeBannerModel.VerticalNativeBannerHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public BannerNativeVerticalViewHolder reset() {
    bannerID = null;
    helper = null;
    uuid = null;
    super.setImageSquare(false);
    super.reset();
    return this;
  }

  @Override
  public BannerNativeVerticalViewHolder show() {
    super.show();
    return this;
  }

  @Override
  public BannerNativeVerticalViewHolder show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BannerNativeVerticalViewHolder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(VerticalNativeBannerModel.VerticalNativeBannerHolder holder) {
    super.unbind(holder);
  }

  @Override
  public BannerNativeVerticalViewHolder uuid(@NonNull UUID uuid) {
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
    if (!(o instanceof BannerNativeVerticalViewHolder)) return false;
    if (!super.equals(o)) return false;
    BannerNativeVerticalViewHolder that = (BannerNativeVerticalViewHolder) o;
    if (bannerID != null ? !bannerID.equals(that.bannerID) : that.bannerID != null) return false;
    if (helper != null ? !helper.equals(that.helper) : that.helper != null) return false;
    if (uuid != null ? !uuid.equals(that.uuid) : that.uuid != null) return false;
    return isImageSquare() == that.isImageSquare();
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    result = result + (bannerID != null ? bannerID.hashCode() : 0);
    result = 31 * result + (helper != null ? helper.hashCode() : 0);
    result = 31 * result + (uuid != null ? uuid.hashCode() : 0);
    result = 31 * result + (isImageSquare() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BannerZalrezoNativeVerticalViewHolder_{"
        + "bannerID=" + bannerID
        + ", helper=" + helper
        + ", uuid=" + uuid
        + ", isImageSquare=" + isImageSquare()
        + "}"
        + super.toString();
  }

  @Override
  public boolean isImageSquare() {
    return super.isImageSquare();
  }

  @Override
  public BannerNativeVerticalViewHolder bannerId(@NonNull String bannerId) {
    onMutation();
    this.bannerID = bannerId;
    return this;
  }

  @NonNull
  @Override
  public VerticalNativeBannerModel.VerticalNativeBannerHolder createNewHolder(@NonNull ViewParent parent) {
    return new VerticalNativeBannerModel.VerticalNativeBannerHolder();
  }

  @Override
  public void handlePostBind(VerticalNativeBannerModel.VerticalNativeBannerHolder holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  // Routes the model's id(Number...) through the builder method.
  @Override
  public EpoxyModel id(@Nullable Number[] ids) {
    return ids(ids);
  }
}
