/*
 * Epoxy model for a conversation row with incoming images, holding an images item and a listener
 * set through chained builder calls. Each field setter calls onMutation first, which lets Epoxy
 * flag changes made after the model was added to a controller; handlePreBind and handlePostBind
 * repeat that check around binding. Equality and hashing use the item's value but only whether a
 * listener is present, so diffing reacts to content changes, not to new listener instances. The
 * id, layout, show, hide and span overrides only narrow the return type so chaining keeps this
 * class.
 */
package app.messaging.ui2;

import android.view.ViewParent;

import by.zalrezo.messaging.ui.conversation.data.ConversationItem;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Generated Epoxy model for a message with incoming images.
 */
public class IncomingImagesModel_ extends IncomingImagesModel implements GeneratedModel<IncomingImagesModel.IncomingImagesHolder>,
	IncomingImagesModelBuilder {
	@Override
	public IncomingImagesModel_ listener(@androidx.annotation.NonNull final IncomingImageListener listener) {
		// onMutation runs before the assignment, the same order used by item(); changing only the
		// listener does not affect equals, see below.
		this.onMutation();
		this.listener = listener;
		return this;
	}

	@Override
	public IncomingImagesModel_ setCharSequenceId(@androidx.annotation.Nullable final CharSequence id) {
		// Uses super.id rather than this.id because id(CharSequence) at the end of the class
		// delegates here, so going through the override would recurse without end.
		super.id(id);
		return this;
	}

	@Override
	public IncomingImagesModel_ item(@androidx.annotation.NonNull final ConversationItem.MessageContent.LocatedMessageContent.ImagesContent item) {
		this.onMutation();
		this.item = item;
		return this;
	}

	@Override
	public IncomingImagesModel_ id(final long id, final long id2) {
		super.id(id, id2);
		return this;
	}

	@Override
	public IncomingImagesModel_ id(@androidx.annotation.Nullable final CharSequence key, final long id) {
		super.id(key, id);
		return this;
	}

	@Override
	public IncomingImagesModel_ id(@androidx.annotation.Nullable final CharSequence key, @androidx.annotation.Nullable final CharSequence... otherKeys) {
		super.id(key, otherKeys);
		return this;
	}

	@Override
	public IncomingImagesModel_ id(@androidx.annotation.Nullable final Number... ids) {
		super.id(ids);
		return this;
	}

	@Override
	public IncomingImagesModel_ layout(final int layoutRes) {
		super.layout(layoutRes);
		return this;
	}

	@Override
	public void onVisibilityStateChanged(final int visibilityState, final IncomingImagesHolder holder) {
		super.onVisibilityStateChanged(visibilityState, holder);
	}

	@Override
	public IncomingImagesModel_ reset() {
		// Clears this class's two fields before the base reset, so a reused model keeps no stale
		// item or listener.
		this.item = null;
		this.listener = null;
		super.reset();
		return this;
	}

	@Override
	public IncomingImagesModel_ show() {
		super.show();
		return this;
	}

	@Override
	public IncomingImagesModel_ show(final boolean show) {
		super.show(show);
		return this;
	}

	@Override
	public IncomingImagesModel_ spanSizeOverride(@androidx.annotation.Nullable final EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
		super.spanSizeOverride(spanSizeOverride);
		return this;
	}

	@Override
	public void unbind(final IncomingImagesHolder holder) {
		super.unbind(holder);
	}

	@Override
	public void addTo(final EpoxyController controller) {
		// The base addTo runs first; addWithDebugValidation then records the added state that
		// handlePreBind and handlePostBind later check against.
		super.addTo(controller);
		addWithDebugValidation(controller);
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof IncomingImagesModel_)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}
		IncomingImagesModel_ that = (IncomingImagesModel_) o;
		// Items are compared by value, and two null items count as equal.
		if (item != null ? !item.equals(that.item) : that.item != null) {
			return false;
		}
		// The listener counts only by presence: two models with the same item and different
		// non-null listeners are equal, so replacing a listener gives Epoxy no change to rebind
		// for.
		return (listener == null) == (that.listener == null);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 28629151 * result + (item != null ? item.hashCode() : 0);
		// Mirrors equals: the listener contributes 1 when set and 0 when null, never its own hash,
		// so equal models hash alike.
		result = 31 * result + (listener != null ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		return "IncomingImagesViewHolder_{"
			+ "item=" + item
			+ ", listener=" + listener
			+ "}" + super.toString();
	}

	@Override
	public void onVisibilityChanged(final float percentVisibleHeight, final float percentVisibleWidth, final int visibleHeight, final int visibleWidth,
	                                final IncomingImagesHolder holder) {
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
	}

	@Override
	public IncomingImagesModel.IncomingImagesHolder createNewHolder(final ViewParent parent) {
		// The parent is not used; each call returns a new, empty holder.
		return new IncomingImagesModel.IncomingImagesHolder();
	}

	@Override
	public void handlePostBind(final IncomingImagesModel.IncomingImagesHolder holder, final int position) {
		// Runs after bind, so a field changed inside bind makes this validation fail with the
		// message given here.
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public void handlePreBind(final EpoxyViewHolder viewHolder, final IncomingImagesModel.IncomingImagesHolder holder, final int position) {
		// Runs before bind, catching changes made between addTo and binding.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
			position);
	}

	@Override
	public IncomingImagesModel_ hide() {
		super.hide();
		return this;
	}

	@Override
	public IncomingImagesModel_ id(final long id) {
		super.id(id);
		return this;
	}

	@Override
	public EpoxyModel id(@androidx.annotation.Nullable final CharSequence key) {
		// Declared to return EpoxyModel, but the result is this same model with the new id
		// applied.
		return setCharSequenceId(key);
	}
}
