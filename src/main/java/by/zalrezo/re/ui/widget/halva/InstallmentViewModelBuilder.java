/*
 * Declares a chainable builder for an Epoxy list model that shows an installment option on an
 * InstallmentView; every method returns the builder, so the id, the mediator, the checked state,
 * the info text, the callbacks and the lifecycle hooks can be set in one call chain.
 */
package by.zalrezo.re.ui.widget.halva;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.re.mediator.Mediator;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Builder interface for the Epoxy model of {@link InstallmentView}.
 */
public interface InstallmentViewModelBuilder {

    /**
     * These id overloads give the model its stable Epoxy identity, which Epoxy uses to match
     * models across list updates.
     */
    InstallmentViewModelBuilder id(long id);

    InstallmentViewModelBuilder id(@Nullable Number... ids);

    InstallmentViewModelBuilder id(long id1, long id2);

    InstallmentViewModelBuilder id(@Nullable CharSequence key);

    InstallmentViewModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    InstallmentViewModelBuilder id(@Nullable CharSequence key, long id);

    InstallmentViewModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * The mediator is marked non-null, so callers must always supply one.
     */
    InstallmentViewModelBuilder mediator(@NonNull Mediator mediator);

    InstallmentViewModelBuilder checked(boolean checked);

    InstallmentViewModelBuilder installmentInfo(@Nullable String installmentInfo);

    /**
     * Kotlin callback that takes the toggled button and its new checked state and returns Unit.
     */
    InstallmentViewModelBuilder onCheckedChangeListener(@Nullable Function2<? super CompoundButton, ? super Boolean, Unit> onCheckedChangeListener);

    /**
     * Zero-argument Kotlin callback for a tap on the link.
     */
    InstallmentViewModelBuilder onLinkClickListener(@Nullable Function0<Unit> onLinkClickListener);

    /**
     * The listener types are bound to InstallmentViewModel_ and InstallmentView, so callbacks
     * receive the concrete model and view.
     */
    InstallmentViewModelBuilder onBind(
            OnModelBoundListener<InstallmentViewModel_, InstallmentView> listener);

    InstallmentViewModelBuilder onUnbind(
            OnModelUnboundListener<InstallmentViewModel_, InstallmentView> listener);

    InstallmentViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<InstallmentViewModel_, InstallmentView> listener);

    InstallmentViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<InstallmentViewModel_, InstallmentView> listener);

}
