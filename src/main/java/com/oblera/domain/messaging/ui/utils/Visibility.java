/*
 * Source-only IntDef that limits annotated ints to View.VISIBLE, INVISIBLE or GONE for lint
 * checks.
 */
package com.oblera.domain.messaging.ui.utils;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef({VISIBLE, INVISIBLE, GONE})
public @interface Visibility {
}
