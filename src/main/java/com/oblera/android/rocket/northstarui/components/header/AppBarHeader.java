/*
 * An app bar that inflates a collapsing-toolbar layout into itself and, when expandable, slides a
 * compact title in as the bar fully collapses and out once it is fully expanded again. A header
 * built in code binds its views in the constructor, while one inflated from XML reads its title
 * and expandable flag from attributes, then binds its views and applies the title in
 * onFinishInflate. When not expandable it stays collapsed with a fixed elevation and shows only
 * the compact title.
 */
package com.oblera.android.rocket.northstarui.components.header;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.oblera.android.rocket.northstarui.R;

public class AppBarHeader extends AppBarLayout implements AppBarLayout.OnOffsetChangedListener {

  private static final float STANDARD_ELEVATION = 6f;
  private CollapsingToolbarLayout collapsingToolbarLayout;
  private Toolbar toolbar;
  private boolean isExpandable;
  private String title;
  private View view;
  private TextView collapsedTitle, expandedTitle;
  private int previousOffset = 0;
  /**
   * Set when the compact title was slid in, so the slide-down runs only once per return to offset
   * zero.
   */
  private boolean isHeaderTitleHidden;

  public AppBarHeader(Context context) {
    super(context);
    init();
    bindViews();
  }

  public AppBarHeader(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
    initStyledAttributes(attrs);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    bindViews();
    initWithTitle(title);
  }

  /**
   * With a scroll range of 300, an offset of -250 does nothing, -300 slides the compact title in,
   * and only a later offset of 0 slides it out; a repeated -300 does not animate again.
   */
  @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    if (isAppBarCollapsed(appBarLayout, verticalOffset)) {
      isHeaderTitleHidden = true;
      animate(R.anim.slide_up);
    } else if (isHeaderTitleHidden && verticalOffset == 0) {
      animate(R.anim.slide_down);
      isHeaderTitleHidden = false;
    }
  }

  private void init() {
    view = LayoutInflater.from(getContext()).inflate(R.layout.layout_app_bar_header, this, true);
  }

  private void initStyledAttributes(AttributeSet attrs) {
    TypedArray typedArray = getContext().getTheme()
        .obtainStyledAttributes(attrs, R.styleable.AppBarHeader, 0, 0);
    try {
      title = typedArray.getString(R.styleable.AppBarHeader_headerTitle);
      // Headers are expandable unless the attribute says otherwise.
      isExpandable = typedArray.getBoolean(R.styleable.AppBarHeader_headerExpandable, true);
    } finally {
      typedArray.recycle();
    }
  }

  private void bindViews() {
    collapsingToolbarLayout = bind(R.id.collapsing_toolbar_layout);
    toolbar = bind(R.id.toolbar);
    collapsedTitle = bind(R.id.title_collapsed);
    expandedTitle = bind(R.id.title_expand);

    // The offset listener is only registered in expandable mode, so the title animations never run
    // otherwise.
    if (isExpandable) {
      addOnOffsetChangedListener(this);
    } else {
      disableExpandableMode();
    }
  }

  /**
   * On an inflated header, calling this before onFinishInflate fails, since the title views are not
   * yet bound; a null title leaves the text unchanged.
   */
  public void setTitle(String title) {
    initWithTitle(title);
    invalidate();
    requestLayout();
  }

  private void initWithTitle(String title) {
    if (title != null) {
      collapsedTitle.setText(title);
      expandedTitle.setText(title);
    }
  }

  public CollapsingToolbarLayout getCollapsingToolbarLayout() {
    return collapsingToolbarLayout;
  }

  public Toolbar getToolbar() {
    return toolbar;
  }

  /**
   * Looks up views under the inflated layout and casts to whatever type the caller assigns, so a
   * wrong target type fails only at that assignment.
   */
  public <T extends View> T bind(@IdRes int viewId) {
    return view.findViewById(viewId);
  }

  private boolean isAppBarCollapsed(AppBarLayout appBarLayout, int verticalOffset) {
    // The offset must differ from the last one seen, so repeated callbacks at the fully collapsed
    // position report true only once; previousOffset is updated on every call.
    boolean isCollapsed =
        previousOffset != verticalOffset && Math.abs(verticalOffset) >= appBarLayout
            .getTotalScrollRange();
    previousOffset = verticalOffset;
    return isCollapsed;
  }

  private void animate(int animation) {
    Animation anim = AnimationUtils.loadAnimation(getContext(), getAnimation(animation));
    collapsedTitle.startAnimation(anim);
    // Sliding up shows the compact title and sliding down hides it; the animation starts on the
    // view before its visibility changes.
    int visibility = (animation == R.anim.slide_up) ? View.VISIBLE : View.GONE;
    collapsedTitle.setVisibility(visibility);
  }

  private int getAnimation(int animation) {
    return animation == R.anim.slide_up ? R.anim.slide_up : R.anim.slide_down;
  }

  private void disableExpandableMode() {
    setExpanded(false);
    if (isCompatibleWithLollipop()) {
      // getStateListAnimator is overridden to build a new animator that holds the view at an
      // elevation of 6 in every state, so this call pins that elevation.
      setStateListAnimator(getStateListAnimator());
    }
    collapsedTitle.setVisibility(View.VISIBLE);
    expandedTitle.setVisibility(View.GONE);
  }

  private boolean isCompatibleWithLollipop() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
  }

  @Override public StateListAnimator getStateListAnimator() {
    StateListAnimator stateListAnimator = new StateListAnimator();
    stateListAnimator.addState(new int[] {}, ObjectAnimator
        .ofFloat(view, "elevation", STANDARD_ELEVATION));
    return stateListAnimator;
  }
}
