/*
 * Holds five color resource identifiers, numbered consecutively from 2131100581 to 2131100585; as
 * static final literals, they are copied into any class that reads them.
 */
package by.zalrezo.messaging;

public final class R$color {
  public static final int mes_attachment_description_text = 2131100581;

  public static final int mes_attachment_incoming_status = 2131100582;

  public static final int mes_own_message_status = 2131100583;

  public static final int mes_own_message_text = 2131100584;

  public static final int mes_own_message_time = 2131100585;
}
