/*
 * Adapts MapSectionModel to Epoxy. It holds map visibility, top and bottom geo-box coordinates,
 * advert coordinates and a listener. Each builder setter calls onMutation before writing, so
 * changes made after the model is added can be caught. Visibility and both geo-box pairs go
 * through the parent's setters and getters, while advertsCoordinates and listener are fields
 * written directly. equals and hashCode fold in all five values, and Epoxy diffs on them; the pre-
 * and post-bind checks compare them with the state captured in addTo.
 */
package app.listing.epoxy;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import kotlin.Pair;

public class MapSectionModel_ extends MapSectionModel implements GeneratedModel<MapSectionModel.MapSectionHolder>, MapSectionModelBuilder {

  @Override
  public void unbind(MapSectionHolder object) {
    super.unbind(object);
  }

  @Override
  public MapSectionModel_ advertsCoordinates(@NonNull List<Pair<Double, Double>> advertsCoordinates) {
    onMutation();
    this.advertsCoordinates = advertsCoordinates;
    return this;
  }

  @Override
  public MapSectionModel_ bottomGeoBoxCoordinates(@Nullable Pair<Double, Double> bottomGeoBoxCoordinates) {
    onMutation();
    super.setBottomGeoBoxCoordinates(bottomGeoBoxCoordinates);
    return this;
  }

  @Override
  public MapSectionHolder createNewHolder(ViewParent parent) {
    // Each call yields a new MapSectionHolder; the parent view is not passed to it.
    return new MapSectionHolder();
  }

  @Override
  public void handlePostBind(MapSectionHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, MapSectionHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public MapSectionModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public MapSectionModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MapSectionModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MapSectionModel_ idText(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MapSectionModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MapSectionModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MapSectionModel_ id(@Nullable Number... _epoxyIdHashCodes) {
    super.id(_epoxyIdHashCodes);
    return this;
  }

  @Override
  public MapSectionModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MapSectionModel_ listener2(@NonNull MapSectionModel.MapSectionListener2 listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MapSectionHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public MapSectionModel_ reset() {
    // Restores defaults using the same split of setters and fields as the builders: hidden, no
    // geo-box pairs, no adverts and no listener, then super.reset runs; onMutation is not called
    // here.
    super.setVisible(false);
    super.setTopGeoBoxCoordinates(null);
    super.setBottomGeoBoxCoordinates(null);
    advertsCoordinates = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public MapSectionModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MapSectionModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MapSectionModel_ showMap(boolean showMap) {
    onMutation();
    // The showMap value is stored as the parent's visible flag, which equals, hashCode and
    // toString read back through getVisible.
    super.setVisible(showMap);
    return this;
  }

  @Override
  public MapSectionModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public MapSectionModel_ topGeoBoxCoordinates(@Nullable Pair<Double, Double> topGeoBoxCoordinates) {
    onMutation();
    super.setTopGeoBoxCoordinates(topGeoBoxCoordinates);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MapSectionModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MapSectionModel_ that = (MapSectionModel_) o;
    if (getVisible() != that.getVisible()) {
      return false;
    }
    // Null-safe: equal when both are null, or when Pair.equals matches both components.
    if (getTopGeoBoxCoordinates() != null ? !getTopGeoBoxCoordinates().equals(that.getTopGeoBoxCoordinates()) : that.getTopGeoBoxCoordinates() != null) {
      return false;
    }
    if (getBottomGeoBoxCoordinates() != null ? !getBottomGeoBoxCoordinates().equals(that.getBottomGeoBoxCoordinates()) : that.getBottomGeoBoxCoordinates() != null) {
      return false;
    }
    // List.equals compares element by element in order, so the same coordinates in a different
    // order make the models differ.
    if (advertsCoordinates != null ? !advertsCoordinates.equals(that.advertsCoordinates) : that.advertsCoordinates != null) {
      return false;
    }
    // The listener counts only by presence; replacing it with another non-null listener leaves the
    // models equal.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Worked example with a parent hash of 0, visible true and every other value null: 1, then 31,
    // 961 and 29791, and finally 923521 after the listener term.
    result = 28629151 * result + (getVisible() ? 1 : 0);
    result = 31 * result + (getTopGeoBoxCoordinates() != null ? getTopGeoBoxCoordinates().hashCode() : 0);
    result = 31 * result + (getBottomGeoBoxCoordinates() != null ? getBottomGeoBoxCoordinates().hashCode() : 0);
    result = 31 * result + (advertsCoordinates != null ? advertsCoordinates.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MapSectionViewHolder_{"
        + "showMap=" + getVisible()
        + ", topGeoBoxCoordinates=" + getTopGeoBoxCoordinates()
        + ", bottomGeoBoxCoordinates=" + getBottomGeoBoxCoordinates()
        + ", advertsCoordinates=" + advertsCoordinates
        + ", listener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MapSectionHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public EpoxyModel<MapSectionModel.MapSectionHolder> id(@Nullable CharSequence key) {
    // Routes this overload through idText so it returns the typed model.
    return idText(key);
  }
}
