/*
 * Holds the state of one rejected-message row in an Epoxy list: a RejectedMessageError item and a
 * RejectedListener, both filled in through chainable setters. Writes to those two fields go
 * through onMutation first. addTo records the controller, and handlePreBind and handlePostBind use
 * that record to catch state that changed after adding. equals and hashCode agree on the base
 * state, the item, and the presence of a listener.
 */
package app.messaging.ui;

import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.messaging.ui.conversation.data.ConversationItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class SendMessageRejectedErrorModel extends BaseMessageRejectedModel implements GeneratedModel<BaseMessageRejectedModel.RejectedHolder>, SendMessageRejectedErrorModelBuilder {

    @Override
    public void addTo(EpoxyController paramEpoxyController) {
        super.addTo(paramEpoxyController);
        addWithDebugValidation(paramEpoxyController);
    }

    @Override
    public boolean equals(Object paramObject) {
        if (paramObject == this)
            return true;
        // Only SendMessageRejectedErrorModel instances pass this check; any other
        // BaseMessageRejectedModel subclass is unequal here.
        if (!(paramObject instanceof SendMessageRejectedErrorModel))
            return false;
        if (!super.equals(paramObject))
            return false;
        BaseMessageRejectedModel localSendMessageRejectedErrorModel = (SendMessageRejectedErrorModel) paramObject;
        // The item comparison is null-safe: both null is a match, one null is a mismatch, and
        // otherwise RejectedMessageError equality decides.
        if (this.item != null ? !this.item.equals(localSendMessageRejectedErrorModel.item) : localSendMessageRejectedErrorModel.item != null)
            return false;
        // The listener's identity is ignored, so replacing one non-null listener with another
        // leaves the two models equal.
        return (this.listener == null) == (localSendMessageRejectedErrorModel.listener == null);
    }

    @Override
    public int hashCode() {
        // Uses the same inputs as equals, so equal models hash alike; the multiplications may
        // overflow and wrap. Example: base hash s, item hash h, no listener gives (s * 28629151 +
        // h) * 31 + 0.
        int localHash = super.hashCode() * 28629151;
        return (localHash + (this.item != null ? this.item.hashCode() : 0)) * 31 + (this.listener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "SendMessageRejectedErrorViewHolder_{item=" + this.item + ", listener=" + this.listener + "}" + super.toString();
    }

    @Override
    public BaseMessageRejectedModel.RejectedHolder createNewHolder(ViewParent paramViewParent) {
        // A new RejectedHolder is returned for every call, and the parent is not consulted.
        return new BaseMessageRejectedModel.RejectedHolder();
    }

    @Override
    public void handlePostBind(BaseMessageRejectedModel.RejectedHolder paramRejectedHolder, int paramInt) {
        // Runs after binding and compares against the state recorded at addTo; the position is
        // passed along so the error points at the row.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", paramInt);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder paramEpoxyViewHolder, BaseMessageRejectedModel.RejectedHolder paramRejectedHolder, int paramInt) {
        // Runs before binding, so a change made between addTo and the bind fails here rather than
        // showing stale data.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", paramInt);
    }

    public SendMessageRejectedErrorModel hide() {
        super.hide();
        return this;
    }

    public SendMessageRejectedErrorModel id(long paramLong) {
        super.id(paramLong);
        return this;
    }

    public SendMessageRejectedErrorModel id(long paramLong1, long paramLong2) {
        super.id(paramLong1, paramLong2);
        return this;
    }

    @Override
    public SendMessageRejectedErrorModel idText(@Nullable CharSequence paramCharSequence) {
        super.id(paramCharSequence);
        return this;
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence paramCharSequence) {
        // Delegates to idText so both the builder entry and the EpoxyModel override end in
        // super.id.
        return idText(paramCharSequence);
    }

    public SendMessageRejectedErrorModel id(@Nullable CharSequence paramCharSequence, long paramLong) {
        super.id(paramCharSequence, paramLong);
        return this;
    }

    public SendMessageRejectedErrorModel id(@Nullable CharSequence paramCharSequence1, @Nullable CharSequence... paramArrayOfCharSequence) {
        super.id(paramCharSequence1, paramArrayOfCharSequence);
        return this;
    }

    public SendMessageRejectedErrorModel id(@Nullable Number... paramArrayOfNumber) {
        super.id(paramArrayOfNumber);
        return this;
    }

    @Override
    public SendMessageRejectedErrorModel item(@NonNull ConversationItem.MessageContent.ErrorContent.RejectedMessageError paramSendMessageRejectedError) {
        // The mutation check comes first, so a model that is already added to a controller is
        // checked before the new item is stored.
        onMutation();
        this.item = paramSendMessageRejectedError;
        return this;
    }

    public SendMessageRejectedErrorModel layout(int paramInt) {
        super.layout(paramInt);
        return this;
    }

    @Override
    public SendMessageRejectedErrorModel listener(@NonNull BaseMessageRejectedModel.RejectedListener paramRejectedListener) {
        // Guarded like item; changing the listener is still a mutation even though equals
        // ignores its identity.
        onMutation();
        this.listener = paramRejectedListener;
        return this;
    }

    public void onVisibilityChanged(float paramFloat1, float paramFloat2, int paramInt1, int paramInt2, BaseMessageRejectedModel.RejectedHolder paramRejectedHolder) {
        super.onVisibilityChanged(paramFloat1, paramFloat2, paramInt1, paramInt2, paramRejectedHolder);
    }

    public void onVisibilityStateChanged(int paramInt, BaseMessageRejectedModel.RejectedHolder paramRejectedHolder) {
        super.onVisibilityStateChanged(paramInt, paramRejectedHolder);
    }

    public SendMessageRejectedErrorModel reset() {
        // Subclass fields are emptied before the base reset, after which the item and listener
        // checks in equals see nothing set.
        this.item = null;
        this.listener = null;
        super.reset();
        return this;
    }

    public SendMessageRejectedErrorModel show() {
        super.show();
        return this;
    }

    public SendMessageRejectedErrorModel show(boolean paramBoolean) {
        super.show(paramBoolean);
        return this;
    }

    public SendMessageRejectedErrorModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback paramSpanSizeOverrideCallback) {
        super.spanSizeOverride(paramSpanSizeOverrideCallback);
        return this;
    }

    public void unbind(BaseMessageRejectedModel.RejectedHolder paramRejectedHolder) {
        super.unbind(paramRejectedHolder);
    }
}
