/*
 * Holds 83 view identifiers as static final int constants. The values are all distinct and rise
 * steadily down the list, from 2131361855 to 2131363910, but with gaps, so unlike the drawable and
 * layout classes they are not one consecutive run. A lookup by one of these numbers can only match
 * a view carrying that exact id, so a name and its Placeholder counterpart never stand in for each
 * other.
 */
package by.zalrezo.messaging;

public final class R$id {
  /**
   * Each name ending in Placeholder holds its own value; for example, header is 2131362501 and
   * headerPlaceholder is 2131362502, one apart.
   */
  public static final int actionPlaceholder = 2131361855;

  public static final int advertImagePlaceholder = 2131361912;

  public static final int advertNamePlaceholder = 2131361918;

  public static final int animator = 2131361947;

  public static final int attach = 2131361986;

  public static final int attachmentStatus = 2131361987;

  public static final int attachmentsError = 2131361988;

  public static final int avatar = 2131361998;

  public static final int backToConversationList = 2131362010;

  public static final int barrier = 2131362031;

  public static final int blocked = 2131362099;

  public static final int body = 2131362104;

  public static final int button = 2131362146;

  public static final int container = 2131362240;

  public static final int content = 2131362243;

  /**
   * contentPlaceholder, contentPlaceholder2 and contentPlaceholder3 are three consecutive values,
   * 2131362245 to 2131362247, so each one marks a separate view.
   */
  public static final int contentPlaceholder = 2131362245;

  public static final int contentPlaceholder2 = 2131362246;

  public static final int contentPlaceholder3 = 2131362247;

  public static final int conversationAdvertImagePlaceholder = 2131362252;

  public static final int conversationBlocked = 2131362253;

  public static final int copy = 2131362255;

  public static final int customTemplates = 2131362272;

  public static final int customTemplatesPopup = 2131362273;

  public static final int date = 2131362277;

  public static final int datePlaceholder = 2131362278;

  public static final int delete = 2131362289;

  public static final int description = 2131362304;

  public static final int disabled = 2131362324;

  /**
   * The four divider ids run consecutively from 2131362354 to 2131362357, with each base name
   * directly followed by its Placeholder form.
   */
  public static final int dividerMessageInput = 2131362354;

  public static final int dividerMessageInputPlaceholder = 2131362355;

  public static final int dividerToolbar = 2131362356;

  public static final int dividerToolbarPlaceholder = 2131362357;

  public static final int document = 2131362358;

  public static final int documentIcon = 2131362359;

  public static final int documentImageBackground = 2131362360;

  public static final int header = 2131362501;

  public static final int headerPlaceholder = 2131362502;

  public static final int icon = 2131362585;

  public static final int image = 2131362599;

  public static final int imagePlaceholder2 = 2131362607;

  public static final int images = 2131362612;

  public static final int inputPlaceholder = 2131362628;

  public static final int integrations = 2131362643;

  public static final int line1 = 2131362937;

  public static final int line2 = 2131362938;

  public static final int markAsUnreadLoader = 2131362983;

  public static final int meBlocked = 2131363203;

  /**
   * From mes_conversation_screen_container at 2131363218 through messageTemplates at 2131363227
   * the values are consecutive: ten ids whose names all begin with mes_ or message.
   */
  public static final int mes_conversation_screen_container = 2131363218;

  public static final int message = 2131363219;

  public static final int messageBubble = 2131363220;

  public static final int messageContent = 2131363221;

  public static final int messageContentView = 2131363222;

  public static final int messageError = 2131363223;

  public static final int messageInput = 2131363224;

  public static final int messageInputView = 2131363225;

  /**
   * messageStatusAndDateContainer (2131363226) and timeAndStatusContainer (2131363763) are
   * different ids, so code that looks up one of these containers never gets the other.
   */
  public static final int messageStatusAndDateContainer = 2131363226;

  public static final int messageTemplates = 2131363227;

  public static final int name = 2131363286;

  public static final int normal = 2131363332;

  public static final int photo = 2131363407;

  public static final int placeholder = 2131363418;

  public static final int placeholderError = 2131363420;

  public static final int placeholderToolbar = 2131363426;

  public static final int presencePlaceholder = 2131363441;

  public static final int pressed = 2131363442;

  public static final int progressBar = 2131363466;

  public static final int rateSeller = 2131363477;

  public static final int recycler = 2131363489;

  public static final int recyclerAttachments = 2131363490;

  public static final int removeDocument = 2131363502;

  public static final int saveCustomTemplate = 2131363554;

  public static final int scrollDown = 2131363562;

  public static final int send = 2131363602;

  public static final int status = 2131363678;

  public static final int subtext = 2131363688;

  public static final int text = 2131363736;

  /**
   * time, timeAndStatusContainer and title hold 2131363762, 2131363763 and 2131363769. time and
   * timeAndStatusContainer are distinct, so a lookup by time does not return the container.
   */
  public static final int time = 2131363762;

  public static final int timeAndStatusContainer = 2131363763;

  public static final int title = 2131363769;

  public static final int toolbar = 2131363781;

  public static final int userImagePlaceholder = 2131363879;

  public static final int userNamePlaceholder = 2131363881;

  public static final int warning = 2131363910;
}
