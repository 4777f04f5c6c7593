/*
 * Epoxy model for a leasing link row held in LeasingHolder, adding chainable setters over
 * LeasingModel for a Link.LeasingLink and a LeasingListener. The setters call onMutation and then
 * assign the base fields directly. addTo saves the model's state so the pre- and post-bind checks
 * can detect changes made after adding. equals and hashCode use the link's own equality but only
 * whether a listener is present, and reset nulls both before the base reset.
 */
package adview.models;

import android.view.ViewParent;

import adview.model.Link;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Generated Epoxy model for {@link LeasingModel}.
 */
public class LeasingLinkModel extends LeasingModel implements GeneratedModel<LeasingHolder>, LeasingLinkModelBuilder {

    @Override
    public LeasingLinkModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public LeasingLinkModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public LeasingLinkModel textId(@Nullable CharSequence id) {
        // Calls super.id rather than this.id, since id(CharSequence) at the end delegates here and
        // would otherwise loop.
        super.id(id);
        return this;
    }

    @Override
    public LeasingLinkModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public LeasingLinkModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public LeasingLinkModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public LeasingLinkModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public LeasingLinkModel leasingLink(@NonNull Link.LeasingLink leasingLink) {
        // onMutation runs before the assignment so a change to a model already added to a
        // controller is reported rather than applied silently.
        this.onMutation();
        this.leasingLink = leasingLink;
        return this;
    }

    @Override
    public LeasingLinkModel listener(@NonNull LeasingModel.LeasingListener listener) {
        this.onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, LeasingHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public LeasingLinkModel reset() {
        this.listener = null;
        this.leasingLink = null;
        super.reset();
        return this;
    }

    @Override
    public LeasingLinkModel show() {
        super.show();
        return this;
    }

    @Override
    public LeasingLinkModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public LeasingLinkModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(LeasingHolder object) {
        super.unbind(object);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after the base addTo, so the saved state is what the bind checks and later setters
        // compare with.
        this.addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof LeasingLinkModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            LeasingModel that = (LeasingLinkModel) o;
            // Listener presence must agree first; only then is the link compared, with two null
            // links counting as equal and a null against a non-null never matching.
            return this.listener == null == (that.listener == null) ? (this.leasingLink != null ? this.leasingLink.equals(that.leasingLink) : that.leasingLink == null) : false;
        }
    }

    @Override
    public int hashCode() {
        // Example: with a base hash of 0, a listener set and a null link, 28629151*0+1 = 1, then
        // 31*1+0 = 31.
        int result = super.hashCode();
        // 28629151 == 31^5
        result = 28629151 * result + (this.listener != null ? 1 : 0);
        result = 31 * result + (this.leasingLink != null ? this.leasingLink.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LeasingLinkModel_{listener=" + this.listener + ", leasingLink=" + this.leasingLink + "}" + super.toString();
    }


    @Override
    public void onVisibilityStateChanged(int visibilityState, LeasingHolder object) {
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public LeasingHolder createNewHolder(ViewParent parent) {
        // The parent is ignored; Epoxy gives the holder its view when binding.
        return new LeasingHolder();
    }

    @Override
    public void handlePostBind(LeasingHolder holder, int position) {
        // Fails with this message if hashCode no longer equals the value saved in addTo, meaning
        // the model changed while it was being bound.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, LeasingHolder holder, int position) {
        // The same check before binding catches changes made between addTo and the bind.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public LeasingLinkModel hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel<LeasingHolder> id(@Nullable CharSequence id) {
        // Routes through textId, which calls the base id, so both entry points behave the same.
        return this.textId(id);
    }
}
