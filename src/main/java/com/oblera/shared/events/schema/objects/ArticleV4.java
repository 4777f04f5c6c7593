package com.oblera.shared.events.schema.objects;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Representation of ArticleV4.
 */
@SuppressWarnings("unused")
public class ArticleV4  extends SchemaObjectWithoutType implements Article.VersionedArticle {

    /**
     * Instantiates a new ArticleV4.
     *
     * @param schemaVersion the schema version
     */
    public ArticleV4(@NonNull String schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    /**
     * The enum List component subtype.
     */
    public enum ListComponentSubtype {
        unordered,
        ordered
    }

    /**
     * The type List component.
     */
    public class ListComponent extends Article.VersionedArticle.Component {
        /**
         * ListComponent is an inner (non-static) class, so it needs an ArticleV4 instance to be
         * created; its type is fixed to list.
         */
        public ListComponent() {
            this.type = ComponentType.list;
        }
        /**
         * The Items.
         */
        public List<Article.VersionedArticle.Text> items;
        /**
         * The Subtype.
         */
        public ListComponentSubtype subtype;
    }


    /**
     * Unlike ArticleV5.Author, this type uses the spelled field "description" and a list named
     * "contacts".
     */
    public static class Originator {
        public String description;
        public String image;
        public String id;
        public String title;
        public List<Article.VersionedArticle.Contact> contacts;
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
    public List<ArticleV4.Originator> authors;
    /**
     * The Components.
     */
    public List<Article.VersionedArticle.Component> components;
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
     * The Custom properties.
     */
    public SchemaObjectWithType customProperties;
}
