/*
 * Builds a Gson that handles the polymorphic schema objects. A value declared as
 * SchemaObjectWithType is written with an extra "@type" property naming its concrete class, and on
 * reading, that property picks the class to instantiate. Each label is the class's simple name, so
 * an Account is tagged "Account". The factory acts only where the declared type is exactly
 * SchemaObjectWithType, as with TrackerEvent's object field; fields declared as a concrete class
 * go through Gson's ordinary reflection. BaseRoutableEvent's own serialize and deserialize use a
 * separate plain Gson, not this one.
 */
package com.oblera.shared.events;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory;
import com.oblera.shared.events.schema.objects.Account;
import com.oblera.shared.events.schema.objects.Application;
import com.oblera.shared.events.schema.objects.Article;
import com.oblera.shared.events.schema.objects.Attachment;
import com.oblera.shared.events.schema.objects.BaseContent;
import com.oblera.shared.events.schema.objects.BusinessTransaction;
import com.oblera.shared.events.schema.objects.ClassifiedAd;
import com.oblera.shared.events.schema.objects.Confirmation;
import com.oblera.shared.events.schema.objects.Content;
import com.oblera.shared.events.schema.objects.Device;
import com.oblera.shared.events.schema.objects.Discount;
import com.oblera.shared.events.schema.objects.Experiment;
import com.oblera.shared.events.schema.objects.Form;
import com.oblera.shared.events.schema.objects.GeoCoordinates;
import com.oblera.shared.events.schema.objects.Job;
import com.oblera.shared.events.schema.objects.Listing;
import com.oblera.shared.events.schema.objects.Location;
import com.oblera.shared.events.schema.objects.MarketplaceCategory;
import com.oblera.shared.events.schema.objects.MarketplaceItem;
import com.oblera.shared.events.schema.objects.Message;
import com.oblera.shared.events.schema.objects.NetworkConnectivity;
import com.oblera.shared.events.schema.objects.NotificationContent;
import com.oblera.shared.events.schema.objects.Organization;
import com.oblera.shared.events.schema.objects.Page;
import com.oblera.shared.events.schema.objects.Payment;
import com.oblera.shared.events.schema.objects.PhoneContact;
import com.oblera.shared.events.schema.objects.PostalAddress;
import com.oblera.shared.events.schema.objects.PremiumFeature;
import com.oblera.shared.events.schema.objects.Property;
import com.oblera.shared.events.schema.objects.Provider;
import com.oblera.shared.events.schema.objects.Rating;
import com.oblera.shared.events.schema.objects.RatingResult;
import com.oblera.shared.events.schema.objects.SchemaObjectWithType;
import com.oblera.shared.events.schema.objects.Subscription;
import com.oblera.shared.events.schema.objects.Tracker;
import com.oblera.shared.events.schema.objects.TypedContent;
import com.oblera.shared.events.schema.objects.UIElement;
import com.oblera.shared.events.schema.objects.Vehicle;
import com.oblera.shared.events.schema.objects.Video;

/**
 * Holds one static factory method and no state, so there is nothing to instantiate or share.
 */
public class SDKGson {
    public static Gson createDBGson() {

        // Classes and labels must each be unique: registerSubtype throws IllegalArgumentException
        // on a repeat, so a new subtype needs a distinct simple name. Error and System are not
        // imported, and their simple names here would resolve to java.lang.Error and
        // java.lang.System; writing them in full binds the schema classes, while their labels
        // remain "Error" and "System". Registration order has no effect on lookup.
        return new GsonBuilder().registerTypeAdapterFactory(RuntimeTypeAdapterFactory.of(SchemaObjectWithType.class, "@type")
                .registerSubtype(Account.class, Account.class.getSimpleName())
                .registerSubtype(Application.class, Application.class.getSimpleName())
                .registerSubtype(Article.class, Article.class.getSimpleName())
                .registerSubtype(Attachment.class, Attachment.class.getSimpleName())
                .registerSubtype(BaseContent.class, BaseContent.class.getSimpleName())
                .registerSubtype(BusinessTransaction.class, BusinessTransaction.class.getSimpleName())
                .registerSubtype(ClassifiedAd.class, ClassifiedAd.class.getSimpleName())
                .registerSubtype(Confirmation.class, Confirmation.class.getSimpleName())
                .registerSubtype(Content.class, Content.class.getSimpleName())
                .registerSubtype(Device.class, Device.class.getSimpleName())
                .registerSubtype(Discount.class, Discount.class.getSimpleName())
                .registerSubtype(com.oblera.shared.events.schema.objects.Error.class, com.oblera.shared.events.schema.objects.Error.class.getSimpleName())
                .registerSubtype(Experiment.class, Experiment.class.getSimpleName())
                .registerSubtype(Form.class, Form.class.getSimpleName())
                .registerSubtype(Page.class, Page.class.getSimpleName())
                .registerSubtype(GeoCoordinates.class, GeoCoordinates.class.getSimpleName())
                .registerSubtype(Job.class, Job.class.getSimpleName())
                .registerSubtype(Listing.class, Listing.class.getSimpleName())
                .registerSubtype(Location.class, Location.class.getSimpleName())
                .registerSubtype(MarketplaceCategory.class, MarketplaceCategory.class.getSimpleName())
                .registerSubtype(MarketplaceItem.class, MarketplaceItem.class.getSimpleName())
                .registerSubtype(Message.class, Message.class.getSimpleName())
                .registerSubtype(NetworkConnectivity.class, NetworkConnectivity.class.getSimpleName())
                .registerSubtype(NotificationContent.class, NotificationContent.class.getSimpleName())
                .registerSubtype(Organization.class, Organization.class.getSimpleName())
                .registerSubtype(Payment.class, Payment.class.getSimpleName())
                .registerSubtype(PhoneContact.class, PhoneContact.class.getSimpleName())
                .registerSubtype(PostalAddress.class, PostalAddress.class.getSimpleName())
                .registerSubtype(PremiumFeature.class, PremiumFeature.class.getSimpleName())
                .registerSubtype(Property.class, Property.class.getSimpleName())
                .registerSubtype(Provider.class, Provider.class.getSimpleName())
                .registerSubtype(Rating.class, Rating.class.getSimpleName())
                .registerSubtype(RatingResult.class, RatingResult.class.getSimpleName())
                .registerSubtype(Subscription.class, Subscription.class.getSimpleName())
                .registerSubtype(com.oblera.shared.events.schema.objects.System.class, com.oblera.shared.events.schema.objects.System.class.getSimpleName())
                .registerSubtype(Tracker.class, Tracker.class.getSimpleName())
                .registerSubtype(TypedContent.class, TypedContent.class.getSimpleName())
                .registerSubtype(UIElement.class, UIElement.class.getSimpleName())
                .registerSubtype(Vehicle.class, Vehicle.class.getSimpleName())
                .registerSubtype(Video.class, Video.class.getSimpleName()))
                .create();
    }
}
