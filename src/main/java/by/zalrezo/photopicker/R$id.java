/*
 * Integer view IDs used by the photo picker screens, covering the permission prompt, camera
 * preview background, bottom sheet and its header, photo items with checkboxes and the checked
 * count, album list, load button and progress views. Each constant names one view.
 */
package by.zalrezo.photopicker;

public final class R$id {
  public static final int allowAccess = 2131361935;

  public static final int animator = 2131361947;

  public static final int backgroundCameraPreview = 2131362011;

  public static final int bottomSheet = 2131362119;

  public static final int bottomSheetHeader = 2131362120;

  public static final int checkbox = 2131362185;

  public static final int checkboxClickArea = 2131362186;

  public static final int checkedCount = 2131362189;

  public static final int content = 2131362243;

  public static final int loadButtonContainer = 2131362957;

  public static final int loadbutton = 2131362959;

  public static final int photo = 2131363407;

  public static final int photoAlbums = 2131363410;

  public static final int photos = 2131363412;

  public static final int progress = 2131363465;

  public static final int rootContainer = 2131363533;

  public static final int spinnerItem = 2131363644;

  public static final int toolbarContainer = 2131363782;
}
