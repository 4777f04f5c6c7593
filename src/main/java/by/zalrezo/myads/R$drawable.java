/*
 * Integer ids that code passes to drawable lookups for this package's images, so each image is
 * referred to by a constant rather than by its file name.
 */
package by.zalrezo.myads;

public final class R$drawable {
  public static final int myads_boxcard = 2131231975;

  public static final int myads_bulb = 2131231976;

  public static final int myads_file = 2131231977;

  public static final int myads_ic_sorting = 2131231978;

  public static final int myads_packages = 2131231979;

  public static final int myads_rocket = 2131231980;

  public static final int myads_shoping_pack = 2131231982;

  public static final int myads_vas_no_photo = 2131231983;
}
