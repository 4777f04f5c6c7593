/*
 * Epoxy model for the similar-adverts row held in SimilarAdvertsModel.SimilarAdvertsHolder, adding
 * chainable setters over SimilarAdvertsModel for a listener and an AdViewItem.SimilarAdvertsPro
 * item. setListener and setItem call onMutation and then assign the base fields, and each returns
 * this concrete type so calls can be chained. addTo saves the model's state, and the pre- and
 * post-bind hooks compare hashCode against it to catch changes after adding. equals and hashCode
 * use the item's own equality but only the presence of a listener, and reset nulls both before the
 * base reset.
 */
package adview.models;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.adview.data.AdViewItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Generated Epoxy model for {@link SimilarAdvertsModel}.
 */
public class SimilarAdvertsModel_ extends SimilarAdvertsModel implements GeneratedModel<SimilarAdvertsModel.SimilarAdvertsHolder>, AVSectionModelBuilder {

    @Override
    public SimilarAdvertsModel_ id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SimilarAdvertsModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SimilarAdvertsModel_ idText(@Nullable CharSequence id) {
        // Calls super.id rather than this.id, because id(CharSequence) further down delegates here
        // and would otherwise recurse.
        super.id(id);
        return this;
    }

    @Override
    public SimilarAdvertsModel_ id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SimilarAdvertsModel_ id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SimilarAdvertsModel_ id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SimilarAdvertsModel_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SimilarAdvertsModel_ setListener(@NonNull SimilarAdvertsModel.SimilarAdvertsListener listener) {
        // onMutation comes before the assignment so a model that is already added to a controller
        // cannot be changed unnoticed.
        this.onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SimilarAdvertsModel.SimilarAdvertsHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public SimilarAdvertsModel_ reset() {
        // Both attributes go back to null before the base class clears its own state.
        listener = null;
        similarAdvertsPro = null;
        super.reset();
        return this;
    }

    @Override
    public SimilarAdvertsModel_ show() {
        super.show();
        return this;
    }

    @Override
    public SimilarAdvertsModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SimilarAdvertsModel_ setItem(@NonNull AdViewItem.SimilarAdvertsPro similarAdvertsPro) {
        // The same onMutation-then-assign order as setListener, so item changes after adding are
        // caught as well.
        this.onMutation();
        this.similarAdvertsPro = similarAdvertsPro;
        return this;
    }

    @Override
    public SimilarAdvertsModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(SimilarAdvertsModel.SimilarAdvertsHolder object) {
        super.unbind(object);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Saving the state after the base addTo fixes the value that the bind checks and later
        // onMutation calls compare against.
        this.addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof SimilarAdvertsModel_)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            SimilarAdvertsModel that = (SimilarAdvertsModel_) o;
            // Only listener presence is compared, so replacing one non-null listener with another
            // does not make the models unequal.
            if ((this.listener == null) != (that.listener == null)) {
                return false;
            } else if (this.similarAdvertsPro != null ? !this.similarAdvertsPro.equals(that.similarAdvertsPro) : that.similarAdvertsPro != null) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: with a base hash of 0, a listener set and a null item, 28629151*0+1 = 1, then
        // 31*1+0 = 31.
        int result = super.hashCode();
        // 28629151 == 31^5
        result = 28629151 * result + (this.listener != null ? 1 : 0);
        result = 31 * result + (this.similarAdvertsPro != null ? this.similarAdvertsPro.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SimilarAdvertsViewHolder_{listener=" + this.listener + ", similarAdvertsPro=" + this.similarAdvertsPro + "}" + super.toString();
    }


    @Override
    public SimilarAdvertsModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel<SimilarAdvertsModel.SimilarAdvertsHolder> id(@Nullable CharSequence id) {
        // Delegates to idText so both text-id entry points set the id the same way and return this
        // model.
        return idText(id);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SimilarAdvertsModel.SimilarAdvertsHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public SimilarAdvertsModel.SimilarAdvertsHolder createNewHolder(ViewParent viewParent) {
        // The parent is ignored; Epoxy supplies the view to the holder when binding.
        return new SimilarAdvertsModel.SimilarAdvertsHolder();
    }

    @Override
    public void handlePostBind(SimilarAdvertsModel.SimilarAdvertsHolder holder, int position) {
        // Fails with this message if hashCode no longer matches the value saved in addTo, meaning
        // the model changed during the bind.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, SimilarAdvertsModel.SimilarAdvertsHolder holder, int position) {
        // The same check before binding catches changes made between addTo and the bind.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
}
