/*
 * Forwards collapse and expand requests for a view to the static ExpanderAnimation helper, offered
 * as instance methods.
 */
package com.oblera.domain.messaging.ui.conversation.renderers;

import android.view.View;

import com.oblera.domain.messaging.ui.utils.views.ExpanderAnimation;

public class ExpanderAnimationWrapper {

    public void collapse(View view) {
        ExpanderAnimation.collapse(view);
    }

    public void expand(View view) {
        ExpanderAnimation.expand(view);
    }
}
