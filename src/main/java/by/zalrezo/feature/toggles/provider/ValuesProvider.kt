/*
 * Combines the long, string, boolean and experiment lookups into one provider type.
 */
package by.zalrezo.feature.toggles.provider

interface ValuesProvider : LongValueProvider, StringValueProvider, BooleanValueProvider, ExperimentValueProvider
