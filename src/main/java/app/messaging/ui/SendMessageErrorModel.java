/*
 * Holds the state of one send-error row in an Epoxy list: a SendMessageError item and an
 * ErrorListener, set through chainable builder methods and cleared by reset. The item and listener
 * setters call onMutation before writing. addTo registers the model with its controller, and the
 * pre- and post-bind hooks then check that the state has not changed since. Equality and hashing
 * cover the base state, the item, and whether a listener is set.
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

public class SendMessageErrorModel extends BaseMessageErrorModel implements GeneratedModel<BaseMessageErrorModel.ErrorHolder>, SendMessageErrorModelBuilder {

    @Override
    public void addTo(EpoxyController paramEpoxyController) {
        super.addTo(paramEpoxyController);
        addWithDebugValidation(paramEpoxyController);
    }

    @Override
    public boolean equals(Object paramObject) {
        // Objects that are not SendMessageErrorModel instances fail here, including other
        // BaseMessageErrorModel subclasses.
        if (paramObject == this)
            return true;
        if (!(paramObject instanceof SendMessageErrorModel))
            return false;
        if (!super.equals(paramObject))
            return false;
        BaseMessageErrorModel localSendMessageErrorModel = (SendMessageErrorModel) paramObject;
        // Two null items match and a null item never matches a non-null one; otherwise the item's
        // own equals decides.
        if (this.item != null ? !this.item.equals(localSendMessageErrorModel.item) : localSendMessageErrorModel.item != null)
            return false;
        // Two different non-null listener objects still count as equal, and a null listener
        // matches only a null listener.
        return (this.listener == null) == (localSendMessageErrorModel.listener == null);
    }

    @Override
    public int hashCode() {
        // Combines the same three parts that equals uses, with int arithmetic that wraps on
        // overflow. With base hash s, item hash h and a listener set, the result is (s * 28629151
        // + h) * 31 + 1; with no item and no listener it is s * 28629151 * 31.
        int localHash = super.hashCode() * 28629151;
        return (localHash + (this.item != null ? this.item.hashCode() : 0)) * 31 + (this.listener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "SendMessageErrorViewHolder_{item=" + this.item + ", listener=" + this.listener + "}" + super.toString();
    }

    @Override
    public BaseMessageErrorModel.ErrorHolder createNewHolder(ViewParent paramViewParent) {
        // The parent view is ignored, and each call returns a new ErrorHolder.
        return new BaseMessageErrorModel.ErrorHolder();
    }

    @Override
    public void handlePostBind(BaseMessageErrorModel.ErrorHolder paramErrorHolder, int paramInt) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", paramInt);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder paramEpoxyViewHolder, BaseMessageErrorModel.ErrorHolder paramErrorHolder, int paramInt) {
        // The position is passed along with the message, so a change made after addTo but before
        // binding is reported against its row.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", paramInt);
    }

    public SendMessageErrorModel hide() {
        super.hide();
        return this;
    }

    public SendMessageErrorModel id(long paramLong) {
        super.id(paramLong);
        return this;
    }

    public SendMessageErrorModel id(long paramLong1, long paramLong2) {
        super.id(paramLong1, paramLong2);
        return this;
    }

    @Override
    public SendMessageErrorModel idText(@Nullable CharSequence paramCharSequence) {
        super.id(paramCharSequence);
        return this;
    }

    @Override
    public EpoxyModel id(@Nullable CharSequence paramCharSequence) {
        // Routes through idText so the builder method and the EpoxyModel override share one path.
        return idText(paramCharSequence);
    }

    public SendMessageErrorModel id(@Nullable CharSequence paramCharSequence, long paramLong) {
        super.id(paramCharSequence, paramLong);
        return this;
    }

    public SendMessageErrorModel id(@Nullable CharSequence paramCharSequence1, @Nullable CharSequence... paramArrayOfCharSequence) {
        super.id(paramCharSequence1, paramArrayOfCharSequence);
        return this;
    }

    public SendMessageErrorModel id(@Nullable Number... paramArrayOfNumber) {
        super.id(paramArrayOfNumber);
        return this;
    }

    @Override
    public SendMessageErrorModel item(@NonNull ConversationItem.MessageContent.ErrorContent.SendMessageError paramSendMessageError) {
        // onMutation is called before the field is written, so a model that is already added to a
        // controller is checked before its item changes.
        onMutation();
        this.item = paramSendMessageError;
        return this;
    }

    public SendMessageErrorModel layout(int paramInt) {
        super.layout(paramInt);
        return this;
    }

    @Override
    public SendMessageErrorModel listener(@NonNull BaseMessageErrorModel.ErrorListener paramErrorListener) {
        // Same mutation guard as item; the listener is still part of the model state even
        // though equals only checks its presence.
        onMutation();
        this.listener = paramErrorListener;
        return this;
    }

    public void onVisibilityChanged(float paramFloat1, float paramFloat2, int paramInt1, int paramInt2, BaseMessageErrorModel.ErrorHolder paramErrorHolder) {
        super.onVisibilityChanged(paramFloat1, paramFloat2, paramInt1, paramInt2, paramErrorHolder);
    }

    public void onVisibilityStateChanged(int paramInt, BaseMessageErrorModel.ErrorHolder paramErrorHolder) {
        super.onVisibilityStateChanged(paramInt, paramErrorHolder);
    }

    public SendMessageErrorModel reset() {
        // This class's fields are cleared before the base reset, so afterwards the item and
        // listener checks in equals see a null item and no listener.
        this.item = null;
        this.listener = null;
        super.reset();
        return this;
    }

    public SendMessageErrorModel show() {
        super.show();
        return this;
    }

    public SendMessageErrorModel show(boolean paramBoolean) {
        super.show(paramBoolean);
        return this;
    }

    public SendMessageErrorModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback paramSpanSizeOverrideCallback) {
        super.spanSizeOverride(paramSpanSizeOverrideCallback);
        return this;
    }

    public void unbind(BaseMessageErrorModel.ErrorHolder paramErrorHolder) {
        super.unbind(paramErrorHolder);
    }
}
