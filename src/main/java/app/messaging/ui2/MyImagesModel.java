/*
 * Epoxy model for a conversation row showing the user's own images, built on OutgoingImagesModel
 * with a positioned images item and an outgoing listener. Field setters call onMutation before
 * assigning, so Epoxy can flag edits made after the model joined a controller; the pre- and
 * post-bind hooks repeat that validation around binding. equals and hashCode weigh the item by
 * value but the listener only by presence, so a new listener object alone does not count as a
 * change when models are diffed. The remaining overrides forward to the base class and return this
 * for chaining.
 */
package app.messaging.ui2;

import android.view.ViewParent;

import by.zalrezo.messaging.ui.conversation.data.ConversationItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Generated Epoxy model for a message with the user's own images.
 */
public class MyImagesModel extends OutgoingImagesModel implements GeneratedModel<OutgoingImagesModel.OutgoingImagesHolder>,
	MyImagesModelBuilder {
	@Override
	public MyImagesModel listener(@androidx.annotation.NonNull final OutgoingImageListener listener) {
		// Same order as in item(): mark the mutation, then assign.
		this.onMutation();
		this.listener = listener;
		return this;
	}

	@Override
	public MyImagesModel setCharSequenceId(@androidx.annotation.Nullable final CharSequence id) {
		// Must call super.id: id(CharSequence) below forwards here, so calling the overridden id
		// would loop without end.
		super.id(id);
		return this;
	}

	@Override
	public MyImagesModel item(@androidx.annotation.NonNull final ConversationItem.MessageContent.PositionedMessageContent.PositionedImagesContent
		                             item) {
		this.onMutation();
		this.item = item;
		return this;
	}

	@Override
	public MyImagesModel id(final long id, final long id2) {
		super.id(id, id2);
		return this;
	}

	@Override
	public MyImagesModel id(@androidx.annotation.Nullable final CharSequence key, final long id) {
		super.id(key, id);
		return this;
	}

	@Override
	public MyImagesModel id(@androidx.annotation.Nullable final CharSequence key, @androidx.annotation.Nullable final CharSequence... otherKeys) {
		super.id(key, otherKeys);
		return this;
	}

	@Override
	public MyImagesModel id(@androidx.annotation.Nullable final Number... ids) {
		super.id(ids);
		return this;
	}

	@Override
	public MyImagesModel layout(final int layoutRes) {
		super.layout(layoutRes);
		return this;
	}

	@Override
	public void onVisibilityStateChanged(final int visibilityState, final OutgoingImagesHolder holder) {
		super.onVisibilityStateChanged(visibilityState, holder);
	}

	@Override
	public MyImagesModel reset() {
		// Both fields are nulled before the base reset runs, leaving no item or listener behind
		// when the model is reused.
		this.item = null;
		this.listener = null;
		super.reset();
		return this;
	}

	@Override
	public MyImagesModel show() {
		super.show();
		return this;
	}

	@Override
	public MyImagesModel show(final boolean show) {
		super.show(show);
		return this;
	}

	@Override
	public MyImagesModel spanSizeOverride(@androidx.annotation.Nullable final EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
		super.spanSizeOverride(spanSizeOverride);
		return this;
	}

	@Override
	public void unbind(final OutgoingImagesHolder holder) {
		super.unbind(holder);
	}

	@Override
	public void addTo(final EpoxyController controller) {
		// addWithDebugValidation follows the base addTo and records the state that the bind hooks
		// later validate.
		super.addTo(controller);
		addWithDebugValidation(controller);
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof MyImagesModel)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}
		MyImagesModel that = (MyImagesModel) o;
		// A null item equals only another null item; otherwise items compare by their own equals.
		if (item != null ? !item.equals(that.item) : that.item != null) {
			return false;
		}
		// For example, the same item with listener A on one model and listener B on another still
		// gives true here, because only null versus non-null matters.
		return (listener == null) == (that.listener == null);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 28629151 * result + (item != null ? item.hashCode() : 0);
		// Listener adds 1 if present, 0 if null, matching the presence-only rule in equals.
		result = 31 * result + (listener != null ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		return "MyImagesViewHolder_{"
			+ "item=" + item
			+ ", listener=" + listener
			+ "}" + super.toString();
	}

	@Override
	public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
	                                final OutgoingImagesHolder holder) {
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
	}

	@Override
	public OutgoingImagesModel.OutgoingImagesHolder createNewHolder(final ViewParent parent) {
		// Ignores the parent and always creates a fresh, empty holder.
		return new OutgoingImagesModel.OutgoingImagesHolder();
	}

	@Override
	public void handlePostBind(final OutgoingImagesModel.OutgoingImagesHolder holder, final int position) {
		// Fails if bind itself changed the model's fields.
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public void handlePreBind(final EpoxyViewHolder viewHolder, final OutgoingImagesModel.OutgoingImagesHolder holder, final int position) {
		// Fails if the model changed after addTo but before this bind.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
			position);
	}

	@Override
	public MyImagesModel hide() {
		super.hide();
		return this;
	}

	@Override
	public MyImagesModel id(final long id) {
		super.id(id);
		return this;
	}

	@Override
	public EpoxyModel id(@androidx.annotation.Nullable final CharSequence key) {
		// Result is typed as EpoxyModel, yet it is this model carrying the new id.
		return setCharSequenceId(key);
	}
}
