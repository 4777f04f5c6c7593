/*
 * Int resource identifiers for the support chat view and its container.
 */
package by.zalrezo.support;

public final class R$id {
  public static final int support_talkme_chat_view = 2131363700;

  public static final int support_talkme_container = 2131363701;
}
