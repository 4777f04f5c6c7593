package com.oblera.shared.events.schema.objects;

import androidx.annotation.NonNull;

import com.oblera.shared.events.util.ModelUtil;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Object of type “ClassifiedAd“: Specialization of an advertisement, where additional
 * properties are provided for a classified ad.
 */
@SuppressWarnings("unused")
public class ClassifiedAd extends BaseContent {
    /**
     * The enum Ad type.
     */
    public enum AdType {
        /**
         * Buy ad type.
         */
        @SerializedName("buy")
        BUY,
        /**
         * Sell ad type.
         */
        @SerializedName("sell")
        SELL,
        /**
         * Rent ad type.
         */
        @SerializedName("rent")
        RENT,
        /**
         * Let ad type.
         */
        @SerializedName("let")
        LET,
        /**
         * Lease ad type.
         */
        @SerializedName("lease")
        LEASE,
        /**
         * Swap ad type.
         */
        @SerializedName("swap")
        SWAP,
        /**
         * Give ad type.
         */
        @SerializedName("give")
        GIVE,
        /**
         * Offer a job ad type.
         */
        @SerializedName("jobOffer")
        JOBOFFER;
    }

    /**
     * The enum Publisher type.
     */
    public enum PublisherType {
        /**
         * Private publisher type.
         */
        @SerializedName("private")
        PRIVATE,
        /**
         * Professional publisher type.
         */
        @SerializedName("pro")
        PRO
    }

    /**
     * Instantiates a new ClassifiedAd with a category.
     *
     * @param businessDomain the business domain
     * @param adId           the advertisement id
     * @param adTitle        the advertisement title
     * @param category       the category
     */
    public ClassifiedAd(@NonNull String businessDomain, @NonNull String adId, @NonNull String adTitle, @NonNull String category) {
        // This form fills category only; categories stays null.
        super(businessDomain, "classified", adId);
        this.name = adTitle;
        this.category = category;
    }

    /**
     * Instantiates a new ClassifiedAd with the marketplace categories.
     *
     * @param businessDomain the business domain
     * @param adId           the advertisement id
     * @param adTitle        the advertisement title
     * @param categories     the categories
     */
    public ClassifiedAd(@NonNull String businessDomain, @NonNull String adId, @NonNull String adTitle, @NonNull List<MarketplaceCategory> categories) {
        // The title is checked by checkNotCategory before it is stored, which the single-category
        // constructor does not do.
        super(businessDomain, "classified", adId);
        ModelUtil.checkNotCategory(adTitle, "name");
        this.name = adTitle;
        this.categories = categories;
    }

    /** The Category. */
    public String category;

    /** The Items. */
    public List<SchemaObjectWithType> items;

    /** The Marketpalce categories. */
    public List<MarketplaceCategory> categories;

    /** The Ad id. */
    public String adId;

    /** The Insertion id. */
    public String insertionId;

    /** The Content id. */
    public String contentId;
    /** The Region. */
    public String region;

    /** The Location. */
    public Location location;

    /** The Version. */
    public String version;

    /** The Is from draft. */
    public Boolean isFromDraft;

    /** The Status. */
    public String status;

    /** The Last update date. */
    public String lastUpdateDate;

    /** The Unpublication date. */
    public String unpublicationDate;

    /** The Publication date. */
    public String publicationDate;

    /**
     * The url to images related to the product or service.
     */
    public List<String> images;

    /** The Delivery. */
    public Boolean hasDelivery;

    /**
     * The currency code.
     */
    public String currency;

    /** The Price. */
    public Double price;

    /** The Is photo problem. */
    public Integer is_photo_problem;

    /** The Ad type. */
    public AdType adType;

    /** The Tags. */
    public List<String> tags ;

    /** The Description. */
    public String description;

    /** The Publisher type. */
    public PublisherType publisherType;

    /** The Publisher. */
    public Publisher publisher;
}
