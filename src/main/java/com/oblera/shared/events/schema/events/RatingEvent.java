/*
 * Routable, not behavior, event recording that one account sent a rating about another account. It
 * has no creationDate; its time comes from the caller-supplied published date.
 */
package com.oblera.shared.events.schema.events;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.oblera.shared.events.schema.objects.Account;
import com.oblera.shared.events.schema.objects.Provider;
import com.oblera.shared.events.schema.objects.Rating;

import java.util.Date;

public class RatingEvent extends BaseRoutableEvent {



    public Rating object;
    public Account account;
    public Account target;
    @SerializedName("@type")
    public String type;
    public enum RatingType {
        Send
    }

    public RatingEvent(@NonNull Provider provider, @NonNull Account account, @NonNull Rating object, @NonNull Account target, @NonNull Date published,@NonNull RatingType type) {
        super(provider);
        this.schema ="http://schema.oblera.com/events/backend-rating-event.json/64.json";
        this.account = account;
        this.object = object;
        this.target = target;
        this.published = BaseRoutableEvent.formatTimestamp(published);
        this.type = type.toString();
    }

}
