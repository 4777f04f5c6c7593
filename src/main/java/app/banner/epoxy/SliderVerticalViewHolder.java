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
public class SliderVerticalViewHolder extends VerticalSliderBannerModel implements GeneratedModel<VerticalSliderBannerModel.VerticalSliderBannerHolder> {

  @Override
  public void handlePreBind(EpoxyViewHolder viewList,
      VerticalSliderBannerModel.VerticalSliderBannerHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public SliderVerticalViewHolder hide() {
    super.hide();
    return this;
  }

  @Override
  public SliderVerticalViewHolder id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SliderVerticalViewHolder id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SliderVerticalViewHolder id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SliderVerticalViewHolder id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SliderVerticalViewHolder id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public SliderVerticalViewHolder id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SliderVerticalViewHolder layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth,
      VerticalSliderBannerModel.VerticalSliderBannerHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      VerticalSliderBannerModel.VerticalSliderBannerHolder holder) {
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public SliderVerticalViewHolder reset() {
    data = null;
    super.reset();
    return this;
  }

  @Override
  public SliderVerticalViewHolder show() {
    super.show();
    return this;
  }

  @Override
  public SliderVerticalViewHolder show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SliderVerticalViewHolder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(VerticalSliderBannerModel.VerticalSliderBannerHolder holder) {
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
    if (!(o instanceof SliderVerticalViewHolder)) return false;
    if (!super.equals(o)) return false;
    SliderVerticalViewHolder that = (SliderVerticalViewHolder) o;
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
  public VerticalSliderBannerModel.VerticalSliderBannerHolder createNewHolder(@NonNull ViewParent parent) {
    return new VerticalSliderBannerModel.VerticalSliderBannerHolder();
  }

  @Override
  public String toString() {
    return "SliderVerticalViewHolder_{"
        + "data=" + data
        + "}"
        + super.toString();
  }

  public SliderVerticalViewHolder data(@NonNull SliderData data) {
    onMutation();
    this.data = data;
    return this;
  }

  @Override
  public void handlePostBind(VerticalSliderBannerModel.VerticalSliderBannerHolder holder,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
}
