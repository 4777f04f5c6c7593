package com.oblera.shared.events.schema.objects;

/**
 * Representation of a job schema/payload object
 */
@SuppressWarnings("unused")
public class Job extends SchemaObjectWithType {

        /**
         * The Job title.
         */
        public String jobTitle;

        /**
         * The Sector.
         */
        public String sector;
        /**
         * The Sales type.
         */
        public String salesType;
        /**
         * The Role type.
         */
        public String roleType;
        /**
         * The Benefits.
         */
        public String benefits;
        /**
         * The Experience requirements.
         */
        public String experienceRequirements;
        /**
         * The Industry.
         */
        public String industry;
        /**
         * The Industry subcategory.
         */
        public String industrySubcategory;
        /**
         * The Employment type.
         */
        public String employmentType;
        /**
         * The Salary currency.
         */
        public String salaryCurrency;
        /**
         * The Salary.
         */
        public Double salary;
        /**
         * The Company.
         */
        public String company;
        /**
         * The Occupational category.
         */
        public String occupationalCategory;
        /**
         * The Education level.
         */
        public String educationLevel;
        /**
         * The Experience years.
         */
        public Double experienceYears;
        /**
         * The Management position.
         */
        public Boolean managementPosition;
        /**
         * The Incentives.
         */
        public String incentives;
}
