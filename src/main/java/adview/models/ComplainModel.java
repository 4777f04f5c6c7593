/*
 * Epoxy model for a complaint row that binds straight to a plain View with no custom holder type.
 * Its only own state is a ComplainModel2.ComplainListener. setListener calls onMutation before
 * storing it, and reset clears it back to null. When addTo runs, the model's state is recorded.
 * The checks before and after bind then compare the current state against that record, so equals
 * and hashCode include the listener.
 */
package adview.models;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for the complain item.
 */
public class ComplainModel extends ComplainModel2 implements GeneratedModel<View>, ComplainModelBuilder {

    @Override
    public ComplainModel show() {
        // The show, hide and spanSizeOverride overrides return this typed model so chained builder
        // calls stay typed.
        super.show();
        return this;
    }

    @Override
    public ComplainModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ComplainModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void addTo(@androidx.annotation.NonNull com.airbnb.epoxy.EpoxyController modelCollector) {
        // Adding comes first. addWithDebugValidation then records the state that handlePreBind and
        // handlePostBind compare against.
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ComplainModel)) return false;
        if (!super.equals(o)) return false;
        ComplainModel that = (ComplainModel) o;
        // Unlike payment links, the listener is compared with its own equals. A new listener
        // instance that is not equal to the old one therefore counts as a change.
        if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 is 31^5
        int _result = super.hashCode() * 28629151;
        // Example: base hash 3 with a null listener gives 3 * 28629151 = 85887453. A set listener
        // adds its own hash, and any overflow wraps.
        _result = _result + (listener != null ? listener.hashCode() : 0);
        return _result;
    }

    @Override
    public void unbind(View view) {
        super.unbind(view);
    }

    @Override
    public void handlePostBind(View view, int position) {
        // Throws if the listener or base state changed during the bind call at this position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, View view,
                              int position) {
        // Throws if the model was edited after being added to the controller but before it was
        // bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }




    @Override
    public ComplainModel hide() {
        super.hide();
        return this;
    }

    /**
     * The id overloads call the base id logic and return this model so calls can chain.
     */
    @Override
    public ComplainModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ComplainModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ComplainModel idSelf(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ComplainModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ComplainModel id(@Nullable CharSequence key, @Nullable CharSequence... keyFormatArgs) {
        super.id(key, keyFormatArgs);
        return this;
    }

    @Override
    public ComplainModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public String toString() {
        return "ComplainModel_{"
                + "listener=" + listener
                + "}"
                + super.toString();
    }

    @Override
    public ComplainModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }


    @Override
    public ComplainModel setListener(@NonNull ComplainModel2.ComplainListener listener) {
        // The base mutation check runs before the new listener is stored.
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, View view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, View view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public ComplainModel reset() {
        // The listener is cleared before the base reset, so the model returns to its null default.
        this.listener = null;
        super.reset();
        return this;
    }

    // The base id(CharSequence) goes through idSelf so it returns this model.
    @Override
    public EpoxyModel<View> id(@Nullable CharSequence key) {
        return idSelf(key);
    }
}
