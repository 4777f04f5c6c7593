package com.oblera.android.rocket.northstarui.components.stepper.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblera.android.rocket.northstarui.R;

/**
 * Step by step indicator. Expect to be used as your step number increment. Works forwards or
 * backwards
 */
public class StepperIndicator extends LinearLayout {
  /**
   * This holds the number of step views. updateSteps creates exactly this many children.
   */
  private int mStepsNum;

  /**
   * The starting value of -1 means that the first onStepChanged(0) counts as forward and enables
   * child 0.
   */
  private int lastSelectedItem = -1;

  public StepperIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public StepperIndicator(@NonNull Context context) {
    this(context, null);
  }

  private void init() {
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER);
    int padding = (int) getResources().getDimension(R.dimen.margin_normal);
    setPadding(padding, padding, padding, padding);
  }

  /**
   * Each call replaces the step views and starts again from the first step.
   */
  public void setStepsNum(int mStepsNum) {
    this.mStepsNum = mStepsNum;
    updateSteps();
  }

  private void updateSteps() {
    LayoutInflater layoutInflater = LayoutInflater.from(getContext());
    removeAllViews();
    lastSelectedItem = -1;
    for (int i = 1; i <= mStepsNum; i++) {
      TextView textView = (TextView) layoutInflater.inflate(R.layout.view_step, this, false);
      textView.setText(String.valueOf(i));
      addView(textView);
    }
    // The first step starts enabled; with a step count of 0 there is no child 0.
    if (mStepsNum > 0) getChildAt(0).setEnabled(true);
  }

  public void onStepChanged(int selectedItem) {
    // Moving forward enables the new step. Moving backward disables the step after the new one.
    // For example, going from 2 to 1 disables child 2.
    if (selectedItem > lastSelectedItem) {
      next(selectedItem);
    } else {
      back(selectedItem);
    }
    lastSelectedItem = selectedItem;
  }

  private void next(int selectedItem) {
    View child = getChildAt(selectedItem);
    child.setEnabled(true);
  }

  private void back(int selectedItem) {
    View child = getChildAt(selectedItem + 1);
    child.setEnabled(false);
  }
}
