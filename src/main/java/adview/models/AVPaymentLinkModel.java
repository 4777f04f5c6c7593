/*
 * Epoxy model for a payment link row. It carries a listener and a Link.CardLink and creates an
 * AVPaymentLinkViewHolder for the view. Setters call onMutation before writing, and they return
 * this typed model for chaining. Once the model is added, its state is recorded, and the checks
 * before and after bind compare the current state against that record. equals and hashCode define
 * what counts as a change here: the listener counts only by whether it is set, and the card link
 * counts by value.
 */
package adview.models;

import android.view.ViewParent;

import adview.model.Link;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class AVPaymentLinkModel extends AVPaymentLinkModelBase implements GeneratedModel<AVPaymentLinkViewHolder>, AVPaymentLinkModelBuilder {

    /**
     * The id overloads delegate to the base and return this model, so chained calls can still
     * reach setListener and setCreditLink.
     */
    @Override
    public AVPaymentLinkModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public AVPaymentLinkModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public AVPaymentLinkModel idSelf(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public AVPaymentLinkModel id(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public AVPaymentLinkModel id(@Nullable CharSequence key, @Nullable CharSequence... keyFormatArgs) {
        super.id(key, keyFormatArgs);
        return this;
    }

    @Override
    public AVPaymentLinkModel id(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public AVPaymentLinkModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override
    public AVPaymentLinkModel setListener(@NonNull AVPaymentLinkModelBase.PaymentLinkListener listener) {
        // The mutation check runs before the listener is replaced, so the base class sees the
        // change before the new value exists.
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, AVPaymentLinkViewHolder avPaymentLinkViewHolder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, avPaymentLinkViewHolder);
    }

    @Override
    public AVPaymentLinkModel reset() {
        // Both fields go back to their documented null defaults before the base reset runs, so a
        // recycled model carries no stale listener or link.
        this.listener = null;
        this.creditLink = null;
        super.reset();
        return this;
    }

    @Override
    public AVPaymentLinkModel show() {
        super.show();
        return this;
    }

    @Override
    public AVPaymentLinkModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public AVPaymentLinkModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }

    @Override
    public void unbind(AVPaymentLinkViewHolder holder) {
        super.unbind(holder);
    }


    @Override
    public void addTo(com.airbnb.epoxy.p_2 modelCollector) {
        // Adding first and then recording lets the validation baseline reflect the model exactly
        // as it entered the collector.
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AVPaymentLinkModel)) return false;
        if (!super.equals(o)) return false;
        AVPaymentLinkModel that = (AVPaymentLinkModel) o;
        // Only null versus non-null matters for the listener. Two different listener objects still
        // compare equal, so swapping one listener for another is not seen as a change.
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        // creditLink is compared with its own equals, and two nulls are treated as equal.
        if (creditLink != null ? !creditLink.equals(that.creditLink) : that.creditLink != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 28629151 is 31^5
        int _result = super.hashCode() * 28629151 + (listener != null ? 1 : 0);
        _result = 31 * _result + (creditLink != null ? creditLink.hashCode() : 0);
        return _result;
    }

    @Override
    public String toString() {
        return "AVPaymentLinkModel_{"
                + "listener=" + listener
                + ", creditLink=" + creditLink
                + "}"
                + super.toString();
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, AVPaymentLinkViewHolder holder) {
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public AVPaymentLinkViewHolder createNewHolder(ViewParent parent) {
        // Each call creates a new, unbound holder. The parent view is not used.
        return new AVPaymentLinkViewHolder();
    }

    @Override
    public AVPaymentLinkModel setCreditLink(@NonNull Link.CardLink creditLink) {
        // onMutation runs before the link is stored, the same order as in setListener.
        onMutation();
        this.creditLink = creditLink;
        return this;
    }

    @Override
    public void handlePostBind(AVPaymentLinkViewHolder holder, int position) {
        // Throws if the listener presence, creditLink or base state changed while the bind call
        // ran.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder,
                              AVPaymentLinkViewHolder holder, int position) {
        // Checked before binding, so edits made between adding and binding are reported with the
        // item's position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }




    @Override
    public AVPaymentLinkModel hide() {
        super.hide();
        return this;
    }

    // The base id(CharSequence) goes through idSelf so it returns this model.
    @Override
    public EpoxyModel<AVPaymentLinkViewHolder> id(@Nullable CharSequence key) {
        return idSelf(key);
    }
}
