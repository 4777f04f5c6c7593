package com.oblera.shared.events.schema.objects;

import androidx.annotation.NonNull;

/**
 * Representation of an Experiment.
 */
@SuppressWarnings("unused")
public class Experiment extends BaseContent {

    /**
     * The experiment variant.
     */
    public String variant;
    /**
     * The experiment layer.
     */
    public String layer;

    /**
     * Instantiates a new Experiment.
     *
     * @param businessDomain the business domain
     * @param id         the id
     * @param variant    the experiment variant
     */
    public Experiment(@NonNull String businessDomain, @NonNull String id, @NonNull String variant) {
        // The layer is optional and left null.
        super(businessDomain, "experiment", id);
        this.variant = variant;
    }

}
