package by.zalrezo.re.ui.adapter.viewholder;

import by.zalrezo.re.ui.data.Value;

import com.airbnb.epoxy.EpoxyModel;

/**
 * Builder view of the picker row model. Every setter returns the builder so calls can be chained.
 */
public interface PickerValueViewHolderBuilder {
  PickerValueViewHolderBuilder id(long id);

  PickerValueViewHolderBuilder id(Number... ids);

  PickerValueViewHolderBuilder id(long id1, long id2);

  PickerValueViewHolderBuilder id(CharSequence key);

  PickerValueViewHolderBuilder id(CharSequence s1, CharSequence... s2);

  PickerValueViewHolderBuilder id(CharSequence key, long id);

  PickerValueViewHolderBuilder layout(int layoutRes);

  PickerValueViewHolderBuilder value(Value<?> value);

  PickerValueViewHolderBuilder isSnapped(boolean isSnapped);

  PickerValueViewHolderBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
