/*
 * Annotation grouping loading, normal and error state codes, kept in class files only.
 */
package com.oblera.android.rocket.northstarui.components.adcard;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface AdCardState {

    int LOADING = 100;
    int NORMAL = 200;
    int ERROR = 300;

}
