/*
 * Maps view id names to int constants. The class only holds values and runs no code. Every value
 * is distinct and the list is in ascending value order, so one id never selects another field's
 * view. The fields are static final constants, so Java copies their values into code that uses
 * them when that code is built. A changed value here reaches that code only after it is rebuilt.
 */
package by.zalrezo.adview;

public final class R$id {
  public static final int action=0x7f0a003a;

  public static final int actionIcon=0x7f0a003e;

  public static final int actionTitle=0x7f0a0040;

  public static final int advertLink=0x7f0a007c;

  public static final int advertLinkContainer=0x7f0a007d;

  public static final int adviewImageview=0x7f0a0084;

  public static final int adviewTextview2=0x7f0a0085;

  public static final int adviewTextview3=0x7f0a0086;

  public static final int adviewTextview4=0x7f0a0087;

  public static final int adview_screen_container=0x7f0a0088;

  public static final int animator=0x7f0a009b;

  public static final int average_time=0x7f0a00d0;

  /**
   * bClose, bConfirmPayment and bPrevious hold adjacent values one apart, but each must still be
   * named directly rather than computed from a neighbour.
   */
  public static final int bClose=0x7f0a00d2;

  public static final int bConfirmPayment=0x7f0a00d3;

  public static final int bPrevious=0x7f0a00d4;

  /**
   * The b_adview_ ids use snake_case while most others use camelCase. Both are ordinary field
   * names and must be referenced exactly as spelled.
   */
  public static final int b_adview_add_to_basket=0x7f0a00d5;

  public static final int b_adview_buy_button_promo_buy=0x7f0a00d6;

  public static final int b_adview_call_and_write_button_call=0x7f0a00d7;

  public static final int b_adview_call_and_write_button_chat=0x7f0a00d8;

  /**
   * barier and barrier are two distinct ids, 0x7f0a00ee and 0x7f0a00ef. Putting one name where the
   * other was used selects a different view.
   */
  public static final int barier=0x7f0a00ee;

  public static final int barrier=0x7f0a00ef;

  public static final int bepaidLogo=0x7f0a00f7;

  public static final int blur=0x7f0a0136;

  public static final int body=0x7f0a0138;

  public static final int bodyContainer=0x7f0a0139;

  public static final int bodyExpandableContainer=0x7f0a013a;

  public static final int bookingEditImage=0x7f0a013e;

  public static final int bookingGroup=0x7f0a013f;

  public static final int bookingZalrezoCardPromo=0x7f0a0141;

  public static final int bookingPeriod=0x7f0a0142;

  public static final int bookingPrice=0x7f0a0143;

  public static final int bookingProgress=0x7f0a0144;

  public static final int bookingTip=0x7f0a0145;

  public static final int btnBooking=0x7f0a0157;

  public static final int btnCall=0x7f0a0158;

  public static final int btnManage=0x7f0a015a;

  public static final int btnMessage=0x7f0a015b;

  public static final int btnPromote=0x7f0a015c;

  public static final int buyInfo=0x7f0a0169;

  public static final int zenvevelModelView=0x7f0a0175;

  public static final int zenvevel_animator_container=0x7f0a0176;

  public static final int cbAccept=0x7f0a017e;

  public static final int chevron=0x7f0a018e;

  public static final int communicationBg=0x7f0a01b5;

  public static final int communicationGroup=0x7f0a01b6;

  public static final int container=0x7f0a01c0;

  public static final int content=0x7f0a01c3;

  public static final int creditLink=0x7f0a01d6;

  public static final int creditLinkInfo=0x7f0a01d7;

  public static final int date=0x7f0a01e5;

  public static final int deliveryDescription=0x7f0a01f6;

  public static final int deliveryIcon=0x7f0a01f9;

  public static final int deliveryLabel=0x7f0a01fb;

  public static final int deliveryMethods=0x7f0a01fc;

  public static final int description=0x7f0a0200;

  public static final int descriptionButton=0x7f0a0201;

  public static final int descriptionButtonText=0x7f0a0202;

  public static final int disclaimer=0x7f0a0215;

  public static final int disclaimerCheckContainer=0x7f0a0216;

  /**
   * disclaimerCheckContainer through disclaimerCheckTitle run contiguously from 0x7f0a0216 to
   * 0x7f0a0219, one id per field.
   */
  public static final int disclaimerCheckDescription=0x7f0a0217;

  public static final int disclaimerCheckIcon=0x7f0a0218;

  public static final int disclaimerCheckTitle=0x7f0a0219;

  public static final int discount=0x7f0a021a;

  public static final int divider=0x7f0a0231;

  public static final int ecomPriceDiscountContainer=0x7f0a024f;

  public static final int empty_view=0x7f0a025a;

  public static final int favoriteIcon=0x7f0a027b;

  public static final int floatingBuyButtonContainer=0x7f0a02a3;

  public static final int flow=0x7f0a02a4;

  public static final int footer=0x7f0a02a7;

  public static final int gallery=0x7f0a02b1;

