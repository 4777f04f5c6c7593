/*
 * Connects the phone validation layout to its view model so that the validate button is enabled
 * exactly when the model's isLoading flag is false. State lives in a dirty-flag bitmask guarded by
 * the instance lock. Setters and observable change callbacks set bits and request a rebind, and
 * executeBindings later reads and clears the whole mask in one step before it touches any view.
 * The constructor maps the view tree once into a bindings array, passes the views to the base
 * fields and marks everything dirty so the first pass runs.
 */
package se.alvotia.belarus.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.alvotia.belarus.R;

public class FragmentPhoneValidationBindingImpl extends FragmentPhoneValidationBinding  {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 (the root) and slot 1 (the
        // validate button) are not listed here because they are located through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(by.zalrezo.main.R.id.close, 3);
        sViewsWithIds.put(R.id.disclaimer_info_1, 4);
        sViewsWithIds.put(R.id.disclaimer_info_2, 5);
        sViewsWithIds.put(R.id.show_disclaimer, 6);
        sViewsWithIds.put(R.id.phone_input_field, 7);
        sViewsWithIds.put(R.id.phone_input, 8);
        sViewsWithIds.put(R.id.sms_hint, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPhoneValidationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the root, the tagged button and the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPhoneValidationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the observable count, matching the single registration slot 0 used for
        // isLoading. Each cast follows the slot number given in sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[8]
            , (com.oblera.android.rocket.northstarui.components.textinput.TextInputField) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that marked these views for lookup, now that the fields hold them.
        this.mboundView0.setTag(null);
        this.validatePhone.setTag(null);
        setRootTag(root);
        // Forces a full first pass so the button state is computed even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit. executeBindings tests against 0x7, so this bit alone
                // makes the whole pass run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the all-ones initial value.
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
            // 1 is the id of the phoneValidaionVM variable. Any other id is left unset and
            // reported by returning false.
            if (1 == variableId) {
                setPhoneValidaionVM((se.alvotia.belarus.phone.verification.viewmodel.PhoneValidationVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setPhoneValidaionVM(@Nullable se.alvotia.belarus.phone.verification.viewmodel.PhoneValidationVM PhoneValidaionVM) {
        this.mPhoneValidaionVM = PhoneValidaionVM;
        synchronized(this) {
            // Bit 0x2 marks the model itself as replaced, so the next pass re-reads isLoading and
            // moves its listener to the new flag.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the isLoading listener registered in executeBindings.
                return onChangePhoneValidaionVMIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangePhoneValidaionVMIsLoading(androidx.databinding.ObservableBoolean PhoneValidaionVMIsLoading, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableBoolean.set reports; any other id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the mask under the lock, so a change that arrives while views
            // are updating sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.alvotia.belarus.phone.verification.viewmodel.PhoneValidationVM phoneValidaionVM = mPhoneValidaionVM;
        androidx.databinding.ObservableBoolean phoneValidaionVMIsLoading = null;
        java.lang.Boolean androidDatabindingViewDatabindingTernaryOperatorDotJavaLangBooleanNotPhoneValidaionVMIsLoadingGetPhoneValidaionVMIsLoadingGetInt0 = false;
        boolean phoneValidaionVMIsLoadingGet = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (phoneValidaionVM != null) {
                    // read phoneValidaionVM.isLoading
                    phoneValidaionVMIsLoading = phoneValidaionVM.isLoading();
                }
                // Moves the slot 0 listener to the current flag, or drops it when the model or
                // flag is null, so a later set() on the flag marks bit 0x1.
                updateRegistration(0, phoneValidaionVMIsLoading);


                if (phoneValidaionVMIsLoading != null) {
                    // read phoneValidaionVM.isLoading.get()
                    phoneValidaionVMIsLoadingGet = phoneValidaionVMIsLoading.get();
                }
            // Example: isLoading true yields false and disables the button; a null model or flag
            // leaves the local false, which yields true and enables it.
            androidDatabindingViewDatabindingTernaryOperatorDotJavaLangBooleanNotPhoneValidaionVMIsLoadingGetPhoneValidaionVMIsLoadingGetInt0 = androidx.databinding.ViewDataBinding.safeUnbox(!phoneValidaionVMIsLoadingGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.validatePhone.setEnabled(androidDatabindingViewDatabindingTernaryOperatorDotJavaLangBooleanNotPhoneValidaionVMIsLoadingGetPhoneValidaionVMIsLoadingGetInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): phoneValidaionVM.isLoading
        flag 1 (0x2L): phoneValidaionVM
        flag 2 (0x4L): null
    flag mapping end*/
}
