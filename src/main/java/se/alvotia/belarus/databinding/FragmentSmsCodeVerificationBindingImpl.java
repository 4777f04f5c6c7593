/*
 * Keeps the SMS code verification screen in step with two view models. The header text follows the
 * shared model's phoneNumber field, and the change-number and verify buttons are enabled only
 * while the code model's isLoading flag is false. A five-bit dirty mask, guarded by the instance
 * lock, records which inputs changed, and setters and observable callbacks set bits and request a
 * rebind. executeBindings takes and clears the mask, then runs the isLoading branch for bits 0x16
 * and the phone number branch for bits 0x19, so a change to one model leaves the other branch's
 * views untouched.
 */
package se.alvotia.belarus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import by.zalrezo.main.R;

public class FragmentSmsCodeVerificationBindingImpl extends FragmentSmsCodeVerificationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The R import here is the other module's, so the remaining ids are qualified with
        // se.alvotia.belarus.R.
        sViewsWithIds.put(R.id.close, 4);
        // Slots 1 to 3 (header, verify button, change-number button) are absent from this table
        // because they are located by tag; slots 4 to 11 come from these ids.
        sViewsWithIds.put(se.alvotia.belarus.R.id.disclaimer_info, 5);
        sViewsWithIds.put(se.alvotia.belarus.R.id.sms_code_input_field, 6);
        sViewsWithIds.put(se.alvotia.belarus.R.id.sms_code_input, 7);
        sViewsWithIds.put(se.alvotia.belarus.R.id.resend_code, 8);
        sViewsWithIds.put(se.alvotia.belarus.R.id.help_center_info_1, 9);
        sViewsWithIds.put(se.alvotia.belarus.R.id.help_center_info_2, 10);
        sViewsWithIds.put(se.alvotia.belarus.R.id.open_help_center, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSmsCodeVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root, three tagged views and the eight ids mapped here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSmsCodeVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: slot 0 for sharedVM.phoneNumber and slot 1 for
        // smsCodeVerificationVM.isLoading.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (com.oblera.android.rocket.northstarui.components.textinput.TextInputField) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            );
        this.changePhoneNumber.setTag(null);
        this.header.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.verifyCode.setTag(null);
        setRootTag(root);
        // Marks every bit dirty so the header and buttons are set before any view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the catch-all bit and belongs to both branch masks, 0x16 and 0x19, so
                // this bit alone refreshes every bound view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 3 and 2 are the ids of the two variables. An unknown id leaves both models unchanged
            // and returns false.
            if (3 == variableId) {
                setSmsCodeVerificationVM((se.alvotia.belarus.phone.verification.viewmodel.SMSCodeVerificationVM) variable);
            }
            else if (2 == variableId) {
                setSharedVM((se.alvotia.belarus.phone.verification.viewmodel.SharedVerificationVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setSmsCodeVerificationVM(@Nullable se.alvotia.belarus.phone.verification.viewmodel.SMSCodeVerificationVM SmsCodeVerificationVM) {
        this.mSmsCodeVerificationVM = SmsCodeVerificationVM;
        synchronized(this) {
            // Bit 0x4 belongs only to the isLoading branch, so replacing this model does not
            // re-read the phone number.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setSharedVM(@Nullable se.alvotia.belarus.phone.verification.viewmodel.SharedVerificationVM SharedVM) {
        this.mSharedVM = SharedVM;
        synchronized(this) {
            // Bit 0x8 belongs only to the phone number branch, so replacing this model leaves the
            // button state as it was.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot numbers match the updateRegistration calls in executeBindings: 0 for
                // phoneNumber and 1 for isLoading.
                return onChangeSharedVMPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSmsCodeVerificationVMIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSharedVMPhoneNumber(androidx.databinding.ObservableField<java.lang.String> SharedVMPhoneNumber, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField.set reports. It sets bit 0x1,
        // and only the header branch reads that bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSmsCodeVerificationVMIsLoading(androidx.databinding.ObservableBoolean SmsCodeVerificationVMIsLoading, int fieldId) {
        // Sets bit 0x2, and only the button branch reads that bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the mask under the lock, so a change that arrives during the
            // view updates schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.alvotia.belarus.phone.verification.viewmodel.SMSCodeVerificationVM smsCodeVerificationVM = mSmsCodeVerificationVM;
        java.lang.String sharedVMPhoneNumberGet = null;
        // Stays null when the button branch is skipped; it is read only under the same 0x16 test
        // that assigns it.
        java.lang.Boolean androidDatabindingViewDatabindingTernaryOperatorDotJavaLangBooleanNotSmsCodeVerificationVMIsLoadingGetSmsCodeVerificationVMIsLoadingGetInt0 = null;
        boolean smsCodeVerificationVMIsLoadingGet = false;
        se.alvotia.belarus.phone.verification.viewmodel.SharedVerificationVM sharedVM = mSharedVM;
        androidx.databinding.ObservableField<java.lang.String> sharedVMPhoneNumber = null;
        androidx.databinding.ObservableBoolean smsCodeVerificationVMIsLoading = null;

        // Example: after setSmsCodeVerificationVM the mask is 0x4. Since 0x4 & 0x16 is nonzero but
        // 0x4 & 0x19 is zero, only the buttons are updated.
        if ((dirtyFlags & 0x16L) != 0) {



                if (smsCodeVerificationVM != null) {
                    // read smsCodeVerificationVM.isLoading
                    smsCodeVerificationVMIsLoading = smsCodeVerificationVM.isLoading();
                }
                // Moves the slot 1 listener to the current flag, or drops it when the model or
                // flag is null.
                updateRegistration(1, smsCodeVerificationVMIsLoading);


                if (smsCodeVerificationVMIsLoading != null) {
                    // read smsCodeVerificationVM.isLoading.get()
                    smsCodeVerificationVMIsLoadingGet = smsCodeVerificationVMIsLoading.get();
                }
            // isLoading true yields false and disables both buttons; a null model or flag reads as
            // not loading and enables them.
            androidDatabindingViewDatabindingTernaryOperatorDotJavaLangBooleanNotSmsCodeVerificationVMIsLoadingGetSmsCodeVerificationVMIsLoadingGetInt0 = androidx.databinding.ViewDataBinding.safeUnbox(!smsCodeVerificationVMIsLoadingGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {


                if (sharedVM != null) {
                    // read sharedVM.phoneNumber
                    sharedVMPhoneNumber = sharedVM.getPhoneNumber();
                }
                // Moves the slot 0 listener to the current phoneNumber field, so later set() calls
                // on it reach onChangeSharedVMPhoneNumber.
                updateRegistration(0, sharedVMPhoneNumber);


                if (sharedVMPhoneNumber != null) {
                    // read sharedVM.phoneNumber.get()
                    sharedVMPhoneNumberGet = sharedVMPhoneNumber.get();
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Both buttons receive the same value in each pass.
            this.changePhoneNumber.setEnabled(androidDatabindingViewDatabindingTernaryOperatorDotJavaLangBooleanNotSmsCodeVerificationVMIsLoadingGetSmsCodeVerificationVMIsLoadingGetInt0);
            this.verifyCode.setEnabled(androidDatabindingViewDatabindingTernaryOperatorDotJavaLangBooleanNotSmsCodeVerificationVMIsLoadingGetSmsCodeVerificationVMIsLoadingGetInt0);
        }
        // Runs only when bit 0x1, 0x8 or 0x10 is set, so a change in loading state does not
        // rewrite the header text.
        if ((dirtyFlags & 0x19L) != 0) {

            // Header shows the phone number, or null text when the shared view model or its field
            // is missing.
            // TextViewBindingAdapter (databinding-adapters) is not on the classpath: the text is set directly.
            this.header.setText(sharedVMPhoneNumberGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sharedVM.phoneNumber
        flag 1 (0x2L): smsCodeVerificationVM.isLoading
        flag 2 (0x4L): smsCodeVerificationVM
        flag 3 (0x8L): sharedVM
        flag 4 (0x10L): null
    flag mapping end*/
}
