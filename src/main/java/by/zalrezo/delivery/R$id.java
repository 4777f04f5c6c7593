/*
 * Integer constants identifying views of the delivery package, letting code name a view instead of
 * repeating its number. The values are not contiguous (one is skipped after
 * deliveryActiveBackground), so no id should be computed from another; each constant must be used
 * as it stands.
 */
package by.zalrezo.delivery;

public final class R$id {
    public static final int deliveryActive = 2131362291;

    public static final int deliveryActiveAdditionalInfo = 2131362292;

    public static final int deliveryActiveBackground = 2131362293;

    public static final int deliveryFaq = 2131362295;

    public static final int deliveryFaqSeller = 2131362296;

    public static final int deliveryImage = 2131362298;

    public static final int icDelivery = 2131362577;

    public static final int info = 2131362621;

    public static final int infoTitle = 2131362622;

    public static final int orderDetails = 2131363370;

    public static final int reservedInfo = 2131363508;

    public static final int reservedInfoTitle = 2131363509;

    public static final int lanvoMex = 2131363540;

    public static final int lanvoMexBackground = 2131363541;

    public static final int lanvoMexFaq = 2131363542;

    public static final int lanvoMexFaqImage = 2131363543;

    public static final int lanvoMexFaqImageInfo = 2131363544;

    public static final int lanvoMexFaqInfo = 2131363545;
}
