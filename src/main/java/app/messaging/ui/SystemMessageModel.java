/*
 * Carries the state of one system-message row in an Epoxy list: a SystemMessageContent item and a
 * SystemMessageListener. Both are set through chainable builder methods that call onMutation
 * before writing. Once addTo has linked the model to a controller, the bind hooks verify that the
 * state still matches. Equality and hashing use the base state, the item, and whether a listener
 * is present.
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

public class SystemMessageModel extends BaseSystemMessageModel implements GeneratedModel<BaseSystemMessageModel.SystemMessageHolder>, SystemMessageModelBuilder {

    @Override
    public void addTo(EpoxyController paramEpoxyController) {
        // The base addTo runs first, and addWithDebugValidation then remembers the controller for
        // the bind-time state checks.
        super.addTo(paramEpoxyController);
        addWithDebugValidation(paramEpoxyController);
    }

    @Override
    public boolean equals(Object paramObject) {
        if (paramObject == this)
            return true;
        // Any object that is not a SystemMessageModel is unequal, even if it extends
        // BaseSystemMessageModel.
        if (!(paramObject instanceof SystemMessageModel))
            return false;
        if (!super.equals(paramObject))
            return false;
        BaseSystemMessageModel localSystemMessageModel = (SystemMessageModel) paramObject;
        // Null items only match null items; a non-null item is compared with its own equals.
        if (this.item != null ? !this.item.equals(localSystemMessageModel.item) : localSystemMessageModel.item != null)
            return false;
        // Listeners are compared by presence only, so two models with different listener objects
        // are still equal.
        return (this.listener == null) == (localSystemMessageModel.listener == null);
    }

    @Override
    public int hashCode() {
        // Covers exactly what equals compares, so equal models hash alike. Example: base hash s,
        // item hash h, listener present gives (s * 28629151 + h) * 31 + 1, with int wraparound on
        // overflow.
        int localHash = super.hashCode() * 28629151;
        return (localHash + (this.item != null ? this.item.hashCode() : 0)) * 31 + (this.listener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "SystemMessageViewHolder_{item=" + this.item + ", listener=" + this.listener + "}" + super.toString();
    }

    @Override
    public BaseSystemMessageModel.SystemMessageHolder createNewHolder(ViewParent paramViewParent) {
        // The parent view plays no part, and each call builds a new SystemMessageHolder.
        return new BaseSystemMessageModel.SystemMessageHolder();
    }

    @Override
    public void handlePostBind(BaseSystemMessageModel.SystemMessageHolder paramSystemMessageHolder, int paramInt) {
        // Runs after the bind and fails if the model's state changed while binding; the position
        // identifies the row.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", paramInt);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder paramEpoxyViewHolder, BaseSystemMessageModel.SystemMessageHolder paramSystemMessageHolder, int paramInt) {
        // Catches edits made after addTo and before this bind, reporting them with the row
        // position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", paramInt);
    }

    public SystemMessageModel hide() {
        super.hide();
        return this;
    }

    public SystemMessageModel id(long paramLong) {
        super.id(paramLong);
        return this;
    }

    public SystemMessageModel id(long paramLong1, long paramLong2) {
        super.id(paramLong1, paramLong2);
        return this;
    }

    @Override
    public SystemMessageModel idText(@Nullable CharSequence paramCharSequence) {
        super.id(paramCharSequence);
        return this;
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence paramCharSequence) {
        // Shares idText's path so the builder method and the EpoxyModel override behave the same.
        return idText(paramCharSequence);
    }

    public SystemMessageModel id(@Nullable CharSequence paramCharSequence, long paramLong) {
        super.id(paramCharSequence, paramLong);
        return this;
    }

    public SystemMessageModel id(@Nullable CharSequence paramCharSequence1, @Nullable CharSequence... paramArrayOfCharSequence) {
        super.id(paramCharSequence1, paramArrayOfCharSequence);
        return this;
    }

    public SystemMessageModel id(@Nullable Number... paramArrayOfNumber) {
        super.id(paramArrayOfNumber);
        return this;
    }

    @Override
    public SystemMessageModel item(@NonNull ConversationItem.MessageContent.LocatedMessageContent.SystemMessageContent paramSystemMessage) {
        // onMutation runs before the assignment, so the item of a model that is already added to a
        // controller is checked before it is replaced.
        onMutation();
        this.item = paramSystemMessage;
        return this;
    }

    public SystemMessageModel layout(int paramInt) {
        super.layout(paramInt);
        return this;
    }

    @Override
    public SystemMessageModel listener(@NonNull BaseSystemMessageModel.SystemMessageListener paramSystemMessageListener) {
        // The listener takes the same mutation check as the item, because the listener is part of
        // the state that equals and hashCode see.
        onMutation();
        this.listener = paramSystemMessageListener;
        return this;
    }

    public void onVisibilityChanged(float paramFloat1, float paramFloat2, int paramInt1, int paramInt2, BaseSystemMessageModel.SystemMessageHolder paramSystemMessageHolder) {
        super.onVisibilityChanged(paramFloat1, paramFloat2, paramInt1, paramInt2, paramSystemMessageHolder);
    }

    public void onVisibilityStateChanged(int paramInt, BaseSystemMessageModel.SystemMessageHolder paramSystemMessageHolder) {
        super.onVisibilityStateChanged(paramInt, paramSystemMessageHolder);
    }

    public SystemMessageModel reset() {
        // Both fields are nulled ahead of the base reset, leaving no item and no listener for
        // equals to compare.
        this.item = null;
        this.listener = null;
        super.reset();
        return this;
    }

    public SystemMessageModel show() {
        super.show();
        return this;
    }

    public SystemMessageModel show(boolean paramBoolean) {
        super.show(paramBoolean);
        return this;
    }

    public SystemMessageModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback paramSpanSizeOverrideCallback) {
        super.spanSizeOverride(paramSpanSizeOverrideCallback);
        return this;
    }

    public void unbind(BaseSystemMessageModel.SystemMessageHolder paramSystemMessageHolder) {
        super.unbind(paramSystemMessageHolder);
    }
}
