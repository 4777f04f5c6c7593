/*
 * Epoxy list model for a location row holding a FormItem.Location and a listener, with setters
 * that return this typed model for chaining. Each field setter calls onMutation before writing.
 * addTo records the added state, and the pre- and post-bind hooks check that it has not changed
 * since. equals and hashCode compare the location by value but the listener only by whether it is
 * set. So a new location redraws the row, while a new listener object alone does not.
 */
package app.models;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import settings.contact.form.FormItem;

public class LocationModel extends LocationModel_ implements GeneratedModel<LocationModel_.LocationHolder>, LocationModelBuilder {

    @Override
    public LocationModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public LocationModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public LocationModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public LocationModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public LocationModel location(@NonNull FormItem.Location location) {
        // Called first so that a model already handed to a controller fails before the location is
        // replaced.
        onMutation();
        this.location = location;
        return this;
    }

    @Override
    public LocationModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public LocationModel listener(@NonNull LocationModel_.LocationListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, LocationModel_.LocationHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, LocationModel_.LocationHolder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public LocationModel reset() {
        // Both fields are nulled here, then the base reset clears the rest.
        listener = null;
        location = null;
        super.reset();
        return this;
    }

    @Override
    public LocationModel show() {
        super.show();
        return this;
    }

    @Override
    public LocationModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public LocationModel spanSizeOverride(@Nullable SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(LocationModel_.LocationHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After the base add, records the hashCode that handlePreBind and handlePostBind compare
        // against.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LocationModel)) return false;
        if (!super.equals(o)) return false;
        LocationModel that = (LocationModel) o;
        if ((this.listener == null) != (that.listener == null))
            return false;
        // Null-safe value compare: two null locations match, and a null location never matches a
        // set one.
        if (this.location != null ? !this.location.equals(that.location) : that.location != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // 28629151 == 31^5
        result = 28629151 * result + (listener != null ? 1 : 0);
        // Folds the location in after the listener. With a base hash of 2, a set listener and a
        // location hash of 5, the result is 31 * 57258303 + 5 = 1775007398; larger values wrap in
        // int arithmetic.
        result = 31 * result + (location != null ? location.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The text labels location as item and starts with the holder-style name, followed by the
        // base model's text.
        return "LocationViewHolder_{" +
                "listener=" + listener +
                ", item=" + location +
                "}" + super.toString();
    }

    @Override
    public LocationModel_.LocationHolder createNewHolder(ViewParent parent) {
        // parent is ignored; each call builds a new holder.
        return new LocationModel_.LocationHolder();
    }

    @Override
    public void handlePostBind(LocationModel_.LocationHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, LocationModel_.LocationHolder holder, int position) {
        // Checked before binding: fails, reporting the position, if setters ran between addTo and
        // this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public LocationModel hide() {
        super.hide();
        return this;
    }

    @Override
    public LocationModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public LocationModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }
}
