/*
 * Finds the views of MInsertOrEditAdFragment's layout by resource ID, stores them in the
 * fragment's fields, and nulls them again on unbind. The constructor needs the inflated layout as
 * its source, so it can only run after the fragment's view exists. unbind works once per binding
 * instance: it clears the target reference and throws on any later call.
 */
package se.alvotia.belarus.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import se.alvotia.belarus.R;
import se.alvotia.belarus.component.AllAccountDataEx;
import se.alvotia.belarus.component.SectionChooserButtonEx;
import se.alvotia.belarus.component.SectionContainerEx;
import se.alvotia.belarus.component.SectionEditTextViewEx;

public class MInsertOrEditAdFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only from binding until unbind; null afterwards marks the binding as
   * cleared.
   */
  private MInsertOrEditAdFragment target;

  public MInsertOrEditAdFragment_ViewBinding(MInsertOrEditAdFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from source or the view is not of the given class.
    // The quoted field name is used only in that error message, so a layout change that drops an
    // ID fails here at bind time rather than later.
    target.gallery = Utils.findRequiredViewAsType(source, R.id.gallery, "field 'gallery'", Gallery.class);
    target.mSubjectView = Utils.findRequiredViewAsType(source, R.id.subject, "field 'mSubjectView'", SectionEditTextViewEx.class);
    target.mCategoryView = Utils.findRequiredViewAsType(source, R.id.category, "field 'mCategoryView'", SectionChooserButtonEx.class);
    target.mImagesTitleTextView = Utils.findRequiredViewAsType(source, R.id.images_title, "field 'mImagesTitleTextView'", TextView.class);
    target.mRefusalReasonTextView = Utils.findRequiredViewAsType(source, R.id.reason, "field 'mRefusalReasonTextView'", TextView.class);
    target.mRulesTextView = Utils.findRequiredViewAsType(source, R.id.rules, "field 'mRulesTextView'", TextView.class);
    target.mUploadingInfoView = Utils.findRequiredViewAsType(source, R.id.uploading_info, "field 'mUploadingInfoView'", TextView.class);
    target.accountData = Utils.findRequiredViewAsType(source, R.id.account_data, "field 'accountData'", AllAccountDataEx.class);
    target.mContinueOrSubmitButton = Utils.findRequiredViewAsType(source, R.id.continue_or_submit_button, "field 'mContinueOrSubmitButton'", Button.class);
    target.mSectionContainer = Utils.findRequiredViewAsType(source, R.id.section_container, "field 'mSectionContainer'", SectionContainerEx.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    MInsertOrEditAdFragment target = this.target;
    // A second unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the references to the old view hierarchy, so the fragment
    // does not hold those views after unbind.
    target.gallery = null;
    target.mSubjectView = null;
    target.mCategoryView = null;
    target.mImagesTitleTextView = null;
    target.mRefusalReasonTextView = null;
    target.mRulesTextView = null;
    target.mUploadingInfoView = null;
    target.accountData = null;
    target.mContinueOrSubmitButton = null;
    target.mSectionContainer = null;
    target.mScrollView = null;
  }
}
