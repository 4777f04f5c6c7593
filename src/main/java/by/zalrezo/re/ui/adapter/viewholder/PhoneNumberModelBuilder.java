/*
 * Declares the chained setters for a phone number row model whose holder is PhoneNumberHolder.
 * Each setter returns the builder, so configuration reads as one chain covering ids, layout, span
 * size and four Epoxy lifecycle callbacks alongside the model's own fields.
 */
package by.zalrezo.re.ui.adapter.viewholder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface PhoneNumberModelBuilder {
  PhoneNumberModelBuilder id(long id);

  PhoneNumberModelBuilder id(Number... ids);

  PhoneNumberModelBuilder id(long id1, long id2);

  PhoneNumberModelBuilder id(CharSequence key);

  PhoneNumberModelBuilder id(CharSequence s1, CharSequence... s2);

  PhoneNumberModelBuilder id(CharSequence key, long id);

  PhoneNumberModelBuilder layout(int layoutRes);

  PhoneNumberModelBuilder onBind(
      OnModelBoundListener<PhoneNumberModel_, PhoneNumberHolder> listener);

  PhoneNumberModelBuilder onUnbind(
      OnModelUnboundListener<PhoneNumberModel_, PhoneNumberHolder> listener);

  PhoneNumberModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<PhoneNumberModel_, PhoneNumberHolder> listener);

  PhoneNumberModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<PhoneNumberModel_, PhoneNumberHolder> listener);

  /**
   * The phone number is passed as a String and the listener as PhoneNumberModel.Listener; what the
   * model does with them is left to PhoneNumberModel_.
   */
  PhoneNumberModelBuilder unformattedPhoneNumber(String unformattedPhoneNumber);

  PhoneNumberModelBuilder listener(PhoneNumberModel.Listener listener);

  PhoneNumberModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