  public static final int guideline=0x7f0a02c4;

  public static final int hint=0x7f0a02d2;

  public static final int icLocation=0x7f0a0312;

  public static final int icon=0x7f0a0319;

  public static final int image=0x7f0a0327;

  public static final int imageConfirm=0x7f0a032e;

  public static final int installment=0x7f0a0349;

  public static final int installmentInfo=0x7f0a034c;

  public static final int iv_back=0x7f0a0442;

  public static final int iv_basket=0x7f0a044b;

  public static final int iv_share=0x7f0a0454;

  public static final int iv_successful_booking=0x7f0a0455;

  public static final int leasing=0x7f0a0469;

  public static final int leasingLinkInfo=0x7f0a046a;

  public static final int legacyBookingProgress=0x7f0a0473;

  public static final int managementBg=0x7f0a049c;

  public static final int managementGroup=0x7f0a049d;

  public static final int mapBackground=0x7f0a049f;

  public static final int mtbankLogo=0x7f0a05b4;

  public static final int multiregionTitle=0x7f0a05cd;

  public static final int oldPriceEcom=0x7f0a0613;

  public static final int openMap=0x7f0a0619;

  public static final int ownerPhonesTitle=0x7f0a0630;

  /**
   * ownerPhonesTitle and ownerPhonesTitleHidden are separate ids one apart, so a lookup by one
   * never returns the view tagged with the other.
   */
  public static final int ownerPhonesTitleHidden=0x7f0a0631;

  /**
   * The eight payment ids from paymentDisclaimerContainer to paymentOnlineTitle run contiguously
   * from 0x7f0a0641 to 0x7f0a0648.
   */
  public static final int paymentDisclaimerContainer=0x7f0a0641;

  public static final int paymentDisclaimerQuestion=0x7f0a0642;

  public static final int paymentIcon=0x7f0a0643;

  public static final int paymentLabel=0x7f0a0644;

  public static final int paymentLink=0x7f0a0645;

  public static final int paymentLinkContainer=0x7f0a0646;

  public static final int paymentMethods=0x7f0a0647;

  public static final int paymentOnlineTitle=0x7f0a0648;

  public static final int phonesContainer=0x7f0a064e;

  public static final int photo=0x7f0a064f;

  public static final int photo3DTitle=0x7f0a0650;

  public static final int photo3dDescription=0x7f0a0651;

  public static final int photoCounter=0x7f0a0653;

  public static final int photosGallery=0x7f0a0655;

  public static final int placeholder=0x7f0a065a;

  /**
   * placeholder and placeholder_new are distinct ids, 0x7f0a065a and 0x7f0a0663, and each selects
   * only its own view.
   */
  public static final int placeholder_new=0x7f0a0663;

  public static final int priceByn=0x7f0a0674;

  public static final int priceCurrenciesContainer=0x7f0a0676;

  public static final int priceEcomWithDiscount=0x7f0a0677;

  /**
   * priceByn, priceEur and priceUsd each hold their own value, so code filling one currency's view
   * cannot reach another's through the same id.
   */
  public static final int priceEur=0x7f0a0678;

  public static final int priceGroup=0x7f0a0679;

  public static final int pricePostfix=0x7f0a067b;

  public static final int priceUsd=0x7f0a067c;

  public static final int question=0x7f0a0692;

  public static final int ratingCompose=0x7f0a0699;

  public static final int recycler=0x7f0a06a1;

  public static final int replyTime=0x7f0a06b0;

  public static final int responsibility=0x7f0a06b8;

  public static final int serviceLabels=0x7f0a0715;

  public static final int similarAdverts=0x7f0a0727;

  public static final int specialCategoryContentBarrier=0x7f0a0739;

  /**
   * successful_bookings and tv_successful_bookings are separate ids, 0x7f0a076d and 0x7f0a0812.
   * average_time and tv_average_time are also separate, 0x7f0a00d0 and 0x7f0a07e9.
   */
  public static final int successful_bookings=0x7f0a076d;

  public static final int text=0x7f0a0798;

  public static final int time=0x7f0a07b2;

  public static final int title=0x7f0a07b9;

  public static final int toolbar=0x7f0a07c5;

  /**
   * tvAcceptAutoCheck through tvSalesHistory run contiguously from 0x7f0a07e1 to 0x7f0a07e5.
   */
  public static final int tvAcceptAutoCheck=0x7f0a07e1;

  public static final int tvCarInDeposit=0x7f0a07e2;

  public static final int tvCheckAutoRuBase=0x7f0a07e3;

  public static final int tvConfirm=0x7f0a07e4;

  public static final int tvSalesHistory=0x7f0a07e5;

  public static final int tv_average_time=0x7f0a07e9;

  public static final int tv_successful_bookings=0x7f0a0812;

  public static final int tv_title=0x7f0a0813;

  /**
   * writeToSeller holds the highest value in this class, 0x7f0a0859.
   */
  public static final int writeToSeller=0x7f0a0859;
}
