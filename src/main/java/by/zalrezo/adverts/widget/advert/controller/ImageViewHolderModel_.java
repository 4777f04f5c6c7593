/*
 * Wraps ImageViewHolder as an Epoxy model with chainable setters for image URL, background colour,
 * bitmap transformation and listener. Each setter calls onMutation first, so Epoxy can reject
 * changes made after the model joined a controller. The bind hooks recheck that the state hash has
 * not changed since the model was added. equals and hashCode feed Epoxy's diffing: they compare
 * URL, transformation and colour by value, but the listener only by presence. reset clears all
 * four fields before the base reset.
 */
package by.zalrezo.adverts.widget.advert.controller;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class ImageViewHolderModel_ extends ImageViewHolder implements GeneratedModel<ImageViewHolder.Holder>, ImageViewHolderModelBuilder {
  /**
   * Checks after binding that the model's hash still matches the one recorded when it was added,
   * so a bind that mutates the model is reported.
   */
  @Override
  public void handlePostBind(Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Runs the same check before binding, catching changes made between addTo and bind.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ImageViewHolderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public ImageViewHolderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ImageViewHolderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ImageViewHolderModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ImageViewHolderModel_ id(@Nullable CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public ImageViewHolderModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  /**
   * Forwards the numbers to the superclass id method and returns this model for chaining.
   */
  @Override
  public ImageViewHolderModel_ setIds(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  /**
   * Colour and URL are written through the superclass update methods rather than into fields,
   * after onMutation has allowed the change.
   */
  @Override
  public ImageViewHolderModel_ setImageBackgroundColor(@Nullable Integer imageBackgroundColor) {
    onMutation();
    super.updateImageBackgroundColor(imageBackgroundColor);
    return this;
  }

  @Override
  public ImageViewHolderModel_ setImageUrl(@Nullable String imageUrl) {
    onMutation();
    super.updateImageUrl(imageUrl);
    return this;
  }

  @Override
  public ImageViewHolderModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  /**
   * Replacing the listener still passes through onMutation. equals, however, only checks whether a
   * listener is set, so swapping one non-null listener for another does not make Epoxy see a
   * changed model.
   */
  @Override
  public ImageViewHolderModel_ setListener(@NonNull Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Holder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Holder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Clears each field to null before the base reset, so a reused model starts empty.
   */
  @Override
  public ImageViewHolderModel_ reset() {
    super.updateImageUrl(null);
    bitmapTransformation = null;
    listener = null;
    super.updateImageBackgroundColor(null);
    super.reset();
    return this;
  }

  @Override
  public ImageViewHolderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ImageViewHolderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ImageViewHolderModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(Holder object) {
    super.unbind(object);
  }

  /**
   * Adds the model to the controller, then runs Epoxy's debug validation against it.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ImageViewHolderModel_)) return false;
    if (!super.equals(o)) return false;
    ImageViewHolderModel_ that = (ImageViewHolderModel_) o;
    if(getImageUrl() != null ? !getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null) {
      return false;
    }
    if (bitmapTransformation != null ? !bitmapTransformation.equals(that.bitmapTransformation) : that.bitmapTransformation != null) {
      return false;
    }
    // Only null versus non-null matters here, so two different listeners count as equal.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    if(getImageBackgroundColor() != null ? !getImageBackgroundColor().equals(that.getImageBackgroundColor()) : that.getImageBackgroundColor() != null) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals: the listener contributes only 1 or 0, so hash and equality stay consistent.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 == 31^5
    result = 28629151 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
    result = 31 * result + (bitmapTransformation != null ? bitmapTransformation.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + (getImageBackgroundColor() != null ? getImageBackgroundColor().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ImageViewHolder_{"
        + "imageUrl=" + getImageUrl()
        + ", bitmapTransformation=" + bitmapTransformation
        + ", listener=" + listener
        + ", imageBackgroundColor=" + getImageBackgroundColor()
        + "}"
        + super.toString();
  }

  @Override
  public ImageViewHolderModel_ setBitmapTransformation(@NonNull BitmapTransformation bitmapTransformation) {
    onMutation();
    this.bitmapTransformation = bitmapTransformation;
    return this;
  }

  /**
   * Returns a fresh Holder for every view Epoxy creates for this model.
   */
  @Override
  public Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  /**
   * Array form of id, routed through setIds so that both paths share one implementation.
   */
  @Override
  public EpoxyModel id(@Nullable Number[] ids) {
    return setIds(ids);
  }
}
