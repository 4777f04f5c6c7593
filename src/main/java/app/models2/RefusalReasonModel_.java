package app.models2;

import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model bound straight to a View with no holder class; text and title live in the base class
 * behind getters and setters.
 */
public class RefusalReasonModel_ extends RefusalReasonModel implements GeneratedModel<View>, RefusalReasonBuilder {
    @Override
    public RefusalReasonModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public RefusalReasonModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public RefusalReasonModel_ idFromSequence(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public RefusalReasonModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public RefusalReasonModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public RefusalReasonModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public RefusalReasonModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, View view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, View view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public RefusalReasonModel_ reset() {
        // Text and title are cleared through the base setters before super.reset, so a reused
        // model shows no old strings.
        super.setText(null);
        super.setTitle(null);
        super.reset();
        return this;
    }

    @Override
    public RefusalReasonModel_ show() {
        super.show();
        return this;
    }

    @Override
    public RefusalReasonModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public RefusalReasonModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void unbind(View view) {
        super.unbind(view);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo so the snapshot matches the added state.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RefusalReasonModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        RefusalReasonModel other = (RefusalReasonModel_) o;
        // Text and title are compared by equals; null matches only null.
        if (getText() != null ? !getText().equals(other.getText()) : other.getText() != null) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(other.getTitle()) : other.getTitle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i;
        int hashCode = super.hashCode();
        // Text's hash, or 0 when null, is mixed in before the *31 step and title's hash is added
        // last.
        int hashCode2 = ((hashCode * 28629151) + (getText() != null ? getText().hashCode() : 0)) * 31;
        if (getTitle() != null) {
            i = getTitle().hashCode();
        } else {
            i = 0;
        }
        return hashCode2 + i;
    }

    @Override
    public void handlePostBind(View view, int position) {
        // Throws if the model was changed during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, View view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence key) {
        return idFromSequence(key);
    }

    @Override
    public RefusalReasonModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public String toString() {
        return "RefusalReasonViewHolder_{refusalReasonText=" + getText() + ", refusalReasonTitle=" + getTitle() + "}" + super.toString();
    }

    @Override
    public RefusalReasonModel_ setRefusalReasonText(@Nullable String text) {
        // onMutation comes before the base setter so a late change is reported.
        onMutation();
        super.setText(text);
        return this;
    }

    @Override
    public RefusalReasonModel_ setRefusalReasonTitle(@Nullable String title) {
        // Same order as the text setter: report the mutation, then write.
        onMutation();
        super.setTitle(title);
        return this;
    }
}
