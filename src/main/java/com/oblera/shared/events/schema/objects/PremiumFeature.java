package com.oblera.shared.events.schema.objects;

/**
 * Object of type “PremiumFeature“: A paid feature of an ad or account.
 */
@SuppressWarnings("unused")
public class PremiumFeature extends SchemaObjectWithType {
}
