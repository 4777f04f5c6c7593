/*
 * Epoxy model for a select row holding a PelleMexItem.Select and a listener. addTo records the
 * model's state, and the pre- and post-bind hooks throw if that state has changed since. equals
 * and hashCode compare the select by value but the listener only by whether one is set.
 */
package app.models2;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pellemex.PelleMexItem;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Epoxy model for a select row; setters call onMutation() before each write so debug validation
 * sees late changes.
 */
public class SelectModel_ extends SelectModel implements GeneratedModel<SelectModel.SelectHolder>, SelectModelBuilder {

    /**
     * Sets a string id through super.id; id(CharSequence) below delegates here, so both names give
     * the same id.
     */
    @Override
    public SelectModel_ idFromText(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public SelectModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SelectModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SelectModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SelectModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SelectModel_ listener(@NonNull SelectListener listener) {
        this.onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SelectHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SelectHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * Clears select and listener before super.reset so a reused model carries neither into its
     * next bind; these writes skip onMutation.
     */
    @Override
    public SelectModel_ reset() {
        this.select = null;
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public SelectModel_ select(@NonNull PelleMexItem.Select select) {
        this.onMutation();
        this.select = select;
        return this;
    }

    @Override
    public SelectModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SelectModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SelectModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback overrideCallback) {
        super.spanSizeOverride(overrideCallback);
        return this;
    }

    @Override
    public void unbind(SelectHolder holder) {
        super.unbind(holder);
    }

    /**
     * super.addTo attaches the model first; addWithDebugValidation then records the state the bind
     * hooks check against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    /**
     * Equal only to another SelectModel_ that passes super.equals, has an equal select (null
     * matches only null) and the same listener presence.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof SelectModel_)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            SelectModel that = (SelectModel_)o;
            if (this.select != null) {
                if (!this.select.equals(that.select)) {
                    return false;
                }
            } else if (that.select != null) {
                return false;
            }

            // Swapping one non-null listener for another leaves two models equal.
            return (this.listener == null) == (that.listener == null);
        }
    }

    /**
     * Mirrors equals: the select's hash, or 0 when null, then 1 or 0 for listener presence; with
     * super hash h, a null select and a listener set, the result is (28629151*h + 0)*31 + 1.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 28629151 * result + (this.select != null ? this.select.hashCode() : 0);
        result = 31 * result + (this.listener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SelectViewHolder_{select=" + this.select + ", listener=" + this.listener + "}" + super.toString();
    }

    @Override
    public SelectHolder createNewHolder(ViewParent parent) {
        return new SelectHolder();
    }

    /**
     * Checks again after bind, catching writes made during the bind itself.
     */
    @Override
    public void handlePostBind(SelectHolder object, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Runs before binding and throws if the state differs from the one recorded at addTo.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder controller, SelectHolder object, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SelectModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public SelectModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SelectModel_ id(long id, long otherId) {
        super.id(id, otherId);
        return this;
    }

    /**
     * Returns idFromText's result, typed as EpoxyModel to match the base signature.
     */
    @Override
    public EpoxyModel id(@Nullable CharSequence key) {
        return this.idFromText(key);
    }
}
