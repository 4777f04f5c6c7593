package com.oblera.shared.events.schema.objects;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Representation of ArticleV5.
 */
@SuppressWarnings("unused")
public class ArticleV5  extends SchemaObjectWithoutType implements Article.VersionedArticle {

    /**
     * Instantiates a new ArticleV5.
     *
     * @param schemaVersion the schema version
     */
    public ArticleV5(@NonNull String schemaVersion) {
        // Only the schema version is required; the remaining fields stay null until set.
        this.schemaVersion = schemaVersion;
    }

    /**
     * The type Heading.
     */
    public static class Heading {
        /**
         * The Block type.
         */
        public BlockType blockType = BlockType.heading;
    }

    /**
     * The enum Block type.
     */
    public enum BlockType {
        /**
         * Heading sets blockType to this single constant by default.
         */
        heading
    }

    /**
     * The field for the description is spelled "decription", and that spelling is the name that
     * gets written.
     */
    public static class Author {
        /**
         * The Contacts.
         */
        public List<Article.VersionedArticle.Contact> contacts;
        /**
         * The Description.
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
     * The Version.
     */
    public Article.VersionedArticle.ArticleVersion version;
    /**
     * The State.
     */
    public Article.VersionedArticle.State state;
    /**
     * The Section.
     */
    public Article.VersionedArticle.Section section;
    /**
     * The Source.
     */
    public Article.VersionedArticle.Source source;
    /**
     * The Title.
     */
    public Article.VersionedArticle.Text title;
    /**
     * The Characteristics.
     */
    public Article.VersionedArticle.Characteristics characteristics;
    /**
     * The Changes.
     */
    public Article.VersionedArticle.Changes changes;
    /**
     * The Authors.
     */
    public List<Author> authors;
    /**
     * The Components.
     */
    public List<Article.VersionedArticle.TextComponent> components;
    /**
     * The Promotion content.
     */
    public Article.VersionedArticle.PromotionContent promotionContent;


    /**
     * The Story.
     */
    public Article.VersionedArticle.Story story;
    /**
     * The Tags.
     */
    public List<Article.VersionedArticle.Tag> tags;

    /**
     * The Custom properties.
     */
    public SchemaObjectWithType customProperties;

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
}
