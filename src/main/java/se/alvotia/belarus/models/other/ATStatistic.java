/*
 * Holds one analytics hit's values, assembled through the nested Builder. Builder setters skip
 * null input, so a later null call keeps the earlier value. Fixed fields hold the level, page,
 * account and tree data. Page-level variables collect in xt_multc under AtStatisticsPCV keys, and
 * caller-defined pairs collect in xt_page. build copies both maps into a new instance, so changes
 * made to the builder afterwards do not reach objects already built.
 */
package se.alvotia.belarus.models.other;

import com.at.ATParams;

import java.util.Hashtable;

import se.alvotia.belarus.models.enums.AdType;
import se.alvotia.belarus.models.enums.AtStatisticsAT;
import se.alvotia.belarus.models.enums.AtStatisticsL2;
import se.alvotia.belarus.models.enums.AtStatisticsPCV;
import se.alvotia.belarus.models.enums.AtStatisticsPT;

public class ATStatistic {

    private static final String MTCL = "mtcl";
    private static final String NPG = "npg";
    private static final String P_TYPE = "pagetype";
    private static final String IMPLICATION_DEGREE = "di";

    private AtStatisticsL2 level2;
    private String pageName;
    private Long npg;
    private String mtcl;
    private int implicationDegree;
    private Long accountID;
    private AtStatisticsAT accountType;
    private String customTreeStructure;
    /**
     * xt_multc is keyed by AtStatisticsPCV values, and xt_page holds free key/value pairs from
     * setPageCustomVariable.
     */
    private Hashtable<String, String> xt_multc = new Hashtable<>();
    private Hashtable<String, String> xt_page = new Hashtable<>();

    private ATStatistic(Builder builder) {
        this.level2 = builder.level2;
        this.pageName = builder.pageName;
        this.implicationDegree = builder.implicationDegree;
        this.accountID = builder.accountID;
        this.accountType = builder.accountType;
        this.mtcl = builder.mtcl;
        this.npg = builder.npg;
        this.customTreeStructure = builder.customTreeStructure;
        // The maps are copied, not shared, so reusing the builder after build leaves this instance
        // unchanged.
        this.xt_multc = new Hashtable<>(builder.xt_multc);
        this.xt_page = new Hashtable<>(builder.xt_page);
    }

    /**
     * Null values are skipped, and any other value is stored as its string form, for example a
     * Long 42 becomes "42".
     */
    private void putValue(ATParams at, String key, Object value) {
        if (value != null) {
            at.put(key, String.valueOf(value));
        }
    }

    public void sendTag() {
    }

    public static void sendActionClick(String eventName, ATParams.clicType clickType) {
    }

    public static void sendActionClick(ATParams.clicType clickType, String... args) {
    }


    /**
     * Every setter returns the same builder for chaining. Null input is ignored rather than
     * clearing a field, so a value, once set, can only be replaced.
     */
    public static class Builder {

        private AtStatisticsL2 level2;
        private String pageName;
        private Long npg;
        private String mtcl;
        private int implicationDegree;
        private Long accountID;
        private AtStatisticsAT accountType;
        private String customTreeStructure;
        private Hashtable<String, String> xt_multc = new Hashtable<>();
        private Hashtable<String, String> xt_page = new Hashtable<>();

        public Builder setAccountID(Long id) {
            if (id != null)
                this.accountID = id;
            return this;
        }

        /**
         * true maps to PRO and false to PRIVATE, while null leaves the account type as it was.
         */
        public Builder setAccountType(Boolean isPro) {
            if (isPro != null)
                this.accountType = isPro ? AtStatisticsAT.PRO : AtStatisticsAT.PRIVATE;
            return this;
        }

        public Builder setLevel2(AtStatisticsL2 level2) {
            if (level2 != null)
                this.level2 = level2;
            return this;
        }

        public Builder setMTCL(String value) {
            if (value != null) {
                this.mtcl = value;
            }
            return this;
        }

