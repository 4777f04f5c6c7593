/*
 * Routable event reporting whether a rating between a buyer and a seller is open or closed, and
 * why it closed. The caller supplies the published time, which is formatted to whole seconds in
 * UTC.
 */
package com.oblera.shared.events.schema.events;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.oblera.shared.events.schema.objects.Account;
import com.oblera.shared.events.schema.objects.Provider;
import com.oblera.shared.events.schema.objects.Rating;

import java.util.Date;

public class RatingStatusEvent extends BaseRoutableEvent {

    public Account seller;
    public Account buyer;
    public Rating object;
    public ClosureReason closureReason;
    /**
     * Unlike RatingEvent, this keeps the enum itself; Gson still writes its constant name, such as
     * "Closed".
     */
    @SerializedName("@type")
    public Status type;


    /**
     * Buyer comes before seller here, unlike the field order. Both are Account, so swapping the
     * arguments compiles and silently exchanges the roles. Every parameter, including
     * closureReason, is marked non-null, so even an Open status carries a reason.
     */
    public RatingStatusEvent(@NonNull Provider provider, @NonNull Account buyer, @NonNull Account seller, @NonNull Rating object, @NonNull Date published, @NonNull ClosureReason closureReason, @NonNull Status type) {
        super(provider);
        this.schema ="http://schema.oblera.com/events/backend-rating-status-event.json/1.json";
        this.buyer = buyer;
        this.seller = seller;
        this.object = object;
        this.published = BaseRoutableEvent.formatTimestamp(published);
        this.closureReason = closureReason;
        this.type = type;
    }

    public enum Status {
        Closed,
        Open
    }

    public enum ClosureReason {
        BothAnswered,
        BuyerAnswered,
        NoneAnswered,
        SellerAnswered
    }

}
