// Stand-in for the Yandex Mobile Ads SDK (not served by any registry): only the members this project calls. Loads nothing.
package com.yandex.mobile.ads;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class AdRequest {
    private final Map<String, String> parameters;
    private final String contextQuery;
    private final List<String> contextTags;
    private final String age;
    private final String gender;

    private AdRequest(Builder b) {
        parameters = b.parameters; contextQuery = b.contextQuery; contextTags = b.contextTags; age = b.age; gender = b.gender;
    }

    public static Builder builder() { return new Builder(); }

    public Map<String, String> getParameters() { return parameters; }
    public String getContextQuery() { return contextQuery; }
    public List<String> getContextTags() { return contextTags; }
    public String getAge() { return age; }
    public String getGender() { return gender; }

    public static final class Builder {
        private Map<String, String> parameters = Collections.emptyMap();
        private String contextQuery;
        private List<String> contextTags = Collections.emptyList();
        private String age;
        private String gender;

        public Builder withParameters(Map<String, String> p) { parameters = p; return this; }
        public Builder withContextQuery(String q) { contextQuery = q; return this; }
        public Builder withContextTags(List<String> t) { contextTags = t; return this; }
        public Builder withAge(String a) { age = a; return this; }
        public Builder withGender(String g) { gender = g; return this; }
        public AdRequest build() { return new AdRequest(this); }
    }
}