        public Builder setNPG(Long value) {
            if (value != null)
                this.npg = value;
            return this;
        }

        public Builder setCustomTreeStructure(String value) {
            // An empty string is ignored as well as null.
            if (value != null && value.length() > 0)
                this.customTreeStructure = value;
            return this;
        }

        public Builder setPageName(String name) {
            if (name != null)
                this.pageName = name;
            return this;
        }

        /**
         * The degree is a primitive with no check, and it stays 0 if never set.
         */
        public Builder setImplicationDegree(int degree) {
            this.implicationDegree = degree;
            return this;
        }

        public Builder setSearchTerm(String searchTerm) {
            // The null check matters because Hashtable throws a NullPointerException on a null
            // value.
            if (searchTerm != null)
                this.xt_multc.put(AtStatisticsPCV.SEARCHED_TERM.getValue(), searchTerm);
            return this;
        }

        public Builder setMainCategory(String category) {
            if (category != null)
                this.xt_multc.put(AtStatisticsPCV.MAIN_CATEGORY.getValue(), category);
            return this;
        }

        /**
         * The enum's string value is stored, so the map holds only strings.
         */
        public Builder setAdSource(Boolean isPro){
            if (isPro != null)
            this.xt_multc.put(
                    AtStatisticsPCV.AD_SUORCE.getValue(),
                    isPro ? AtStatisticsAT.PRO.getValue() : AtStatisticsAT.PRIVATE.getValue());
            return this;
        }

        public Builder setPageType(AtStatisticsPT pt) {
            if (pt != null)
                this.xt_multc.put(AtStatisticsPCV.PAGE_TYPE.getValue(), pt.getValue());
            return this;
        }

        public Builder setAdID(Long adId) {
            if (adId != null)
                this.xt_multc.put(AtStatisticsPCV.AD_ID.getValue(), String.valueOf(adId));
            return this;
        }

        /**
         * A Long is turned into a string, for example 1000L gives "1000". Any other non-null type
         * is cast to String, so an Integer would throw ClassCastException.
         */
        public Builder setCategory(Object category) {
            if (category != null)
                this.xt_multc.put(
                        AtStatisticsPCV.CATEGORY.getValue(),
                        category instanceof Long ? String.valueOf(category) : (String) category);
            return this;
        }

        public Builder setAdType(AdType type) {
            if (type != null)
                // AdType has no XiTi id of its own (getXitiID is given nowhere): its type letter is sent.
                this.xt_multc.put(AtStatisticsPCV.AD_TYPE.getValue(), type.getType());
            return this;
        }

        public Builder setResultSearch(Boolean isZeroResultSearch) {
            // Only true adds "1", and false or null add nothing and do not remove an earlier "1".
            if (isZeroResultSearch != null && isZeroResultSearch)
                this.xt_multc.put(AtStatisticsPCV.ZERO_RESULT_SEARCH.getValue(), "1");
            return this;
        }

        public Builder setAdTitle(String adTitle) {
            if (adTitle != null)
                this.xt_multc.put(AtStatisticsPCV.AD_TITLE.getValue(), adTitle);
            return this;
        }

        /**
         * This follows the same rule as setCategory: a Long is stringified and anything else must
         * already be a String.
         */
        public Builder setRegion(Object region) {
            if (region != null)
                this.xt_multc.put(AtStatisticsPCV.REGION.getValue(), region instanceof Long ? String.valueOf(region) : (String) region);
            return this;
        }

        public Builder setVerticals(String vertical) {
            if (vertical != null)
                this.xt_multc.put(AtStatisticsPCV.VERTICALS.getValue(), vertical);
            return this;
        }

        public Builder setPageCustomVariable(String key, String value) {
            // Both parts must be non-null, and a repeated key overwrites the earlier value.
            if (key != null && value != null)
                this.xt_page.put(key, value);
            return this;
        }

        /**
         * build can be called more than once, and each call returns an instance with its own
         * copies of the maps.
         */
        public ATStatistic build() {
            return new ATStatistic(this);
        }

    }
}
