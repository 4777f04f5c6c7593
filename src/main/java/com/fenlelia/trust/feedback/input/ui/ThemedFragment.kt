/*
 * Base fragment whose context is wrapped with the input config's theme and then cached.
 * getThemedLayoutInflater clones a given inflater onto that context, so the views it inflates use
 * the theme.
 */
package com.fenlelia.trust.feedback.input.ui

import android.content.Context
import android.view.LayoutInflater

import androidx.fragment.app.Fragment

import com.fenlelia.trust.common.util.trustWrapWithTheme
import com.fenlelia.trust.feedback.input.config.TrustFeedbackInputObjectLocator

abstract class ThemedFragment : Fragment() {

    private var themedContext: Context? = null

    override fun getContext(): Context? {
        // Before attachment super.getContext() is null, so the cache stays null and the wrap is
        // retried on a later call.
        if (themedContext == null) {
            val themeResId = TrustFeedbackInputObjectLocator.instance().inputConfig.themeResId
            themedContext = super.getContext()?.trustWrapWithTheme(themeResId)
        }
        return themedContext
    }

    fun getThemedLayoutInflater(layoutInflater: LayoutInflater): LayoutInflater {
        return layoutInflater.cloneInContext(context)
    }
}
