/*
 * Builds map-section rows for Epoxy around an AdvertAV. The chainable setters either delegate to
 * EpoxyModel or write advert and listener after onMutation. addTo snapshots hashCode, and
 * handlePreBind and handlePostBind compare the current hash against it. Any change to advert by
 * its own equality, or to whether a listener is present, is therefore reported once the model is
 * added. reset nulls both fields before the base reset.
 */
package adview.models;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.adview.ui.data.AdvertAV;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;

/**
 * Epoxy-style model subclass that adds chainable setters, value equality and bind-time validation
 * on top of MapSectionModel.
 */
public class MapSectionModel_ extends MapSectionModel
        implements GeneratedModel<MapSectionModel.MapSectionHolder>, MapSectionModelBuilder {


    @Override
    public MapSectionModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public MapSectionModel_ id(long id, long spanSizeOverride) {
        super.id(id, spanSizeOverride);
        return this;
    }

    @Override
    public MapSectionModel_ setId(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public MapSectionModel_ id(@Nullable CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public MapSectionModel_ id(@Nullable CharSequence key,
                               @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public MapSectionModel_ id(@Nullable Number... keys) {
        super.id(keys);
        return this;
    }

    @Override
    public MapSectionModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public MapSectionModel_ listener(@NonNull MapSectionListener listener) {
        // The guard runs before the write, so a model already added to a controller fails before
        // its listener changes.
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, MapSectionHolder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public MapSectionModel_ reset() {
        // Both fields are nulled before super.reset(), so a reset model equals and hashes like a
        // fresh one.
        advert = null;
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
    public MapSectionModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(MapSectionHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void addTo(@NonNull EpoxyController modelCollector) {
        // Adding happens first. addWithDebugValidation then records the controller and the
        // hashCode that both bind checks compare against.
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @Override
    public boolean equals(Object o) {
        // advert is compared with its own equals, and null matches only null. The listener is
        // compared only by presence, so two different non-null listeners leave the models equal.
        if (o == this) return true;
        if (!(o instanceof MapSectionModel_)) return false;
        if (!super.equals(o)) return false;
        MapSectionModel that = (MapSectionModel_) o;
        if (advert != null ? !advert.equals(that.advert) : that.advert != null) return false;
        if ((listener == null) != (that.listener == null)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Example: super.hashCode() 2, advert null and no listener gives 2 * 28629151 = 57258302,
        // then + 0, then 31 * 57258302 = 1775007362. That fits in int; larger values wrap.
        int result = super.hashCode() * 28629151;
        result = result + (advert != null ? advert.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MapSectionViewHolder_{" +
                "advert=" + advert +
                ", listener=" + listener +
                "}" + super.toString();
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, MapSectionHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, holder);
    }



    @Override
    public MapSectionModel_ advert(@NonNull AdvertAV advert) {
        // Mutation guard runs before the assignment, as in listener().
        onMutation();
        this.advert = advert;
        return this;
    }

    @Override
    public MapSectionHolder createNewHolder(ViewParent parent) {
        return new MapSectionHolder();
    }

    // Validate that the model was not changed during a bind() call.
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

    // EpoxyModel's id(CharSequence) goes through the builder's id setter.
    @Override
    public EpoxyModel id(@Nullable CharSequence key) {
        return setId(key);
    }
}
