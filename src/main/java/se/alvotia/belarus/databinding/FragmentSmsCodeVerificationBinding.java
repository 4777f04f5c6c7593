/*
 * Declares the typed view holder for the SMS code verification layout, with one final field per
 * view that has an id and two bindable slots: a SharedVerificationVM and an SMSCodeVerificationVM.
 * Both setters are abstract, and the subclass writes the slot, marks it dirty and schedules a
 * rebind. Because of this the two models can be set in either order, and either one may stay null.
 * Every static inflate and bind factory targets fragment_sms_code_verification and delegates to
 * ViewDataBinding, and the shorter overloads supply DataBindingUtil's default component.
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
import se.alvotia.belarus.phone.verification.viewmodel.SMSCodeVerificationVM;
import se.alvotia.belarus.phone.verification.viewmodel.SharedVerificationVM;

public abstract class FragmentSmsCodeVerificationBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton changePhoneNumber;
    @NonNull
    public final ImageView close;
    @NonNull
    public final TextView disclaimerInfo;
    @NonNull
    public final TextView header;
    @NonNull
    public final TextView helpCenterInfo1;
    @NonNull
    public final TextView helpCenterInfo2;
    @NonNull
    public final TextView openHelpCenter;
    @NonNull
    public final TextView resendCode;
    @NonNull
    public final EditText smsCodeInput;
    @NonNull
    public final TextInputField smsCodeInputField;
    @NonNull
    public final AppCompatButton verifyCode;
    /**
     * Source of the phone number shown in the header. It is separate from the code-verification
     * model, which drives only the loading state.
     */
    @Bindable
    protected SharedVerificationVM mSharedVM;
    /**
     * While its isLoading flag is true, both the verify and change-number buttons are disabled.
     */
    @Bindable
    protected SMSCodeVerificationVM mSmsCodeVerificationVM;

    /**
     * _localFieldCount is the number of observable listener slots; the subclass passes 2, one for
     * the phone number and one for isLoading.
     */
    protected FragmentSmsCodeVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 AppCompatButton changePhoneNumber, ImageView close,
                                                 TextView disclaimerInfo, TextView header, TextView helpCenterInfo1,
                                                 TextView helpCenterInfo2, TextView openHelpCenter, TextView resendCode,
                                                 EditText smsCodeInput, TextInputField smsCodeInputField,
                                                 AppCompatButton verifyCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changePhoneNumber = changePhoneNumber;
        this.close = close;
        this.disclaimerInfo = disclaimerInfo;
        this.header = header;
        this.helpCenterInfo1 = helpCenterInfo1;
        this.helpCenterInfo2 = helpCenterInfo2;
        this.openHelpCenter = openHelpCenter;
        this.resendCode = resendCode;
        this.smsCodeInput = smsCodeInput;
        this.smsCodeInputField = smsCodeInputField;
        this.verifyCode = verifyCode;
    }

    /**
     * Null is allowed; the header then receives null text on the next pass.
     */
    public abstract void setSharedVM(@Nullable SharedVerificationVM sharedVM);

    @Nullable
    public SharedVerificationVM getSharedVM() {
        return mSharedVM;
    }

    /**
     * Null is allowed and enables both buttons, since a missing flag reads as not loading.
     */
    public abstract void setSmsCodeVerificationVM(@Nullable SMSCodeVerificationVM smsCodeVerificationVM);

    @Nullable
    public SMSCodeVerificationVM getSmsCodeVerificationVM() {
        return mSmsCodeVerificationVM;
    }

    /**
     * root supplies layout params; attachToRoot decides whether the inflated tree is also added to
     * it.
     */
    @NonNull
    public static FragmentSmsCodeVerificationBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                                             @Nullable android.view.ViewGroup root,
                                                             boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSmsCodeVerificationBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                                             @Nullable android.view.ViewGroup root,
                                                             boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSmsCodeVerificationBinding>inflateInternal
                (inflater, R.layout.fragment_sms_code_verification, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller must attach the returned root view itself.
     */
    @NonNull
    public static FragmentSmsCodeVerificationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSmsCodeVerificationBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSmsCodeVerificationBinding>inflateInternal
                (inflater, R.layout.fragment_sms_code_verification, null, false, component);
    }

    /**
     * The view must have been inflated from fragment_sms_code_verification because the lookup is
     * keyed by that layout id.
     */
    public static FragmentSmsCodeVerificationBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSmsCodeVerificationBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentSmsCodeVerificationBinding)bind(component, view, R.layout.fragment_sms_code_verification);
    }
}
