/*
 * Sends view lookups, the prompt parent and the Context to a Dialog, while the superclass is built
 * from the dialog's owner Activity for everything else.
 */
package by.zalrezo.taptarget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class DialogResourceFinder extends ActivityResourceFinder {
  private final Dialog mDialog;

  public DialogResourceFinder(Dialog dialog) {
    // getOwnerActivity() is null unless the dialog was given an owner, and in that case the
    // superclass receives null.
    super(dialog.getOwnerActivity());
    mDialog = dialog;
  }

  @Override public View findViewById(int id) {
    return mDialog.findViewById(id);
  }

  @Override public ViewGroup getPromptParentView() {
    // The dialog window's decor view becomes the parent, so prompts are attached to the dialog
    // rather than to the activity.
    return (ViewGroup) mDialog.getWindow().getDecorView();
  }

  @Override public Context getContext() {
    return mDialog.getContext();
  }
}
