/*
 * Epoxy model for a text row built on TitleModel. Setters for text, text appearance and the top
 * and bottom margins call onMutation, pass the value to the base setter and return this. equals,
 * hashCode and reset all work through the base getters and setters over the same six values: text,
 * four margins and text appearance. Epoxy uses equals and hashCode to diff rows and, after addTo,
 * to check in the bind hooks that none of them changed.
 */
package app.epoxy.models2;

import android.view.ViewParent;

import androidx.annotation.Nullable;

import app.epoxy.models2.TitleModel.TitleViewHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class TextViewModel extends TitleModel implements GeneratedModel<TitleViewHolder>, TextViewModelBuilder {

	@Override
	public TextViewModel text(@Nullable Integer text) {
		onMutation();
		// text is a nullable Integer passed through as is; null is allowed and is also what reset
		// restores.
		super.setText(text);
		return this;
	}

	@Override
	public TextViewModel textAppearance(int textAppearance) {
		onMutation();
		super.setTextAppearance(textAppearance);
		return this;
	}

	@Override
	public TextViewModel layout(int res) {
		super.layout(res);
		return this;
	}

	@Override
	public TextViewModel marginBottom(int marginBottom) {
		onMutation();
		super.setMarginBottom(marginBottom);
		return this;
	}

	@Override
	public TextViewModel marginTop(int marginTop) {
		onMutation();
		super.setMarginTop(marginTop);
		return this;
	}

	@Override
	public TextViewModel id(@Nullable CharSequence key) {
		// This overrides the base id(CharSequence) directly and calls super.id, so no forwarding
		// method is needed here.
		super.id(key);
		return this;
	}

	@Override
	public TitleViewHolder createNewHolder(ViewParent viewParent) {
		// The view parent is ignored; each call yields a new TitleViewHolder.
		return new TitleViewHolder();
	}

	@Override
	public void handlePostBind(TitleViewHolder titleViewHolder, int position) {
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public void handlePreBind(EpoxyViewHolder epoxyModel, TitleViewHolder titleViewHolder, int position) {
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TitleViewHolder titleViewHolder) {
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, titleViewHolder);
	}

	@Override
	public void onVisibilityStateChanged(int visibilityState, TitleViewHolder titleViewHolder) {
		super.onVisibilityStateChanged(visibilityState, titleViewHolder);
	}

	@Override
	public TextViewModel hide() {
		super.hide();
		return this;
	}

	@Override
	public TextViewModel id(long id1, long id2) {
		super.id(id1, id2);
		return this;
	}

	@Override
	public TextViewModel id(long id) {
		super.id(id);
		return this;
	}

	@Override
	public TextViewModel id(@Nullable CharSequence key, long id) {
		super.id(key, id);
		return this;
	}

	@Override
	public TextViewModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
		super.id(key, otherKeys);
		return this;
	}

	@Override
	public TextViewModel id(@Nullable Number... ids) {
		super.id(ids);
		return this;
	}

	@Override
	public TextViewModel reset() {
		super.setText(null);
		super.setMarginTop(0);
		super.setMarginBottom(0);
		// The left and right margins have no setter in this class but are still part of the state,
		// so reset zeroes them with the rest.
		super.setMarginLeft(0);
		super.setMarginRight(0);
		super.setTextAppearance(0);
		super.reset();
		return this;
	}

	@Override
	public TextViewModel show() {
		super.show();
		return this;
	}

	@Override
	public TextViewModel show(boolean show) {
		super.show(show);
		return this;
	}

	@Override
	public TextViewModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
		super.spanSizeOverride(spanSizeOverrideCallback);
		return this;
	}

	@Override
	public void unbind(TitleViewHolder titleViewHolder) {
		super.unbind(titleViewHolder);
	}

	@Override
	public void addTo(EpoxyController epoxyController) {
		super.addTo(epoxyController);
		addWithDebugValidation(epoxyController);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof TextViewModel)) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}
		TextViewModel that = (TextViewModel) o;
		// Text is compared null-safely: two null texts match, and null against non-null does not.
		if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) {
			return false;
		}
		if (getMarginTop() != that.getMarginTop()) {
			return false;
		}
		if (getMarginBottom() != that.getMarginBottom()) {
			return false;
		}
		if (getMarginLeft() != that.getMarginLeft()) {
			return false;
		}
		if (getMarginRight() != that.getMarginRight()) {
			return false;
		}
		if (getTextAppearance() != that.getTextAppearance()) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// This folds text and then each int field with a factor of 31. Example: base hash 0, null
		// text, marginTop 8 and everything else 0 gives 8, then 8 * 31^4 = 7388168.
		int result = (((super.hashCode() * 28629151) + (getText() != null ? getText().hashCode() : 0)) * 31) + getMarginTop();
		return (((((((result * 31) + getMarginBottom()) * 31) + getMarginLeft()) * 31) + getMarginRight()) * 31) + getTextAppearance();
	}

	@Override
	public String toString() {
		// The text appearance value is printed under the label style.
		return "TextViewHolder_{text=" + getText() + ", marginTop=" + getMarginTop() + ", marginBottom=" + getMarginBottom() + ", marginLeft=" + getMarginLeft() + ", marginRight=" + getMarginRight() + ", style=" + getTextAppearance() + "}" + super.toString();
	}
}
