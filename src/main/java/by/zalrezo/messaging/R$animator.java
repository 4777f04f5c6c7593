/*
 * Holds the integer identifiers of seven animator resources as static final constants, in one
 * consecutive run from 2130837525 to 2130837531 in list order.
 */
package by.zalrezo.messaging;

public final class R$animator {
  public static final int mes_animator_check = 2130837525;

  public static final int mes_animator_check_in = 2130837526;

  public static final int mes_animator_rotate = 2130837527;

  public static final int mes_animator_scale_changes = 2130837528;

  public static final int mes_animator_scale_in = 2130837529;

  public static final int mes_animator_scale_out = 2130837530;

  public static final int mes_animator_timer_delivered_alpha_out = 2130837531;
}
