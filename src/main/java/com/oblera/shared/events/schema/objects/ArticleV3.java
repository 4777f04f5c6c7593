package com.oblera.shared.events.schema.objects;

import androidx.annotation.NonNull;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Representation of ArticleV3.
 */
@SuppressWarnings("unused")
public class ArticleV3  extends SchemaObjectWithoutType implements Article.VersionedArticle {

    /**
     * Instantiates a new ArticleV3.
     *
     * @param schemaVersion the schema version
     */
    public ArticleV3(@NonNull String schemaVersion) {
        // Only the schema version is required; every other field may stay null.
        this.schemaVersion = schemaVersion;
    }

    /**
     * The type Color.
     */
    public static class Color {
        /**
         * The Blue.
         */
        public Integer blue;
        /**
         * The Green.
         */
        public Integer green;
        /**
         * The Red.
         */
        public Integer red;
    }

    /**
     * The type Category.
     */
    public static class Category {
        /**
         * The Color.
         */
        public Color color;
        /**
         * The Enabled.
         */
        public Boolean enabled;
        /**
         * The Is public.
         */
        @SerializedName("public")
        public Boolean isPublic;
        /**
         * The Order.
         */
        public Integer order;
        /**
         * The Title.
         */
        public String title;
    }

    /**
     * The type Changes.
     */
    public static class Changes {
        /**
         * The Created.
         */
        public Integer created;
        /**
         * The Updated.
         */
        public Integer updated;
        /**
         * The Published.
         */
        public Integer published;
        /**
         * The Deleted.
         */
        public Integer deleted;
    }

    /**
     * The type Author.
     */
    public static class Author {
        /**
         * The Contact.
         */
        public List<Article.VersionedArticle.Contact> contact;
        /**
         * The Decription.
         */
        public String decription;
        /**
         * The Id.
         */
        public String id;
        /**
         * The Image.
         */
        public String image;
        /**
         * The Title.
         */
        public String title;
    }

    /**
     * The type Meta.
     */
    public static class Meta {
        /**
         * The Hotness.
         */
        public Integer hotness;

        /**
         * Instantiates a new Meta.
         *
         * @param hotness  the hotness
         * @param lifetime the lifetime
         */
        public Meta(@NonNull Integer hotness, @NonNull Integer lifetime) {
            // Lifetime is declared after the constructor but assigned here like hotness.
            this.hotness = hotness;
            this.lifetime = lifetime;
        }

        /**
         * The Lifetime.
         */
        public Integer lifetime;
    }

    /**
     * The type Component.
     */
    public static class Component {
        /**
         * The Type.
         */
        public ComponentType type;
    }

    /**
     * The type Source.
     */
    public static class Source {
        /**
         * The Authors.
         */
                public List<Author> authors;
        /**
         * The Id.
         */
                public String id;
        /**
         * The Reference.
         */
                public String reference;
        /**
         * The Title.
         */
                public String title;
        /**
         * The Type.
         */
                public String type;
    }

    /**
     * The Category.
     */
    public Category category;
    /**
     * The Tags.
     */
    public List<Tag> tags;
    /**
     * The Authors.
     */
    public List<Author> authors;
    /**
     * The Source.
     */
    public Source source;

    /**
     * The Title.
     */
    public String title;

    /**
     * The Story.
     */
    public Story story;

    /**
     * The Version.
     */
    public ArticleVersion version;
    /**
     * The Changes.
     */
    public Changes changes;
    /**
     * The Components.
     */
    public List<Component> components;
    /**
     * The Meta.
     */
    public Meta meta;


    /**
     * The enum Component type.
     */
    public enum ComponentType {
        /**
         * Article component type.
         */
        article,
        /**
         * Breakpoint component type.
         */
        breakpoint,
        /**
         * Image component type.
         */
        image,
        /**
         * Deprecated integration component type.
         */
        @SerializedName("deprecated-integration")
        deprecatedIntegration,
        /**
         * Deprecated internal comment component type.
         */
        @SerializedName("deprecated-internal-comment")
        deprecatedInternalComment,
        /**
         * Deprecated markup component type.
         */
        @SerializedName("deprecated-markup")
        deprecatedMarkup,
        /**
         * Fact component type.
         */
        fact,
        /**
         * Gmap component type.
         */
        gmap,
        /**
         * Grade component type.
         */
        grade,
        /**
         * Subheading component type.
         */
        subheading,
        /**
         * Table component type.
         */
        table,
        /**
         * Text component type.
         */
        text,
        /**
         * Url component type.
         */
        url,
        /**
         * Video component type.
         */
        video}

    /**
     * The id.
     */
    public String id;
    /**
     * The Schema version.
     */
    public String schemaVersion;
    /**
     * The Schema type.
     */
    public String schemaType;
    /**
     * The Additional properties.
     */
    public SchemaObjectWithType additionalProperties;
}
