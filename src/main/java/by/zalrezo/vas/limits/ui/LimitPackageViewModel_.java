/*
 * An Epoxy model that describes one full-width LimitPackageView row, built in code with no layout
 * resource. It holds five row attributes and four optional lifecycle listeners. Each fluent setter
 * records its attribute in a bit set and calls onMutation before storing the value. addTo refuses
 * a model whose limitPackage was never set. bind pushes every attribute to the view, and the
 * two-argument bind pushes only the attributes that differ from the previous model. equals and
 * hashCode compare attribute values but compare listeners only by whether they are present, so two
 * lambdas count as equal.
 */
package by.zalrezo.vas.limits.ui;

import android.view.ViewGroup;

import by.zalrezo.re.sharedmodels.entity.limits.LimitPackageType;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

/**
 * Epoxy model for {@link LimitPackageView}.
 */
public class LimitPackageViewModel_ extends EpoxyModel<LimitPackageView> implements GeneratedModel<LimitPackageView>,LimitPackageViewModelBuilder {
	private OnModelBoundListener<LimitPackageViewModel_, LimitPackageView> onModelBoundListener_epoxyGeneratedModel;
	private OnModelUnboundListener<LimitPackageViewModel_, LimitPackageView> onModelUnboundListener_epoxyGeneratedModel;
	private OnModelVisibilityStateChangedListener<LimitPackageViewModel_, LimitPackageView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
	private OnModelVisibilityChangedListener<LimitPackageViewModel_, LimitPackageView> onModelVisibilityChangedListener_epoxyGeneratedModel;
	/**
	 * Records which setters have been called, one bit per attribute: 0 is checked, 1 is
	 * limitBackgroundColor, 2 is padding, 3 is limitPackage and 4 is the selection listener. Only
	 * bit 3 is read, in addTo, and reset clears all of them.
	 */
	private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);
	private boolean checked_Boolean = false;
	/**
	 * Null is a legal value meaning no color was given, and bind passes it to the view unchanged.
	 */
	private Integer limitBackgroundColor_Integer = null;
	private int padding_Int = 0;
	/**
	 * Has no default and starts null, so addTo rejects the model until limitPackage() is called
	 * with a non-null value.
	 */
	private LimitPackageType limitPackage_LimitPackageType;
	private LimitPackageView.OnLimitPackageSelectedListener onLimitPackageSelectedListener_OnLimitPackageSelectedListener = null;

	@Override
	public void addTo(EpoxyController controller) {
		// The model is registered with the controller before the required-attribute check runs, so
		// a model without a package still fails on this call with IllegalStateException.
		super.addTo(controller);
		addWithDebugValidation(controller);
		if (!assignedAttributes_epoxyGeneratedModel.get(3)) {
			throw new IllegalStateException("A value is required for setLimitPackage");
		}
	}

	@Override
	public LimitPackageView buildView(ViewGroup parent) {
		// The view gets MATCH_PARENT width and WRAP_CONTENT height, so each row fills the parent
		// horizontally and sizes itself vertically.
		LimitPackageView limitPackageView = new LimitPackageView(parent.getContext());
		limitPackageView.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return limitPackageView;
	}

	@Override
	public void handlePreBind(final EpoxyViewHolder holder, final LimitPackageView view,
			final int position) {
		// Throws if the model's state differs from the state captured when it was added, which
		// catches setters called after addTo.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

	}

	@Override
	public void bind(LimitPackageView view) {
		super.bind(view);
		view.setPadding(padding_Int);
		view.setChecked(checked_Boolean);
		view.setLimitBackgroundColor(limitBackgroundColor_Integer);
		view.setLimitPackage(limitPackage_LimitPackageType);
		view.setOnLimitPackageSelectedListener(onLimitPackageSelectedListener_OnLimitPackageSelectedListener);
	}

	@Override
	public void bind(LimitPackageView view, EpoxyModel previousModel) {
		// A previous model of another type gives nothing to diff against, so every attribute is
		// pushed through the full bind.
		if (!(previousModel instanceof LimitPackageViewModel_)) {
			bind(view);
			return;
		}
		LimitPackageViewModel_ that = (LimitPackageViewModel_) previousModel;
		super.bind(view);
		// Each attribute is pushed only if it changed. For example, if the previous padding was 8
		// and this one is 8, setPadding is skipped, and if it was 8 and is now 16, setPadding(16)
		// runs.
		if (padding_Int != that.padding_Int) {
			view.setPadding(padding_Int);
		}
		if (checked_Boolean != that.checked_Boolean) {
			view.setChecked(checked_Boolean);
		}
		if (limitBackgroundColor_Integer != null ? !limitBackgroundColor_Integer.equals(that.limitBackgroundColor_Integer) : that.limitBackgroundColor_Integer != null) {
			view.setLimitBackgroundColor(limitBackgroundColor_Integer);
		}
		if (limitPackage_LimitPackageType != null ? !limitPackage_LimitPackageType.equals(that.limitPackage_LimitPackageType) : that.limitPackage_LimitPackageType != null) {
			view.setLimitPackage(limitPackage_LimitPackageType);
		}
		// The listener is compared only by null-ness, so replacing one non-null listener with
		// another does not call the setter, and the view keeps the listener it already had.
		if ((onLimitPackageSelectedListener_OnLimitPackageSelectedListener == null) != (that.onLimitPackageSelectedListener_OnLimitPackageSelectedListener == null)) {
			view.setOnLimitPackageSelectedListener(onLimitPackageSelectedListener_OnLimitPackageSelectedListener);
		}
	}

	@Override
	public void handlePostBind(final LimitPackageView view, final int position) {
		// The user's bound listener runs after bind, and the validation that follows also catches
		// changes made inside that listener.
		if(onModelBoundListener_epoxyGeneratedModel != null) {
			onModelBoundListener_epoxyGeneratedModel.onModelBound(this, view, position);
		}
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	public LimitPackageViewModel_ onBind(
			OnModelBoundListener<LimitPackageViewModel_, LimitPackageView> listener) {
		// onMutation runs before the field is written so that the base class can reject changes to
		// a model that is already added to a controller.
		onMutation();
		this.onModelBoundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void unbind(LimitPackageView view) {
		super.unbind(view);
		if (onModelUnboundListener_epoxyGeneratedModel != null) {
			onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, view);
		}
		// Clearing the selection listener on unbind stops a recycled view from calling this
		// model's listener while it shows another row.
		view.setOnLimitPackageSelectedListener((LimitPackageView.OnLimitPackageSelectedListener) null);
	}

	public LimitPackageViewModel_ onUnbind(
			OnModelUnboundListener<LimitPackageViewModel_, LimitPackageView> listener) {
		onMutation();
		this.onModelUnboundListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void onVisibilityStateChanged(int visibilityState, LimitPackageView view) {
		// The user's listener sees the new visibility state before the base class handles it.
		if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
		}
		super.onVisibilityStateChanged(visibilityState, view);
	}

	public LimitPackageViewModel_ onVisibilityStateChanged(
			OnModelVisibilityStateChangedListener<LimitPackageViewModel_, LimitPackageView> listener) {
		onMutation();
		this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
		return this;
	}

	@Override
	public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
			int visibleHeight, int visibleWidth, LimitPackageView view) {
		if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
			onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
		}
		super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
	}

	public LimitPackageViewModel_ onVisibilityChanged(
			OnModelVisibilityChangedListener<LimitPackageViewModel_, LimitPackageView> listener) {
		onMutation();
		this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
		return this;
	}

	public LimitPackageViewModel_ checked(boolean checked) {
		// The bit is set even when the value equals the default false, so the model records that
		// checked was assigned explicitly.
		assignedAttributes_epoxyGeneratedModel.set(0);
		onMutation();
		this.checked_Boolean = checked;
		return this;
	}

	public boolean checked(
			) {
		return checked_Boolean;
	}

	public LimitPackageViewModel_ limitBackgroundColor(Integer limitBackgroundColor) {
		assignedAttributes_epoxyGeneratedModel.set(1);
		onMutation();
		this.limitBackgroundColor_Integer = limitBackgroundColor;
		return this;
	}

	public Integer limitBackgroundColor(
			) {
		return limitBackgroundColor_Integer;
	}

	public LimitPackageViewModel_ padding(int padding) {
		assignedAttributes_epoxyGeneratedModel.set(2);
		onMutation();
		this.padding_Int = padding;
		return this;
	}

	public int padding(
			) {
		return padding_Int;
	}

	public LimitPackageViewModel_ limitPackage(LimitPackageType limitPackage) {
		// Null is rejected before the bit is set or onMutation runs, so a failed call leaves the
		// model unchanged.
		if (limitPackage == null) {
			throw new IllegalArgumentException("limitPackage cannot be null");
		}
		assignedAttributes_epoxyGeneratedModel.set(3);
		onMutation();
		this.limitPackage_LimitPackageType = limitPackage;
		return this;
	}

	public LimitPackageType limitPackage(
			) {
		return limitPackage_LimitPackageType;
	}

	public LimitPackageViewModel_ onLimitPackageSelectedListener(
			LimitPackageView.OnLimitPackageSelectedListener onLimitPackageSelectedListener) {
		assignedAttributes_epoxyGeneratedModel.set(4);
		onMutation();
		this.onLimitPackageSelectedListener_OnLimitPackageSelectedListener = onLimitPackageSelectedListener;
		return this;
	}

	public LimitPackageView.OnLimitPackageSelectedListener onLimitPackageSelectedListener(
			) {
		return onLimitPackageSelectedListener_OnLimitPackageSelectedListener;
	}

	// LimitPackageViewModelBuilder names the same attributes setX; each sets the attribute above.
	@Override
	public LimitPackageViewModel_ setChecked(boolean checked) {
		return checked(checked);
	}

	@Override
	public LimitPackageViewModel_ setLimitBackgroundColor(Integer bgColor) {
		return limitBackgroundColor(bgColor);
	}

	@Override
	public LimitPackageViewModel_ setPadding(int padding) {
		return padding(padding);
	}

	@Override
	public LimitPackageViewModel_ setLimitPackage(LimitPackageType limitPackage) {
		return limitPackage(limitPackage);
	}

	@Override
	public LimitPackageViewModel_ setOnLimitPackageSelectedListener(
			LimitPackageView.OnLimitPackageSelectedListener onLimitPackageSelectedListener) {
		return onLimitPackageSelectedListener(onLimitPackageSelectedListener);
	}

	@Override
	public LimitPackageViewModel_ stringId(CharSequence id) {
		// A string id is routed to id(CharSequence), so it hashes the same way as any other
		// key-based id.
		return id(id);
	}

	@Override
	public LimitPackageViewModel_ id(long id) {
		super.id(id);
		return this;
	}

	@Override
	public LimitPackageViewModel_ id(Number... ids) {
		super.id(ids);
		return this;
	}

	@Override
	public LimitPackageViewModel_ id(long id1, long id2) {
		super.id(id1, id2);
		return this;
	}

	@Override
	public LimitPackageViewModel_ id(CharSequence key) {
		super.id(key);
		return this;
	}

	@Override
	public LimitPackageViewModel_ id(CharSequence key1, CharSequence... key2) {
		super.id(key1, key2);
		return this;
	}

	@Override
	public LimitPackageViewModel_ id(CharSequence key, long id) {
		super.id(key, id);
		return this;
	}

	@Override
	public LimitPackageViewModel_ layout(
			int layoutRes) {
		// Layout resources make no sense here because buildView creates the view in code.
		throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
	}

	@Override
	public LimitPackageViewModel_ spanSizeOverride(
			EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
		super.spanSizeOverride(spanSizeCallback);
		return this;
	}

	@Override
	public LimitPackageViewModel_ show() {
		super.show();
		return this;
	}

	@Override
	public LimitPackageViewModel_ show(boolean show) {
		super.show(show);
		return this;
	}

	@Override
	public LimitPackageViewModel_ hide() {
		super.hide();
		return this;
	}

	@Override
	protected int getDefaultLayout() {
		throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
	}

	@Override
	public LimitPackageViewModel_ reset() {
		// Every field goes back to its initial default and every bit is cleared, so after reset
		// the model fails addTo again until limitPackage is set.
		onModelBoundListener_epoxyGeneratedModel = null;
		onModelUnboundListener_epoxyGeneratedModel = null;
		onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
		onModelVisibilityChangedListener_epoxyGeneratedModel = null;
		assignedAttributes_epoxyGeneratedModel.clear();
		checked_Boolean = false;
		limitBackgroundColor_Integer = null;
		padding_Int = 0;
		limitPackage_LimitPackageType = null;
		onLimitPackageSelectedListener_OnLimitPackageSelectedListener = null;
		super.reset();
		return this;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// The base class equality, which covers the id and other Epoxy state, must also hold
		// before any attribute is compared.
		if (!(o instanceof LimitPackageViewModel_) || !super.equals(o)) return false;
		LimitPackageViewModel_ that = (LimitPackageViewModel_) o;
		// Each of the four lifecycle listeners counts only as present or absent, so models that
		// differ only in which lambda they hold are equal.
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
		if (checked_Boolean != that.checked_Boolean) {
			return false;
		}
		if (limitBackgroundColor_Integer != null ? !limitBackgroundColor_Integer.equals(that.limitBackgroundColor_Integer) : that.limitBackgroundColor_Integer != null) {
			return false;
		}
		if (padding_Int != that.padding_Int) {
			return false;
		}
		if (limitPackage_LimitPackageType != null ? !limitPackage_LimitPackageType.equals(that.limitPackage_LimitPackageType) : that.limitPackage_LimitPackageType != null) {
			return false;
		}
		if ((onLimitPackageSelectedListener_OnLimitPackageSelectedListener == null) != (that.onLimitPackageSelectedListener_OnLimitPackageSelectedListener == null)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Listeners contribute 1 or 0 to the hash, which matches equals, so models that are equal
		// always get the same hash.
		result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
		result = 31 * result + (checked_Boolean ? 1 : 0);
		result = 31 * result + (limitBackgroundColor_Integer != null ? limitBackgroundColor_Integer.hashCode() : 0);
		// Padding is added to the hash unchanged. For example, with padding 16 the step is 31 *
		// result + 16.
		result = 31 * result + padding_Int;
		result = 31 * result + (limitPackage_LimitPackageType != null ? limitPackage_LimitPackageType.hashCode() : 0);
		result = 31 * result + (onLimitPackageSelectedListener_OnLimitPackageSelectedListener != null ? 1 : 0);
		return result;
	}

	@Override
	public String toString() {
		return "LimitPackageViewModel_{" +
				"checked_Boolean=" + checked_Boolean +
				", limitBackgroundColor_Integer=" + limitBackgroundColor_Integer +
				", padding_Int=" + padding_Int +
				", limitPackage_LimitPackageType=" + limitPackage_LimitPackageType +
				", onLimitPackageSelectedListener_OnLimitPackageSelectedListener=" + onLimitPackageSelectedListener_OnLimitPackageSelectedListener +
				"}" + super.toString();
	}

	@Override
	public int getSpanSize(int totalSpanCount, int position, int itemCount) {
		// The row always spans every column, so in a grid it takes a whole line no matter what
		// position or item count it has.
		return totalSpanCount;
	}

	@Override
	protected int getViewType() {
		// Every instance reports the same fixed view type, 0.
		return 0;
	}
}
