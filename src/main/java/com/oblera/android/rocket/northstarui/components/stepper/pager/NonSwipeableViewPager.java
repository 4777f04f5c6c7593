package com.oblera.android.rocket.northstarui.components.stepper.pager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The Stepper's pager: a ViewPager whose swiping can be turned off, so that pages then change only
 * through the Stepper's next/back.
 */
public class NonSwipeableViewPager extends ViewPager {
  private boolean swipeEnabled = true;

  public NonSwipeableViewPager(Context context) {
    super(context);
  }

  public NonSwipeableViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setSwipeEnabled(boolean enabled) {
    swipeEnabled = enabled;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    return swipeEnabled && super.onInterceptTouchEvent(event);
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return swipeEnabled && super.onTouchEvent(event);
  }
}
