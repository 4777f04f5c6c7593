package com.oblera.shared.events.schema.objects;

import androidx.annotation.Nullable;

import com.oblera.shared.events.util.ModelUtil;

/**
 * Representation of an Application for events.
 */
@SuppressWarnings("unused")
public class Application extends BaseContent {

    /**
     * Instantiates a new Applications with type specified.
     *
     * @param businessDomain the business domain
     * @param id         the id of the application
     * @param versionCode the version code
     */
    public Application(@Nullable String businessDomain, String id, String versionCode) {
        // A null domain falls back to "oblera"; any other value must pass checkaz09DashDot
        // before it reaches the base constructor.
        super( businessDomain ==null? "oblera": ModelUtil.checkaz09DashDot(businessDomain, "businessDomain"), "application", id);
        // The version code is stored as given, with no check.
        this.version = versionCode;
    }

    /**
     * The version of the application.
     */
    public String version;

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Only id and version are printed; the domain and type are left out.
        return "Application{" +
                "id='" + id + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}
