/*
 * Describes, to the Epoxy list library, one item that shows a LimitsView holding a list of limit
 * packages, the selected package and a listener for selections. Callers set values through the
 * chained setters, which record assigned values in a bit set and call onMutation. The model is
 * then added to an EpoxyController, which checks that the list and the selected package were set.
 * During binding the values are pushed into the view, either all at once or, when a previous model
 * exists, only where they differ. equals and hashCode compare the same values the diffing bind
 * uses, so the controller can skip unchanged items.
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
import java.util.List;

public class LimitsViewModel_ extends EpoxyModel<LimitsView> implements GeneratedModel<LimitsView>, LimitsViewModelBuilder {
   private OnModelBoundListener<LimitsViewModel_, LimitsView> onModelBoundListener_epoxyGeneratedModel;
   private OnModelUnboundListener<LimitsViewModel_, LimitsView> onModelUnboundListener_epoxyGeneratedModel;
   private OnModelVisibilityStateChangedListener<LimitsViewModel_, LimitsView> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
   private OnModelVisibilityChangedListener<LimitsViewModel_, LimitsView> onModelVisibilityChangedListener_epoxyGeneratedModel;
   /**
    * Tracks which attributes have been set: bit 0 for limits, bit 1 for selectedPackage and bit 2
    * for the listener. addTo reads bits 0 and 1, and reset clears all three.
    */
   private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);
   private List<LimitPackageType> limits;
   private LimitPackageType selectedPackage;
   private LimitPackageView.OnLimitPackageSelectedListener onLimitPackageSelectedListener;

   /**
    * The base addTo and the debug validation run before the checks, so the exception comes after
    * those calls. Limits is checked first, so a model missing both values reports only setLimits.
    * The listener bit is not checked, which leaves the listener optional.
    */
   public void addTo(EpoxyController controller) {
      super.addTo(controller);
      this.addWithDebugValidation(controller);
      if(!this.assignedAttributes_epoxyGeneratedModel.get(0)) {
         throw new IllegalStateException("A value is required for setLimits");
      } else if(!this.assignedAttributes_epoxyGeneratedModel.get(1)) {
         throw new IllegalStateException("A value is required for setSelectedPackage");
      }
   }

   public LimitsView buildView(ViewGroup parent) {
      LimitsView v = new LimitsView(parent.getContext());
      // The view takes the parent's full width (-1, MATCH_PARENT) and the height of its content
      // (-2, WRAP_CONTENT), built in code rather than from a layout resource.
      v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
      return v;
   }

   public void handlePreBind(EpoxyViewHolder holder, LimitsView object, int position) {
      // Compares the model's current state with its state when it was added, so a change made
      // after addTo is reported before the view is bound.
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   public void bind(LimitsView object) {
      super.bind(object);
      object.setLimits(this.limits);
      object.setSelectedPackage(this.selectedPackage);
      object.setOnLimitPackageSelectedListener(this.onLimitPackageSelectedListener);
   }

   /**
    * Used when the view was last bound to another model, so it updates only what changed. A
    * previous model of a different class gets a full bind.
    */
   public void bind(LimitsView object, EpoxyModel previousModel) {
      if(!(previousModel instanceof LimitsViewModel_)) {
         this.bind(object);
      } else {
         LimitsViewModel_ that = (LimitsViewModel_)previousModel;
         super.bind(object);
         // Compares by null first, then equals: a null value replacing a non-null one is still
         // passed on, and equal non-null lists cause no call.
         if(this.limits != null) {
            if(!this.limits.equals(that.limits)) {
               object.setLimits(this.limits);
            }
         } else if(that.limits != null) {
            object.setLimits(this.limits);
         }

         if(this.selectedPackage != null) {
            if(!this.selectedPackage.equals(that.selectedPackage)) {
               object.setSelectedPackage(this.selectedPackage);
            }
         } else if(that.selectedPackage != null) {
            object.setSelectedPackage(this.selectedPackage);
         }

         // Only a change between null and non-null triggers the setter. Two different non-null
         // listeners leave the view's current listener in place, which matches equals and
         // hashCode, where the listener counts only by whether it is null.
         if((this.onLimitPackageSelectedListener == null) != (that.onLimitPackageSelectedListener == null)) {
            object.setOnLimitPackageSelectedListener(this.onLimitPackageSelectedListener);
         }

      }
   }

   public void handlePostBind(LimitsView object, int position) {
      if(this.onModelBoundListener_epoxyGeneratedModel != null) {
         this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
      }

      // Runs after the bound listener, so a listener that changes this model during the call is
      // reported here.
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   public LimitsViewModel_ onBind(OnModelBoundListener<LimitsViewModel_, LimitsView> listener) {
      // onMutation runs before the field is written, so the library can reject the change on a
      // model already added to a controller. Each setter below uses the same order.
      this.onMutation();
      this.onModelBoundListener_epoxyGeneratedModel = listener;
      return this;
   }

   public void unbind(LimitsView object) {
      super.unbind(object);
      if(this.onModelUnboundListener_epoxyGeneratedModel != null) {
         this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
      }

      // Clears the selection listener on the view so a recycled view does not keep calling the
      // previous item's listener.
      object.setOnLimitPackageSelectedListener((LimitPackageView.OnLimitPackageSelectedListener)null);
   }

   public LimitsViewModel_ onUnbind(OnModelUnboundListener<LimitsViewModel_, LimitsView> listener) {
      this.onMutation();
      this.onModelUnboundListener_epoxyGeneratedModel = listener;
      return this;
   }

   public void onVisibilityStateChanged(int visibilityState, LimitsView object) {
      if(this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
         this.onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
      }

      // The model's own listener is notified before the base class handles the new visibility
      // state. onVisibilityChanged below uses the same order.
      super.onVisibilityStateChanged(visibilityState, object);
   }

   public LimitsViewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LimitsViewModel_, LimitsView> listener) {
      this.onMutation();
      this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
      return this;
   }

   public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, LimitsView object) {
      if(this.onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
         this.onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
      }

      super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
   }

   public LimitsViewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<LimitsViewModel_, LimitsView> listener) {
      this.onMutation();
      this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
      return this;
   }

   public LimitsViewModel_ limits(List<LimitPackageType> limits) {
      // Null is rejected before the bit is set, so a failed call leaves the model marked as
      // missing limits and addTo still throws.
      if(limits == null) {
         throw new IllegalArgumentException("limits cannot be null");
      } else {
         this.assignedAttributes_epoxyGeneratedModel.set(0);
         this.onMutation();
         this.limits = limits;
         return this;
      }
   }

   public List<LimitPackageType> limits() {
      return this.limits;
   }

   public LimitsViewModel_ selectedPackage(LimitPackageType selectedPackage) {
      if(selectedPackage == null) {
         throw new IllegalArgumentException("selectedPackage cannot be null");
      } else {
         this.assignedAttributes_epoxyGeneratedModel.set(1);
         this.onMutation();
         this.selectedPackage = selectedPackage;
         return this;
      }
   }

   public LimitPackageType selectedPackage() {
      return this.selectedPackage;
   }

   public LimitsViewModel_ onLimitPackageSelectedListener(LimitPackageView.OnLimitPackageSelectedListener onLimitPackageSelectedListener) {
      // Unlike the other two setters this accepts null and still sets its bit. A null listener is
      // a valid value, and unbind applies null to the view too.
      this.assignedAttributes_epoxyGeneratedModel.set(2);
      this.onMutation();
      this.onLimitPackageSelectedListener = onLimitPackageSelectedListener;
      return this;
   }

   public LimitPackageView.OnLimitPackageSelectedListener onLimitPackageSelectedListener() {
      return this.onLimitPackageSelectedListener;
   }

   public LimitsViewModel_ id(long id) {
      super.id(id);
      return this;
   }

   public LimitsViewModel_ id(long id1, long id2) {
      super.id(id1, id2);
      return this;
   }

   public LimitsViewModel_ id(CharSequence key) {
      super.id(key);
      return this;
   }

   public LimitsViewModel_ id(CharSequence key, CharSequence... otherKeys) {
      super.id(key, otherKeys);
      return this;
   }

   public LimitsViewModel_ id(CharSequence key, long id) {
      super.id(key, id);
      return this;
   }

   public LimitsViewModel_ id(Number... ids) {
      super.id(ids);
      return this;
   }

   /**
    * The view comes from buildView, so a layout resource cannot be used. getDefaultLayout throws
    * for the same reason.
    */
   public LimitsViewModel_ layout(int layoutRes) {
      throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
   }

   public LimitsViewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
      super.spanSizeOverride(spanSizeCallback);
      return this;
   }

   protected int getDefaultLayout() {
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   public int getSpanSize(int totalSpanCount, int position, int itemCount) {
      // The item always fills a whole row: with a grid of 3 spans it returns 3, whatever its
      // position or the item count.
      return totalSpanCount;
   }

   protected int getViewType() {
      // Returns 0 as the view type, which leaves the choice to the base class.
      return 0;
   }

   public boolean shouldSaveViewState() {
      // Returning true asks the library to save and restore the view's state, such as scroll
      // position, when the view is recycled or rebuilt.
      return true;
   }

   public LimitsViewModel_ show() {
      super.show();
      return this;
   }

   public LimitsViewModel_ show(boolean show) {
      super.show(show);
      return this;
   }

   public LimitsViewModel_ hide() {
      super.hide();
      return this;
   }

   /**
    * Clears every attribute bit and value, so after reset the model must be given limits and
    * selectedPackage again before addTo accepts it.
    */
   public LimitsViewModel_ reset() {
      this.onModelBoundListener_epoxyGeneratedModel = null;
      this.onModelUnboundListener_epoxyGeneratedModel = null;
      this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
      this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
      this.assignedAttributes_epoxyGeneratedModel.clear();
      this.limits = null;
      this.selectedPackage = null;
      this.onLimitPackageSelectedListener = null;
      super.reset();
      return this;
   }

   public boolean equals(Object o) {
      if(o == this) {
         return true;
      } else if(!(o instanceof LimitsViewModel_)) {
         return false;
      } else if(!super.equals(o)) {
         return false;
      } else {
         LimitsViewModel_ that = (LimitsViewModel_)o;
         // The four lifecycle listeners are compared only by whether each is set. Two models that
         // each have a bound listener are equal even if the listeners differ.
         if((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
         } else if((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
         } else if((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
         } else if((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
         } else {
            if(this.limits != null) {
               if(!this.limits.equals(that.limits)) {
                  return false;
               }
            } else if(that.limits != null) {
               return false;
            }

            if(this.selectedPackage != null) {
               if(!this.selectedPackage.equals(that.selectedPackage)) {
                  return false;
               }
            } else if(that.selectedPackage != null) {
               return false;
            }

            // The listener also counts only by presence. Two models with equal lists, equal
            // selected packages and any two non-null listeners are equal, so the controller does
            // not rebind them.
            return (this.onLimitPackageSelectedListener == null) == (that.onLimitPackageSelectedListener == null);
         }
      }
   }

   public int hashCode() {
      // Mixes values in the same order as equals, each step multiplying by 31. Listeners add 1
      // when set and 0 when null, so equal models always get equal hash codes.
      int result = super.hashCode();
      result = 31 * result + (this.onModelBoundListener_epoxyGeneratedModel != null?1:0);
      result = 31 * result + (this.onModelUnboundListener_epoxyGeneratedModel != null?1:0);
      result = 31 * result + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null?1:0);
      result = 31 * result + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null?1:0);
      result = 31 * result + (this.limits != null?this.limits.hashCode():0);
      result = 31 * result + (this.selectedPackage != null?this.selectedPackage.hashCode():0);
      result = 31 * result + (this.onLimitPackageSelectedListener == null?0:1);
      return result;
   }

   public String toString() {
      // Adds each field with its type name, then the base class's own text, to help tell models
      // apart in logs.
      return "LimitsViewModel_{limits_List=" + this.limits + ", selectedPackage_LimitPackageType=" + this.selectedPackage + ", onLimitPackageSelectedListener_OnLimitPackageSelectedListener=" + this.onLimitPackageSelectedListener + "}" + super.toString();
   }
}
