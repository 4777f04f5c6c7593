/*
 * Extends AdvertsListModel into a chainable Epoxy model whose setters return this model. The
 * listener and adverts setters call onMutation before storing, and reset clears both fields. Once
 * addTo registers the model with a controller, handlePreBind and handlePostBind check that its
 * state still matches what was recorded at that point. equals and hashCode give the model value
 * identity for Epoxy's diffing, treating the listener only by whether it is set.
 */
package app.epoxy.models;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import profile.items.ProfileListItem;

public class AdvertsViewHolder extends AdvertsListModel implements GeneratedModel<AdvertsListModel.AdvertsHolder>, AdvertsModelBuilder {
    @Override
    public AdvertsViewHolder id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AdvertsViewHolder id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public AdvertsViewHolder idText(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public AdvertsViewHolder id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public AdvertsViewHolder id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public AdvertsViewHolder id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public AdvertsViewHolder layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public AdvertsViewHolder listener(@NonNull AdvertsListModel.AdvertsListener listener) {
        // onMutation runs before the write so Epoxy's validation can reject a change to a model
        // that has already been added to a controller.
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, AdvertsListModel.AdvertsHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, AdvertsListModel.AdvertsHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public AdvertsViewHolder reset() {
        // Fields are cleared before super.reset() so a reused model keeps no listener or adverts
        // from its earlier use.
        listener = null;
        adverts = null;
        super.reset();
        return this;
    }

    @Override
    public AdvertsViewHolder show() {
        super.show();
        return this;
    }

    @Override
    public AdvertsViewHolder show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public AdvertsViewHolder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(AdvertsListModel.AdvertsHolder object) {
        super.unbind(object);
    }

    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        // Adding with debug validation records the model's state at add time, and the bind hooks
        // below compare against that record.
        addWithDebugValidation(modelCollector);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AdvertsViewHolder)) return false;
        if (!super.equals(o)) return false;
        AdvertsViewHolder that = (AdvertsViewHolder) o;

        // Listeners count only by presence, so replacing one listener object with another keeps
        // the models equal and Epoxy does not rebind for it. Adverts are compared by value.
        if ((listener == null) != (that.listener == null)) return false;
        if (adverts != null ? !adverts.equals(that.adverts) : that.adverts != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals, so the listener adds 1 or 0 rather than its own hash. For a super hash
        // of 1, a listener set and null adverts, the result is (28629151 + 1) * 31 = 887503712.
        // Int overflow simply wraps.
        int result = (super.hashCode() * 28629151 + (listener != null ? 1 : 0)) * 31;
        return result + (adverts != null ? adverts.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AdvertsViewHolder_{" +
                "listener=" + listener +
                ", adverts=" + adverts +
                "}" + super.toString();
    }

    @Override
    public AdvertsViewHolder adverts(@NonNull ProfileListItem.Adverts adverts) {
        onMutation();
        this.adverts = adverts;
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder eventBuilder, AdvertsListModel.AdvertsHolder holder, int position) {
        // Runs before binding and reports with this message if the state differs from when the
        // model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(AdvertsListModel.AdvertsHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public AdvertsViewHolder hide() {
        super.hide();
        return this;
    }

    @Override
    public AdvertsHolder createNewHolder(ViewParent parent) {
        // The parent is not used, and each call makes a fresh holder.
        return new AdvertsHolder();
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence id) {
        // Routes the base EpoxyModel id(CharSequence) through idText so both spellings set the
        // same id and return this model.
        return idText(id);
    }
}
