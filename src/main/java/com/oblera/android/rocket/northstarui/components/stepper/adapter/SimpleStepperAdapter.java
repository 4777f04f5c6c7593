/*
 * Lets subclasses supply ViewPager pages as plain views: each page's key object is the View
 * itself, added to the container when created and removed when destroyed.
 */
package com.oblera.android.rocket.northstarui.components.stepper.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class SimpleStepperAdapter extends PagerAdapter {


  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    View view = getView(position, container);
    container.addView(view);
    return view;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // The subclass is told of the destroy while the view is still attached.
    onDestroyView(position);
    container.removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view.equals(object);
  }

  protected abstract View getView(int position, ViewGroup parent);

  protected abstract void onDestroyView(int position);
}
