package app.banner.epoxy;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.banner.data.SliderData;

/**
 * Generated file. Do NOT edit it.
 */
public class SliderViewHolder extends SliderBannerModel implements GeneratedModel<SliderBannerModel.SliderBannerHolder> {

  @Override
  public void handlePreBind(EpoxyViewHolder viewList, SliderBannerModel.SliderBannerHolder holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SliderViewHolder hide() {
    super.hide();
    return this;
  }

  @Override
  public SliderViewHolder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SliderViewHolder id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SliderViewHolder id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SliderViewHolder id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SliderViewHolder id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SliderViewHolder id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SliderViewHolder layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, SliderBannerModel.SliderBannerHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      SliderBannerModel.SliderBannerHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public SliderViewHolder reset() {
    data = null;
    super.reset();
    return this;
  }

  @Override
  public SliderViewHolder show() {
    super.show();
    return this;
  }

  @Override
  public SliderViewHolder show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SliderViewHolder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(SliderBannerModel.SliderBannerHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SliderViewHolder)) return false;
    if (!super.equals(o)) return false;
    SliderViewHolder that = (SliderViewHolder) o;
    return data != null ? data.equals(that.data) : that.data == null;
  }

  @Override
  public int hashCode() {
    // 28629151 == 31^5
    int result = super.hashCode() * 28629151;
    result = result + (data != null ? data.hashCode() : 0);
    return result;
  }

  @NonNull
  @Override
  public SliderBannerModel.SliderBannerHolder createNewHolder(@NonNull ViewParent parent) {
    return new SliderBannerModel.SliderBannerHolder();
  }

  @Override
  public String toString() {
    return "SliderViewHolder_{"
        + "data=" + data
        + "}"
        + super.toString();
  }

  public SliderViewHolder data(@NonNull SliderData data) {
    onMutation();
    this.data = data;
    return this;
  }

  @Override
  public void handlePostBind(SliderBannerModel.SliderBannerHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
}
