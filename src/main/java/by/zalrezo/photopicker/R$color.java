/*
 * Integer ID of the photo picker's camera background color resource.
 */
package by.zalrezo.photopicker;

public final class R$color {
  public static final int pp_camera_background = 2131100692;
}
