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
public class SlidersVerticalViewHolder extends VerticalSlidersBannerModel implements GeneratedModel<VerticalSlidersBannerModel.VerticalSlidersBannerHolder>, SlidersVerticalViewHolderBuilder {

  @Override
  public SlidersVerticalViewHolder hide() {
    super.hide();
    return this;
  }

  @Override
  public SlidersVerticalViewHolder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SlidersVerticalViewHolder id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SlidersVerticalViewHolder id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SlidersVerticalViewHolder id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SlidersVerticalViewHolder id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SlidersVerticalViewHolder ids(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SlidersVerticalViewHolder layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      VerticalSlidersBannerModel.VerticalSlidersBannerHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      VerticalSlidersBannerModel.VerticalSlidersBannerHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public SlidersVerticalViewHolder reset() {
    bannerID = null;
    helper = null;
    uuid = null;
    super.reset();
    return this;
  }

  @Override
  public SlidersVerticalViewHolder show() {
    super.show();
    return this;
  }

  @Override
  public SlidersVerticalViewHolder show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SlidersVerticalViewHolder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(VerticalSlidersBannerModel.VerticalSlidersBannerHolder holder) {
    super.unbind(holder);
  }

  @Override
  public SlidersVerticalViewHolder uuid(@NonNull UUID uuid) {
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
    if (!(o instanceof SlidersVerticalViewHolder)) return false;
    if (!super.equals(o)) return false;
    SlidersVerticalViewHolder that = (SlidersVerticalViewHolder) o;
    if (bannerID != null ? !bannerID.equals(that.bannerID) : that.bannerID != null) return false;
    if (helper != null ? !helper.equals(that.helper) : that.helper != null) return false;
    return uuid != null ? uuid.equals(that.uuid) : that.uuid == null;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    result = result + (bannerID != null ? bannerID.hashCode() : 0);
    result = 31 * result + (helper != null ? helper.hashCode() : 0);
    result = 31 * result + (uuid != null ? uuid.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SlidersVerticalViewHolder_{"
        + "bannerID=" + bannerID
        + ", helper=" + helper
        + ", uuid=" + uuid
        + "}"
        + super.toString();
  }

  @Override
  public SlidersVerticalViewHolder bannerId(@NonNull String bannerId) {
    onMutation();
    this.bannerID = bannerId;
    return this;
  }

  @NonNull
  @Override
  public VerticalSlidersBannerModel.VerticalSlidersBannerHolder createNewHolder(@NonNull ViewParent parent) {
    return new VerticalSlidersBannerModel.VerticalSlidersBannerHolder();
  }

  @Override
  public void handlePostBind(VerticalSlidersBannerModel.VerticalSlidersBannerHolder holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewList,
      VerticalSlidersBannerModel.VerticalSlidersBannerHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SlidersVerticalViewHolder helper(@NonNull AdsDependencies helper) {
    onMutation();
    this.helper = helper;
    return this;
  }

  // Routes the model's id(Number...) through the builder method.
  @Override
  public EpoxyModel id(@Nullable Number[] ids) {
    return ids(ids);
  }
}
