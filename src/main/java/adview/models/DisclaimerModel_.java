/*
 * Adds chainable setters, value equality and bind-time validation on top of DisclaimerModel so
 * Epoxy can build and check disclaimer rows. The id, layout, show, hide and span setters delegate
 * to EpoxyModel and return this. The listener and advertData setters call onMutation before
 * writing the inherited fields. addTo records a hash snapshot, and handlePreBind and
 * handlePostBind compare the current hash with it. That makes equals and hashCode the definition
 * of which changes count as mutations.
 */
package adview.models;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.adview.data.AdViewItem;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.ModelCollector;

public class DisclaimerModel_ extends DisclaimerModel implements GeneratedModel<DisclaimerModel.DisclaimerHolder>, AdvertModelBuilder {

    @Override
    public DisclaimerModel_ id(long id, long spanSizeOverride) {
        super.id(id, spanSizeOverride);
        return this;
    }

    @Override
    public DisclaimerModel_ textId(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public DisclaimerModel_ id(@Nullable CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public DisclaimerModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public DisclaimerModel_ id(@Nullable Number... keys) {
        super.id(keys);
        return this;
    }

    @Override
    public DisclaimerModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public DisclaimerModel_ listener(@NonNull DisclaimerModel.DisclaimerListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, DisclaimerModel.DisclaimerHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DisclaimerHolder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public DisclaimerModel_ reset() {
        disclaimerItem = null;
        listener = null;
        super.reset();
        return this;
    }

    @Override
    public DisclaimerModel_ show() {
        super.show();
        return this;
    }

    @Override
    public DisclaimerModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public DisclaimerModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(DisclaimerHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void addTo(@NonNull com.airbnb.epoxy.EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DisclaimerModel_)) return false;
        if (!super.equals(o)) return false;
        DisclaimerModel_ that = (DisclaimerModel_) o;
        if (disclaimerItem != null ? !disclaimerItem.equals(that.disclaimerItem) : that.disclaimerItem != null) return false;
        if ((listener == null) != (that.listener == null)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode() * 28629151;
        result = result + (disclaimerItem != null ? disclaimerItem.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }


    @Override
    public String toString() {
        return "AVDisclaimerModel_{" +
                "disclaimerItem=" + disclaimerItem +
                ", listener=" + listener +
                "}" + super.toString();
    }

    @Override
    public DisclaimerHolder createNewHolder(ViewParent parent) {
        return new DisclaimerHolder();
    }

    @Override
    public DisclaimerModel_ advertData(@NonNull AdViewItem.Disclaimer advertData) {
        onMutation();
        this.disclaimerItem = advertData;
        return this;
    }

    // Validate that the model was not changed during a bind() call.
    @Override
    public void handlePostBind(DisclaimerHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, DisclaimerHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public DisclaimerModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public DisclaimerModel_ id(long id) {
        super.id(id);
        return this;
    }

    // EpoxyModel's id(CharSequence) goes through the builder's id setter.
    @Override
    public EpoxyModel id(@Nullable CharSequence key) {
        return textId(key);
    }
}
