/*
 * Answers ResourceFinder calls from an androidx Fragment: views come from the fragment's root
 * view, and the theme and styled attributes come from its host Activity. Most calls need the
 * fragment attached, because requireContext and requireActivity throw IllegalStateException
 * otherwise. getView() is null before the fragment's view exists.
 */
package by.zalrezo.taptarget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SupportFragmentResourceFinder implements ResourceFinder {
  private final Fragment fragment;

  private ViewGroup parent = null;

  public SupportFragmentResourceFinder(Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public View findViewById(int id) {
    return fragment.getView().findViewById(id);
  }

  @Override
  public ViewGroup getPromptParentView() {
    // The parent is looked up on the first call and kept for this finder's lifetime. Later calls
    // return that same container even if the fragment's view has since been replaced.
    if( parent == null ) {
      parent = (ViewGroup) fragment.getView().getParent();
    }
    return parent;
  }

  @Override
  public Context getContext() {
    return fragment.requireContext();
  }

  @Override
  public Resources getResources() {
    return fragment.getResources();
  }

  @Override
  public Resources.Theme getTheme() {
    return fragment.requireActivity().getTheme();
  }

  @Override
  public String getString(int resId) {
    return fragment.getString(resId);
  }

  @Override
  public TypedArray obtainStyledAttributes(int attr, int[] ids) {
    return fragment.requireActivity().obtainStyledAttributes(attr, ids);
  }

  @Override
  public Drawable getDrawable(int resId) {
    // Uses the Resources overload that takes no theme, unlike getTheme, which reads the activity's
    // theme.
    return fragment.getResources().getDrawable(resId);
  }
}
