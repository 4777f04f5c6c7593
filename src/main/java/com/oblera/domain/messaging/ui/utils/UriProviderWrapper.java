package com.oblera.domain.messaging.ui.utils;

import android.net.Uri;

/**
 * This is a wrapper over the Uri provider
 *
 */
public class UriProviderWrapper {
    /**
     * Instance wrapper around the static Uri.parse, so parsing can be replaced through an
     * instance.
     */
    public static UriProviderWrapper create (){
        return new UriProviderWrapper();
    }
    /**
     * Parse the Uri from a given String
     *
     * @param parameterValues The string to transform to Uri
     * @return The Uri corresponding to the string passed
     */
    public Uri parse(String parameterValues) {
        return Uri.parse(parameterValues);
    }


}
