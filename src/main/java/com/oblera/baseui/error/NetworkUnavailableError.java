/*
 * A UiError whose message resource is the generic network error string instead of the default.
 */
package com.oblera.baseui.error;

import com.oblera.baseui.R;

public class NetworkUnavailableError extends UiError {

    public NetworkUnavailableError() {
        setErrorMessageId(R.string.hl_generic_network_error);
    }
}
