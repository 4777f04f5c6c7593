/*
 * The chainable setters a controller uses to set up one operator logo item. Every method returns
 * the builder, so calls can be chained in one expression. The bind, unbind and visibility
 * callbacks are typed to OperatorItemModel_ and ImageView. operator and listener set the item's
 * two attributes, and the id overloads give the item its identity.
 */
package operatoritems;

import android.widget.ImageView;
import by.zalrezo.payments.limits.backend.MobileOperator;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import java.lang.CharSequence;
import java.lang.Number;

public interface OperatorItemModelBuilder {
  OperatorItemModelBuilder onBind(OnModelBoundListener<OperatorItemModel_, ImageView> listener);

  OperatorItemModelBuilder onUnbind(OnModelUnboundListener<OperatorItemModel_, ImageView> listener);

  OperatorItemModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<OperatorItemModel_, ImageView> listener);

  OperatorItemModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<OperatorItemModel_, ImageView> listener);

  OperatorItemModelBuilder operator(MobileOperator operator);

  /**
   * Sets the model's clickListener property, which the logo's click handler calls with the bound
   * operator.
   */
  OperatorItemModelBuilder listener(OperatorItemModel.Listener listener);

  /**
   * The id overloads key the item from a number, several numbers, a string key or a key with a
   * number; operator(...) does not set an id by itself.
   */
  OperatorItemModelBuilder id(long id);

  OperatorItemModelBuilder id(Number... ids);

  OperatorItemModelBuilder id(long id1, long id2);

  OperatorItemModelBuilder id(CharSequence key);

  OperatorItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  OperatorItemModelBuilder id(CharSequence key, long id);

  OperatorItemModelBuilder layout(int layoutRes);

  OperatorItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
