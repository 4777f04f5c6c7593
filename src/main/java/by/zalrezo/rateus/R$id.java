/*
 * Int view ids under the rateus package. Code uses these constants instead of literal numbers, so
 * each value has to stay in step with the resource it names.
 */
package by.zalrezo.rateus;

public final class R$id {
  public static final int closeView = 2131362213;

  public static final int emojiView = 2131362393;

  public static final int rateusDialogContainer = 2131363478;

  public static final int send = 2131363602;

  public static final int slider = 2131363630;

  public static final int starsFirstLayer = 2131363669;

  public static final int text = 2131363736;

  public static final int title = 2131363769;

  public static final int whiteButton = 2131363917;

  public static final int whiteLayer = 2131363918;
}
