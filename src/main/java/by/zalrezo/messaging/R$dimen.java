/*
 * Holds two dimension resource identifiers, 2131165964 and 2131165965.
 */
package by.zalrezo.messaging;

public final class R$dimen {
  public static final int mes_incoming_message_content_margin_start = 2131165964;

  public static final int mes_message_width_percent = 2131165965;
}
