/*
 * Builds installment rows for Epoxy. Setters return this for chaining, and installmentType and
 * listener pass through onMutation before their fields are written. addTo snapshots the hash that
 * handlePreBind and handlePostBind later compare against. The compared state is the base model
 * plus installmentType by value and listener by presence, through equals and hashCode. reset
 * clears both fields so the instance can be rebuilt.
 */
package adview.models;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.re.ui.widget.halva.InstallmentView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;

/**
 * Epoxy-style model subclass that adds chainable setters, value equality and bind-time validation
 * on top of InstallmentModel.
 */
public class InstallmentModel_ extends InstallmentModel implements GeneratedModel<InstallmentHolder>, InstallmentModelBuilder {

    @Override
    public InstallmentModel_ id(long id, long spanSizeOverride) {
        super.id(id, spanSizeOverride);
        return this;
    }

    @Override
    public InstallmentModel_ setId(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public InstallmentModel_ id(@Nullable CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override
    public InstallmentModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public InstallmentModel_ id(@Nullable Number... keys) {
        super.id(keys);
        return this;
    }

    @Override
    public InstallmentModel_ installmentType(@NonNull InstallmentView.Companion.TYPE type) {
        onMutation();
        this.installmentType = type;
        return this;
    }

    @Override
    public InstallmentModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public InstallmentModel_ listener(@NonNull InstallmentListener listener) {
        // Same mutation guard as installmentType; it must precede the field write.
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, InstallmentHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, InstallmentHolder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public InstallmentModel_ reset() {
        listener = null;
        installmentType = null;
        super.reset();
        return this;
    }

    @Override
    public InstallmentModel_ show() {
        super.show();
        return this;
    }

    @Override
    public InstallmentModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public InstallmentModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(InstallmentHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void addTo(@NonNull EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof InstallmentModel_)) return false;
        if (!super.equals(o)) return false;
        InstallmentModel that = (InstallmentModel_) o;
        if ((listener == null) != (that.listener == null)) return false;
        if (installmentType != null ? !installmentType.equals(that.installmentType) : that.installmentType != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Here the listener flag is added first and installmentType is mixed in with 31. Example:
        // super.hashCode() 0, listener set and type null gives 0 * 28629151 + 1 = 1, then 31 * 1 +
        // 0 = 31. Values wrap on int overflow.
        int result = super.hashCode() * 28629151;
        result = result + (listener != null ? 1 : 0);
        result = 31 * result + (installmentType != null ? installmentType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AVInstallmentModel_{" +
                "listener=" + listener +
                ", installmentType=" + installmentType +
                "}" + super.toString();
    }

    @Override
    public InstallmentHolder createNewHolder(ViewParent parent) {
        return new InstallmentHolder();
    }

    // Validate that the model was not changed during a bind() call.
    @Override
    public void handlePostBind(InstallmentHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, InstallmentHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public InstallmentModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public InstallmentModel_ id(long id) {
        super.id(id);
        return this;
    }

    // EpoxyModel's id(CharSequence) goes through the builder's id setter.
    @Override
    public EpoxyModel id(@Nullable CharSequence key) {
        return setId(key);
    }
}
