package by.zalrezo.core.android.ktx

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * The fragment whose view holds this view, or null when the view is not inside a fragment (for
 * example a view of an activity's own layout).
 */
fun View.findParentFragment(): Fragment? =
    runCatching { FragmentManager.findFragment<Fragment>(this) }.getOrNull()
