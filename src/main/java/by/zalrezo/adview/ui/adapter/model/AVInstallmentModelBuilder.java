package by.zalrezo.adview.ui.adapter.model;

import by.zalrezo.re.ui.widget.halva.InstallmentView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A Builder interface for the {@link AVInstallmentModel} class.
 */
public interface AVInstallmentModelBuilder {
  /**
   * Each id overload sets the stable id that Epoxy uses to match this row between builds.
   */
  AVInstallmentModelBuilder id(long id);

  AVInstallmentModelBuilder id(long id1, long id2);

  AVInstallmentModelBuilder id(CharSequence key);

  AVInstallmentModelBuilder id(CharSequence key, long id);

  AVInstallmentModelBuilder id(CharSequence key, CharSequence... otherKeys);

  AVInstallmentModelBuilder id(Number... ids);

  /**
   * Sets the layout resource the model inflates.
   */
  AVInstallmentModelBuilder layout(int layoutRes);

  /**
   * Set an {@link OnModelBoundListener} that will be called along with {@link
   * EpoxyModel#bind(Object)}.
   */
  AVInstallmentModelBuilder onBind(OnModelBoundListener<AVInstallmentModel_, InstallmentHolder> listener);

  /**
   * Set an {@link OnModelUnboundListener} that will be called along with {@link
   * EpoxyModel#unbind(Object)}.
   */
  AVInstallmentModelBuilder onUnbind(OnModelUnboundListener<AVInstallmentModel_, InstallmentHolder> listener);

  /**
   * Set an {@link OnModelVisibilityStateChangedListener} that will be called along with {@link
   * EpoxyModel#onVisibilityStateChanged(int, Object)}.
   */
  AVInstallmentModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AVInstallmentModel_, InstallmentHolder> listener);

  /**
   * Set an {@link OnModelVisibilityChangedListener} that will be called along with {@link
   * EpoxyModel#onVisibilityChanged(float, float, int, int, Object)}.
   */
  AVInstallmentModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AVInstallmentModel_, InstallmentHolder> listener);

  /**
   * Sets which InstallmentView.Companion.TYPE the row shows; the concrete model class stores the
   * value.
   */
  AVInstallmentModelBuilder installmentType(InstallmentView.Companion.TYPE installmentType);

  /**
   * Sets the callback from AVInstallmentModel.Listener that receives this row's events.
   */
  AVInstallmentModelBuilder listener(AVInstallmentModel.Listener listener);

  /**
   * The callback controls how many grid spans the installment row takes.
   */
  AVInstallmentModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
