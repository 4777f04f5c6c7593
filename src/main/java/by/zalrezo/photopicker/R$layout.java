/*
 * Integer IDs of the photo picker layouts: the picker and storage permission activities, album
 * spinner rows, and photo views with their placeholder.
 */
package by.zalrezo.photopicker;

public final class R$layout {
  public static final int pp_activity_picker = 2131559109;

  public static final int pp_activity_storage_permission = 2131559110;

  public static final int pp_album_spinner_item = 2131559111;

  public static final int pp_photo_view = 2131559112;

  public static final int pp_photo_view_placeholder = 2131559113;
}
