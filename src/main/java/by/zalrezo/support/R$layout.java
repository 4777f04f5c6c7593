/*
 * Int resource identifier of the support chat activity's layout.
 */
package by.zalrezo.support;

public final class R$layout {
  public static final int support_activity_talkme_chat = 2131559174;
}
