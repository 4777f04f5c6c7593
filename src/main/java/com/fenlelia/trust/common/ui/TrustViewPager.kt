/*
 * A ViewPager that neither intercepts nor handles touch events while userInputEnabled is false, so
 * swiping is blocked.
 */
package com.fenlelia.trust.common.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

/**
 * [ViewPager] implementation that allows to disable touch events.
 */
class TrustViewPager : ViewPager {

  var userInputEnabled = true

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
    // The && short-circuits, so when input is disabled the superclass never sees the event and
    // false is returned.
    return userInputEnabled && super.onInterceptTouchEvent(ev)
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(ev: MotionEvent?): Boolean {
    return userInputEnabled && super.onTouchEvent(ev)
  }
}
