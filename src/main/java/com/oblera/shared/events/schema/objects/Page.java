package com.oblera.shared.events.schema.objects;

import androidx.annotation.NonNull;

/**
 * Object of type “Page“: A page of an application or site.
 */
@SuppressWarnings("unused")
public class Page extends BaseContent {

    /**
     * Instantiates a new Page.
     *
     * @param businessDomain the business domain
     * @param type           the type used in the id
     * @param id             the id
     */
    public Page(@NonNull String businessDomain, @NonNull String type, @NonNull String id) {
        super(businessDomain, type, id);
    }

    /** The page type. */
    public String pageType;

    /** The page name. */
    public String pageName;
}
