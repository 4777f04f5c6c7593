/*
 * Lists eight attribute identifiers whose values reappear in R$styleable's arrays; for example,
 * dateTextColor's 2130969071 is entry 0 of MesAttachmentDocumentView.
 */
package by.zalrezo.messaging;

public final class R$attr {
  public static final int dateTextColor = 2130969071;

  public static final int descriptionTextColor = 2130969094;

  public static final int nameTextColor = 2130969720;

  public static final int statusBackground = 2130969996;

  public static final int statusTint = 2130970000;

  public static final int text = 2130970074;

  public static final int textStyle = 2130970136;

  public static final int tintColor = 2130970168;
}
