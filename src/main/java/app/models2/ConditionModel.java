package app.models2;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import pellemex.PelleMexItem;

/**
 * Epoxy model for the condition chips row; setters return this for chaining through
 * ConditionBuilder.
 */
public class ConditionModel extends ChipsConditionModel implements GeneratedModel<ChipsConditionModel.ChipsHolder>, ConditionBuilder {
    @Override
    public ConditionModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ConditionModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ConditionModel idFromSequence(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ConditionModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ConditionModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ConditionModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ConditionModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public ConditionModel listener(@NonNull ChipsConditionModel.ChipsListener conditionListener) {
        // onMutation is called first so a change after the model was added to a controller is
        // detected.
        onMutation();
        this.listener = conditionListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ChipsConditionModel.ChipsHolder conditionHolder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, conditionHolder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ChipsConditionModel.ChipsHolder conditionHolder) {
        super.onVisibilityStateChanged(visibilityState, conditionHolder);
    }

    @Override
    public ConditionModel reset() {
        // Both fields are cleared before super.reset so a reused instance starts with no chips and
        // no listener.
        this.chips = null;
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public ConditionModel show() {
        super.show();
        return this;
    }

    @Override
    public ConditionModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ConditionModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void unbind(ChipsConditionModel.ChipsHolder conditionHolder) {
        super.unbind(conditionHolder);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Called after super.addTo so the validation snapshot matches the added state.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ConditionModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ChipsConditionModel other = (ConditionModel) o;
        PelleMexItem.Condition chips = this.chips;
        // chips is compared by equals, and two nulls count as equal.
        if (chips != null ? !chips.equals(other.chips) : other.chips != null) {
            return false;
        }
        // The listener only counts by whether it is set.
        return (this.listener == null) == (other.listener == null);
    }

    @Override
    public int hashCode() {
        int i;
        // Unlike the phones model, chips is hashed first and the listener flag last; the order
        // follows equals here but the two must agree on which fields count.
        int hashCode = (super.hashCode() * 28629151) + (this.chips != null ? this.chips.hashCode() : 0);
        if (this.listener != null) {
            i = 1;
        } else {
            i = 0;
        }
        // The listener adds only 0 or 1, so listeners that differ but are both set give the same
        // hash, as equals requires.
        return (hashCode * 31) + i;
    }

    @Override
    public String toString() {
        return "ConditionViewHolder_{chips=" + this.chips + ", listener=" + this.listener + "}" + super.toString();
    }

    @Override
    public ChipsConditionModel.ChipsHolder createNewHolder(ViewParent viewParent) {
        return new ChipsConditionModel.ChipsHolder();
    }

    @Override
    public void handlePostBind(ChipsConditionModel.ChipsHolder conditionHolder, int position) {
        // Throws if the model changed during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, ChipsConditionModel.ChipsHolder conditionHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence key) {
        return idFromSequence(key);
    }

    @Override
    public ConditionModel hide() {
        super.hide();
        return this;
    }

    @Override
    public ConditionModel chips(@NonNull PelleMexItem.Condition condition) {
        // Marks the model as changed before chips is replaced.
        onMutation();
        this.chips = condition;
        return this;
    }
}
