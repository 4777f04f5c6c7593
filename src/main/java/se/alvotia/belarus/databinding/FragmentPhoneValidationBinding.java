/*
 * Declares the typed view holder for the phone validation layout, with one final field per view
 * that has an id and a single bindable PhoneValidationVM slot whose setter is left abstract. Every
 * static inflate and bind factory resolves to the fragment_phone_validation layout and hands off
 * to ViewDataBinding, which builds the concrete binding for it. The overloads without a component
 * argument fill in DataBindingUtil's default component. The constructor assigns the view fields
 * once and they never change, while the view model can be replaced at any time through the setter
 * the subclass implements.
 */
package se.alvotia.belarus.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.oblera.android.rocket.northstarui.components.textinput.TextInputField;

import se.alvotia.belarus.R;
import se.alvotia.belarus.phone.verification.viewmodel.PhoneValidationVM;

public abstract class FragmentPhoneValidationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView close;
    @NonNull
    public final TextView disclaimerInfo1;
    @NonNull
    public final TextView disclaimerInfo2;
    @NonNull
    public final TextView header;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final TextInputField phoneInputField;
    @NonNull
    public final TextView showDisclaimer;
    @NonNull
    public final TextView smsHint;
    @NonNull
    public final AppCompatButton validatePhone;
    /**
     * Holds the current view model. The concrete setter writes it and schedules a rebind, and the
     * getter below only reads it.
     */
    @Bindable
    protected PhoneValidationVM mPhoneValidaionVM;

    /**
     * _localFieldCount tells the base class how many observable objects this binding may hold
     * listeners on; the subclass passes 1, for the isLoading flag.
     */
    protected FragmentPhoneValidationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             ImageView close, TextView disclaimerInfo1, TextView disclaimerInfo2,
                                             TextView header, EditText phoneInput, TextInputField phoneInputField,
                                             TextView showDisclaimer, TextView smsHint, AppCompatButton validatePhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.disclaimerInfo1 = disclaimerInfo1;
        this.disclaimerInfo2 = disclaimerInfo2;
        this.header = header;
        this.phoneInput = phoneInput;
        this.phoneInputField = phoneInputField;
        this.showDisclaimer = showDisclaimer;
        this.smsHint = smsHint;
        this.validatePhone = validatePhone;
    }

    /**
     * The subclass stores the value, marks it dirty and requests a rebind. Null is accepted, and
     * the next pass then enables the validate button because a missing flag reads as not loading.
     */
    public abstract void setPhoneValidaionVM(@Nullable PhoneValidationVM phoneValidaionVM);

    @Nullable
    public PhoneValidationVM getPhoneValidaionVM() {
        return mPhoneValidaionVM;
    }

    /**
     * root supplies layout params; with attachToRoot false the inflated tree is returned without
     * being added to root, as with LayoutInflater.
     */
    @NonNull
    public static FragmentPhoneValidationBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                                         @Nullable android.view.ViewGroup root,
                                                         boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPhoneValidationBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                                         @Nullable android.view.ViewGroup root,
                                                         boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPhoneValidationBinding>inflateInternal
                (inflater, R.layout.fragment_phone_validation, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so no parent layout params are applied and the
     * caller must attach the root view itself.
     */
    @NonNull
    public static FragmentPhoneValidationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPhoneValidationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentPhoneValidationBinding>inflateInternal
                (inflater, R.layout.fragment_phone_validation, null, false, component);
    }

    /**
     * Binds an already inflated view; that view must come from fragment_phone_validation because
     * the lookup is keyed by that layout id.
     */
    public static FragmentPhoneValidationBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPhoneValidationBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentPhoneValidationBinding)bind(component, view, R.layout.fragment_phone_validation);
    }
}
