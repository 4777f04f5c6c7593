/*
 * Epoxy model for the account title row, built around TitleModel's title and listener fields.
 * Setters call onMutation, assign the field and return this so calls can chain; the id, layout,
 * show and hide overrides only call super and narrow the return type. After addTo, the pre- and
 * post-bind hooks check that the model still matches its state when it was added, so setters must
 * run before the model goes to a controller. equals and hashCode compare title by value and the
 * listener only by whether it is set.
 */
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
 * Epoxy model for the account title row of the advert form, in the form of the generated models
 * beside it; setters return this for chaining.
 */
public class TitleModel_ extends TitleModel implements GeneratedModel<TitleModel.TitleHolder> {
    @Override
    public TitleModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    /**
     * Delegates to super.id(key); the id(CharSequence) override below routes here, so both entry
     * points give the same id.
     */
    public TitleModel_ idFromSequence(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TitleModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public TitleModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public TitleModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public TitleModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    /**
     * onMutation runs before the assignment so Epoxy can flag a change made after the model was
     * added; reset sets the field back to null.
     */
    public TitleModel_ listener(@NonNull TitleModel.TitleListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TitleModel.TitleHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, TitleModel.TitleHolder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public TitleModel_ reset() {
        // Clears listener and title before super.reset so no old values remain on reuse.
        this.listener = null;
        this.title = null;
        super.reset();
        return this;
    }

    @Override
    public TitleModel_ show() {
        super.show();
        return this;
    }

    @Override
    public TitleModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public TitleModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public void unbind(TitleModel.TitleHolder holder) {
        super.unbind(holder);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Calls super.addTo first, then addWithDebugValidation; the bind checks below compare the
        // model with its state at this point.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TitleModel_)) {
            return false;
        }
        // Runs the base class comparison first, so two models that differ there are unequal
        // whatever their title and listener.
        if (!super.equals(o)) {
            return false;
        }
        TitleModel other = (TitleModel_) o;
        // The listener only counts by whether it is set.
        if ((this.listener == null) != (other.listener == null)) {
            return false;
        }
        PelleMexItem.Title title = this.title;
        PelleMexItem.Title otherTitle = other.title;
        // title is compared by equals; null matches only null.
        if (title != null ? !title.equals(otherTitle) : otherTitle != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i;
        // The listener flag adds 0 or 1 before the *31 step; title's hash, or 0 when null,
        // is added last.
        int hashCode = ((super.hashCode() * 28629151) + (this.listener != null ? 1 : 0)) * 31;
        if (this.title != null) {
            i = this.title.hashCode();
        } else {
            i = 0;
        }
        // Example: with super.hashCode() 0, a listener set and no title, (0*28629151 + 1)*31 + 0 =
        // 31; with no listener it is 0.
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "TitleModel_{listener=" + this.listener + ", title=" + this.title + "}" + super.toString();
    }

    public TitleModel_ title(@NonNull PelleMexItem.Title title) {
        onMutation();
        // Marks the model as mutated before the title row is replaced.
        this.title = title;
        return this;
    }

    @Override
    public TitleModel.TitleHolder createNewHolder(ViewParent viewParent) {
        // viewParent is not used; each call returns a new empty holder.
        return new TitleModel.TitleHolder();
    }

    @Override
    public void handlePostBind(TitleModel.TitleHolder holder, int position) {
        // Fails Epoxy's validation if a setter changed the model while it was being bound.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, TitleModel.TitleHolder holder, int position) {
        // The same check before binding, catching changes made between addTo and the bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence key) {
        // The declared return type is EpoxyModel, but the object returned is this model, through
        // idFromSequence.
        return idFromSequence(key);
    }

    @Override
    public TitleModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public TitleModel_ id(long id) {
        super.id(id);
        return this;
    }
}
