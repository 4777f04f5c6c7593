/*
 * Butterknife binding that sets MPaymentCardFragment's mWebView from the layout's web_view and
 * clears it again on unbind.
 */
package se.alvotia.belarus.fragments;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.alvotia.belarus.R;

public class MPaymentCardFragment_ViewBinding implements Unbinder {
    private MPaymentCardFragment target;

    public MPaymentCardFragment_ViewBinding(MPaymentCardFragment target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        MPaymentCardFragment target = this.target;
        // A second unbind throws, since the first one already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}
