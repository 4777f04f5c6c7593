package com.oblera.domain.messaging.ui.location.model;

abstract class $AutoValue_LocationAutocomplete extends LocationAutocomplete {

    private final CharSequence placeId;

    private final CharSequence address;

    private final CharSequence city;

    /**
     * All three values are required; a null one fails fast with a NullPointerException naming the
     * field.
     */
    $AutoValue_LocationAutocomplete(final CharSequence placeId, final CharSequence address, final CharSequence city) {
        if (placeId == null) {
            throw new NullPointerException("Null placeId");
        }
        this.placeId = placeId;
        if (address == null) {
            throw new NullPointerException("Null address");
        }
        this.address = address;
        if (city == null) {
            throw new NullPointerException("Null city");
        }
        this.city = city;
    }

    @Override
    public CharSequence getPlaceId() {
        return placeId;
    }

    @Override
    public CharSequence getAddress() {
        return address;
    }

    @Override
    public CharSequence getCity() {
        return city;
    }

    @Override
    public String toString() {
        return "LocationAutocomplete{"
                + "placeId=" + placeId + ", "
                + "address=" + address + ", "
                + "city=" + city
                + "}";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LocationAutocomplete) {
            final LocationAutocomplete that = (LocationAutocomplete) o;
            return (this.placeId.equals(that.getPlaceId()))
                    && (this.address.equals(that.getAddress()))
                    && (this.city.equals(that.getCity()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= placeId.hashCode();
        h$ *= 1000003;
        h$ ^= address.hashCode();
        h$ *= 1000003;
        h$ ^= city.hashCode();
        return h$;
    }

    /**
     * Setters refuse null; build() names every property that was never set.
     */
    static final class Builder extends LocationAutocomplete.Builder {
        private CharSequence placeId;
        private CharSequence address;
        private CharSequence city;

        Builder() {
        }

        @Override
        public LocationAutocomplete.Builder setPlaceId(final CharSequence placeId) {
            if (placeId == null) {
                throw new NullPointerException("Null placeId");
            }
            this.placeId = placeId;
            return this;
        }

        @Override
        public LocationAutocomplete.Builder setAddress(final CharSequence address) {
            if (address == null) {
                throw new NullPointerException("Null address");
            }
            this.address = address;
            return this;
        }

        @Override
        public LocationAutocomplete.Builder setCity(final CharSequence city) {
            if (city == null) {
                throw new NullPointerException("Null city");
            }
            this.city = city;
            return this;
        }

        @Override
        public LocationAutocomplete build() {
            if (this.placeId == null || this.address == null || this.city == null) {
                final StringBuilder missing = new StringBuilder();
                if (this.placeId == null) {
                    missing.append(" placeId");
                }
                if (this.address == null) {
                    missing.append(" address");
                }
                if (this.city == null) {
                    missing.append(" city");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_LocationAutocomplete(this.placeId, this.address, this.city);
        }
    }
}
