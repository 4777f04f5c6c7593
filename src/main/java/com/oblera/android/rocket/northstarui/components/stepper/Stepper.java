/*
 * A vertical layout that pairs a pager with a step indicator from the stepper layout and keeps the
 * indicator on the selected page. setPagerAdapter must be called before next, since it supplies
 * the page count that both the pager and the indicator use; next and back move one page at a time
 * and stop at the ends.
 */
package com.oblera.android.rocket.northstarui.components.stepper;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.oblera.android.rocket.northstarui.R;
import com.oblera.android.rocket.northstarui.components.stepper.indicator.StepperIndicator;
import com.oblera.android.rocket.northstarui.components.stepper.pager.NonSwipeableViewPager;

public final class Stepper extends LinearLayout {

  private StepperIndicator mStepperIndicator;
  private NonSwipeableViewPager mPager;
  private PagerAdapter mPagerAdapter;

  public Stepper(Context context) {
    this(context, null);
  }

  public Stepper(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    setOrientation(VERTICAL);

    setLayoutTransition(new LayoutTransition());

    LayoutInflater.from(getContext()).inflate(R.layout.layout_stepper, this, true);

    // Children are found by position, so the stepper layout must place the pager first and the
    // indicator second, as Index records.
    mPager = (NonSwipeableViewPager) getChildAt(Index.VIEW_PAGER);
    mPager.setSwipeEnabled(true);

    mStepperIndicator = (StepperIndicator) getChildAt(Index.STEPPER_INDICATOR);
    mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {
      }

      @Override public void onPageSelected(int position) {
        mStepperIndicator.onStepChanged(position);
      }

      @Override public void onPageScrollStateChanged(int state) {
      }
    });
  }

  public void setPagerAdapter(PagerAdapter pagerAdapter) {
    mPagerAdapter = pagerAdapter;
    updateStepper();
  }

  private void updateStepper() {
    mPager.setAdapter(mPagerAdapter);
    mStepperIndicator.setStepsNum(mPagerAdapter.getCount());
  }

  public void next() {
    int i = mPager.getCurrentItem();
    // With 3 pages, next from index 2 returns without moving.
    if (i == mPagerAdapter.getCount() - 1) {
      return;
    }
    mPager.setCurrentItem(++i);
  }

  public void back() {
    int i = mPager.getCurrentItem();
    // Page 0 is the first step, so back stops there.
    if (i == 0) {
      return;
    }
    mPager.setCurrentItem(--i);
  }

  private static final class Index {

    private static final int VIEW_PAGER = 0;
    private static final int STEPPER_INDICATOR = 1;
  }
}
