/*
 * Declares the typed view holder for the verification complete layout, with four final view fields
 * (body, header, main icon and proceed button) and no bindable variables, so it carries no view
 * model and no observable state. Every static inflate and bind factory targets
 * fragment_verification_complete and delegates to ViewDataBinding, and the shorter overloads
 * supply DataBindingUtil's default component.
 */
package se.alvotia.belarus.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.alvotia.belarus.R;

public abstract class FragmentVerificationCompleteBinding extends ViewDataBinding {
    @NonNull
    public final TextView body;
    @NonNull
    public final TextView header;
    @NonNull
    public final ImageView iconMain;
    @NonNull
    public final AppCompatButton proceed;

    /**
     * _localFieldCount is 0 in the subclass because nothing on this screen is observed.
     */
    protected FragmentVerificationCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  TextView body, TextView header, ImageView iconMain,
                                                  AppCompatButton proceed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.header = header;
        this.iconMain = iconMain;
        this.proceed = proceed;
    }

    /**
     * Pass a parent to get its layout params; with attachToRoot false, adding the view is left to
     * the caller.
     */
    @NonNull
    public static FragmentVerificationCompleteBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                                              @Nullable android.view.ViewGroup root,
                                                              boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVerificationCompleteBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                                              @Nullable android.view.ViewGroup root,
                                                              boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentVerificationCompleteBinding>inflateInternal
                (inflater, R.layout.fragment_verification_complete, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    public static FragmentVerificationCompleteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVerificationCompleteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentVerificationCompleteBinding>inflateInternal
                (inflater, R.layout.fragment_verification_complete, null, false, component);
    }

    /**
     * The view must come from fragment_verification_complete because binding is keyed by that
     * layout id.
     */
    public static FragmentVerificationCompleteBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVerificationCompleteBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (FragmentVerificationCompleteBinding)bind(component, view, R.layout.fragment_verification_complete);
    }
}
