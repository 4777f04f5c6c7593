/*
 * Declares the chained setters for a checkbox row model used with Epoxy: every method returns the
 * builder, so a whole setup can be written as one chain. CheckBoxViewHolder_ implements it, and
 * its id, layout and span overloads pass straight to EpoxyModel.
 */
package by.zalrezo.re.ui.adapter.viewholder;

import by.zalrezo.re.ui.data.CheckedValue;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface CheckBoxViewHolderBuilder {
  /**
   * The overloads take a long, several numbers, char sequences, or a key with a number, and each
   * becomes the single stable id that Epoxy compares between builds.
   */
  CheckBoxViewHolderBuilder id(long id);

  CheckBoxViewHolderBuilder id(Number... ids);

  CheckBoxViewHolderBuilder id(long id1, long id2);

  CheckBoxViewHolderBuilder id(CharSequence key);

  CheckBoxViewHolderBuilder id(CharSequence s1, CharSequence... s2);

  CheckBoxViewHolderBuilder id(CharSequence key, long id);

  CheckBoxViewHolderBuilder layout(int layoutRes);

  CheckBoxViewHolderBuilder onBind(
      OnModelBoundListener<CheckBoxViewHolder_, CheckBoxViewHolder.ViewHolder> listener);

  CheckBoxViewHolderBuilder onUnbind(
      OnModelUnboundListener<CheckBoxViewHolder_, CheckBoxViewHolder.ViewHolder> listener);

  CheckBoxViewHolderBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CheckBoxViewHolder_, CheckBoxViewHolder.ViewHolder> listener);

  CheckBoxViewHolderBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<CheckBoxViewHolder_, CheckBoxViewHolder.ViewHolder> listener);

  CheckBoxViewHolderBuilder value(CheckedValue<?> value);

  CheckBoxViewHolderBuilder listener(CheckBoxViewHolder.Listener listener);

  CheckBoxViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
