/*
 * Groups attribute identifiers into three arrays that the static initializer fills once, with
 * index constants naming each slot in its array.
 */
package by.zalrezo.messaging;

public final class R$styleable {
  public static final int[] MesAttachmentDocumentView;

  /**
   * The index constants address array slots; for example,
   * MesAttachmentDocumentView[MesAttachmentDocumentView_statusTint] is slot 4, which holds
   * 2130970000, the same value as R$attr.statusTint.
   */
  public static final int MesAttachmentDocumentView_dateTextColor = 0;

  public static final int MesAttachmentDocumentView_descriptionTextColor = 1;

  public static final int MesAttachmentDocumentView_nameTextColor = 2;

  public static final int MesAttachmentDocumentView_statusBackground = 3;

  public static final int MesAttachmentDocumentView_statusTint = 4;

  public static final int[] MesAttachmentStatusView;

  public static final int MesAttachmentStatusView_tintColor = 0;

  public static final int[] MesTypingTextView;

  public static final int MesTypingTextView_text = 0;

  public static final int MesTypingTextView_textStyle = 1;

  static {
    // The order of each array must match its index constants, and the values equal R$attr's
    // constants in that same order, so reordering either one breaks the lookups by index.
    MesAttachmentDocumentView = new int[] { 2130969071, 2130969094, 2130969720, 2130969996, 2130970000 };

    MesAttachmentStatusView = new int[] { 2130970168 };

    MesTypingTextView = new int[] { 2130970074, 2130970136 };
  }
}
