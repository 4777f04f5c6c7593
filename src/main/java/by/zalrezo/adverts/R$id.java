/*
 * Holds integer view ids as public static final int constants, each read through the class name.
 * Values rise in declaration order but skip numbers, so an id cannot be worked out from its
 * neighbour and must be taken by name. Many names share their value with
 * by.zalrezo.adverts.design.R$id; for example add_to_basket is 2131361896 in both.
 */
package by.zalrezo.adverts;

public final class R$id {
    public static final int add_to_basket = 2131361896;
    /**
     * Differs from the design module's additionalPriceInfo1, which is 2131361898, one above this
     * value, so the two names are separate ids.
     */
    public static final int additionalPriceInfo = 2131361897;
    public static final int address = 2131361899;
    /**
     * advertCardContainer, like bigContainer, blurPhotoBackground and goToSimilarAdsButton, has no
     * entry in the design module's id class.
     */
    public static final int advertCardContainer = 2131361909;
    public static final int advertContainer = 2131361910;
    public static final int advertContentContainer = 2131361911;
    public static final int advertVipFixContainer = 2131361919;
    public static final int attributes = 2131361989;
    public static final int attributesRe = 2131361990;
    public static final int attributes_barrier = 2131361991;
    public static final int badgesCompose = 2131362014;
    public static final int basket_buttons_barrier = 2131362035;
    public static final int bigContainer = 2131362042;
    public static final int blurPhotoBackground = 2131362103;
    public static final int callButton = 2131362159;
    public static final int category = 2131362173;
    public static final int delivery = 2131362290;
    public static final int description = 2131362304;
    public static final int descriptionContainer = 2131362307;
    public static final int ecomPriceDiscountContainer = 2131362383;
    public static final int favorite = 2131362425;
    public static final int favoriteContainer = 2131362426;
    public static final int flow = 2131362468;
    public static final int goToSimilarAdsButton = 2131362487;
    public static final int go_to_basket = 2131362488;
    public static final int highlight = 2131362513;
    public static final int image = 2131362599;
    public static final int imageBottomPadding = 2131362605;
    public static final int images = 2131362612;
    public static final int imagesContainer = 2131362613;
    public static final int inactive = 2131362615;
    public static final int indicator = 2131362620;
    public static final int installmentLabelNew = 2131362637;
    public static final int iv_vip = 2131362902;
    public static final int labels = 2131362908;
    public static final int leftGuideline = 2131362924;
    public static final int partNumberDescription = 2131363387;
    public static final int priceByn = 2131363444;
    public static final int priceContainer = 2131363445;
    /**
     * pricePosftfix is spelled the same way, with the same value 2131363450, in the design
     * module's id class, so both constants yield the same id.
     */
    public static final int pricePosftfix = 2131363450;
    public static final int priceUsd = 2131363452;
    public static final int price_barrier = 2131363454;
    public static final int ratingCompose = 2131363481;
    public static final int ribbon = 2131363521;
    public static final int rightGuideline = 2131363524;
    /**
     * lanvoMex breaks the alphabetical order of names, yet its value still fits the rising
     * sequence: 2131363524 for rightGuideline, 2131363540 here, 2131363592 for seen.
     */
    public static final int lanvoMex = 2131363540;
    public static final int seen = 2131363592;
    public static final int shopName = 2131363613;
    public static final int subjectCompose = 2131363684;
    public static final int subway = 2131363690;
    public static final int subwayIcon = 2131363691;
    public static final int time = 2131363762;
    public static final int up_my_ad = 2131363866;
}
