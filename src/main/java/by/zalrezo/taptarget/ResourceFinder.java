/*
 * Abstracts where a prompt looks up views, its parent container, Context, theme, strings, styled
 * attributes and drawables, so the Activity, Dialog and Fragment implementations can each answer
 * from their own host.
 */
package by.zalrezo.taptarget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

public interface ResourceFinder {
  View findViewById(int id);

  ViewGroup getPromptParentView();

  Context getContext();

  Resources getResources();

  Resources.Theme getTheme();

  String getString(int resId);

  TypedArray obtainStyledAttributes(int attr, int[] ids);

  Drawable getDrawable(int resId);
}
