/*
 * Wraps SelectViewHolder as an Epoxy model that holds a ProfileFormItem.Select value, a
 * SelectViewHolder.Listener and four optional lifecycle callbacks. Setters run onMutation before
 * writing and return this, so a caller chains them before addTo. addTo enables debug validation,
 * and the hooks around binding then confirm the state is unchanged since. equals and hashCode use
 * the select value and only whether each listener is present, so they define what counts as a
 * change for diffing and for those checks.
 */
package by.zalrezo.profile.ui.adapter.viewholder;

import by.zalrezo.profile.ui.data.ProfileFormItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class SelectViewHolder_ extends SelectViewHolder
        implements GeneratedModel<SelectViewHolder.ViewHolder>, SelectViewHolderBuilder {

    /**
     * All four callback slots start null, are set by their matching chainable methods and are
     * cleared by reset. Each is called only when non-null.
     */
    private OnModelBoundListener<SelectViewHolder_, ViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SelectViewHolder_, ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SelectViewHolder_, ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SelectViewHolder_, ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {

        // Registration with the controller comes before validation captures the model's state.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final SelectViewHolder.ViewHolder viewHolder,
            final int position) {
        // This check runs before binding, so a setter called after addTo is reported with the
        // item's position.
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final SelectViewHolder.ViewHolder object, int position) {
        // The bound callback runs before the second state check, so edits made during bind or by
        // the callback are caught too.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public SelectViewHolder_ onBind(
            OnModelBoundListener<SelectViewHolder_, ViewHolder> listener
    ) {
        // onMutation is called before the assignment, so Epoxy checks the model while it is still
        // unchanged.
        this.onMutation();
        onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(final SelectViewHolder.ViewHolder holder) {
        // The parent's unbind finishes first, and only then is the unbound callback notified.
        super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
        onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public SelectViewHolder_ onUnbind(
            OnModelUnboundListener<SelectViewHolder_, ViewHolder> listener
    ) {
        this.onMutation();
        onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(final int visibilityState, final SelectViewHolder.ViewHolder object) {
        // The callback is told before the parent's own handling, the opposite order from unbind.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public SelectViewHolder_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<SelectViewHolder_, ViewHolder> listener) {
        this.onMutation();
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth, int
            visibleHeight, int visibleWidth, final SelectViewHolder.ViewHolder object) {
        // The callback gets the same percentages and pixel sizes that are then forwarded to the
        // parent.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public SelectViewHolder_ onVisibilityChanged(
            OnModelVisibilityChangedListener<SelectViewHolder_, ViewHolder> listener) {
        this.onMutation();
        onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public SelectViewHolder_ select(ProfileFormItem.Select select) {
        // Select takes part in equals and hashCode, so a new value makes this model differ from
        // the one it replaces.
        this.onMutation();
        this.select = select;
        return this;
    }

    /**
     * This getter does no mutation check.
     */
    public ProfileFormItem.Select select() {
        return select;
    }

    @Override
    public SelectViewHolder_ listener(SelectViewHolder.Listener listener) {
        // Only the presence of a listener affects equals, so replacing it with another non-null
        // instance does not count as a change.
        this.onMutation();
        this.listener = listener;
        return this;
    }

    public SelectViewHolder.Listener listener() {
        return listener;
    }

    @Override
    public SelectViewHolder_ id(long id) {
        // The id overloads hand off to EpoxyModel and return SelectViewHolder_, so chaining can
        // continue with select and listener.
        super.id(id);
        return this;
    }

    @Override
    public SelectViewHolder_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public SelectViewHolder_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public SelectViewHolder_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public SelectViewHolder_ id(CharSequence key1, CharSequence... key2) {
        super.id(key1, key2);
        return this;
    }

    @Override
    public SelectViewHolder_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SelectViewHolder_ layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public SelectViewHolder_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback callback
    ) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public SelectViewHolder_ show() {
        super.show();
        return this;
    }

    @Override
    public SelectViewHolder_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public SelectViewHolder_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected ViewHolder createNewHolder(android.view.ViewParent parent) {
        // parent is ignored when the holder is created.
        return new ViewHolder();
    }

    @Override
    public SelectViewHolder_ reset() {
        // The fields this class adds are cleared before the parent's reset, so the model returns
        // to an empty state.
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.select = null;
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // This test also fails for null and for other model types such as PhoneViewHolder_.
        if (!(o instanceof SelectViewHolder_)) {
            return false;
        }
        // The parent's fields must match before this class's own fields are compared.
        if (!super.equals(o)) {
            return false;
        }
        SelectViewHolder_ that = (SelectViewHolder_) o;
        // Listeners are compared only as null or non-null, because lambdas have identity equality
        // and would otherwise differ on every rebuild.
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Both selects null counts as equal, and exactly one null counts as unequal. Otherwise
        // Select.equals decides.
        if (select != null ? !select.equals(that.select) : that.select != null) {
            return false;
        }
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener flag contributes 0 or 1. For example, with parent hash h and only the
        // visibility-changed listener set, the result is 31^6·h + 31^3, which is 887503681·h +
        // 29791, wrapping on int overflow.
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (select != null ? select.hashCode() : 0);
        result = 31 * result + (listener == null ? 0 : 1);
        return result;
    }

    @Override
    public String toString() {
        // The select value and listener are printed first, and then the parent's description is
        // appended.
        return "SelectViewHolder_{"
                + "select=" + select
                + ", listener=" + listener
                + "}"
                + super.toString();
    }
}
