/*
 * Answers the prompt's lookups by passing each one to the wrapped activity, so views are searched
 * only in that activity and styled attributes resolve against its theme.
 */
package by.zalrezo.taptarget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

/**
 * Finds the prompt's target views and resources in an activity; the prompt is drawn over the
 * activity's decor view.
 */
public class ActivityResourceFinder implements ResourceFinder {
  private final Activity activity;

  public ActivityResourceFinder(Activity activity) {
    this.activity = activity;
  }

  @Override
  public View findViewById(int id) {
    return activity.findViewById(id);
  }

  @Override
  public ViewGroup getPromptParentView() {
    // The decor view is the root of the window, so a prompt added here sits above everything the
    // window shows. The cast relies on the decor view being a ViewGroup.
    return (ViewGroup) activity.getWindow().getDecorView();
  }

  @Override
  public Context getContext() {
    return activity;
  }

  @Override
  public Resources getResources() {
    return activity.getResources();
  }

  @Override
  public Resources.Theme getTheme() {
    return activity.getTheme();
  }

  @Override
  public String getString(int resId) {
    return activity.getString(resId);
  }

  @Override
  public TypedArray obtainStyledAttributes(int attr, int[] ids) {
    return activity.obtainStyledAttributes(attr, ids);
  }

  @Override
  public Drawable getDrawable(int resId) {
    // ContextCompat chooses the drawable lookup that suits the running API level.
    return ContextCompat.getDrawable(activity, resId);
  }
}
