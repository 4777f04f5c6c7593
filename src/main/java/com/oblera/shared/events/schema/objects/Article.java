package com.oblera.shared.events.schema.objects;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Representation of an article schema/payload object.
 */
@SuppressWarnings("unused")
public class Article extends BaseContent {

    /**
     * The Category.
     */
    public String category;
    /**
     * The Tags.
     */
    public List<String> tags;
    /**
     * The Access level.
     */
    public AccessLevel accessLevel;
    /**
     * The Article schema.
     */
    public String articleSchema;
    /**
     * The Article.
     */
    public VersionedArticle article;

    /**
     * Instantiates a new Article with category.
     *
     * @param businessDomain the business domain
     * @param articleId      the article id
     * @param category       the category
     * @param title          the title
     */
    public Article(@NonNull String businessDomain, @NonNull String articleId, @NonNull String category, @NonNull String title) {
        // Only category and name are set; tags, article and articleSchema stay null.
        super(businessDomain, "article", articleId);
        this.category = category;
        this.name = title;
    }

    /**
     * Instantiates a new Article with tags.
     *
     * @param businessDomain the business domain
     * @param articleId      the article id
     * @param tags           the tags
     * @param title          the title
     */
    public Article(@NonNull String businessDomain, @NonNull String articleId, @NonNull List<String> tags, @NonNull String title) {
        // Tags are kept by reference, so later changes to the caller's list show up in this
        // object.
        super(businessDomain, "article", articleId);
        this.tags = tags;
        this.name = title;
    }

    /**
     * Instantiates a new Article with a versioned article.
     *
     * @param businessDomain the business domain
     * @param articleId      the article id
     * @param article        the versioned article
     * @param schemaUrl      the schema url
     */
    public Article(@NonNull String businessDomain, @NonNull String articleId, @NonNull VersionedArticle article, @NonNull String schemaUrl) {
        // This form sets no name; the title lives in the versioned article instead.
        super(businessDomain, "article", articleId);
        this.article = article;
        this.articleSchema = schemaUrl;
    }
    // Enums

    /**
     * The interface Versioned article.
     */
    public interface VersionedArticle {
        /**
         * The type Article version.
         */
        public class ArticleVersion {
            /**
             * The Sequence no.
             */
            public Integer sequenceNo;

            /**
             * Instantiates a new Article version.
             *
             * @param seqNo the seq no
             */
            public ArticleVersion(@NonNull Integer seqNo) {
                // The sequence number is stored as given; nothing enforces ordering or positivity.
                this.sequenceNo = seqNo;
            }
        }

        /**
         * The enum State.
         */
        public enum State {
            /**
             * Lower-case constant names are kept because the enum name itself is the written value
             * here, with no c_2 override.
             */
            done,
            draft,
            published
        }

        /**
         * The type Changes.
         */
        public class Changes {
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
             * The First published.
             */
            public Integer firstPublished;
            /**
             * The Deleted.
             */
            public Integer deleted;
        }

        /**
         * The type Characteristics.
         */
        public class Characteristics {
            /**
             * The Hotness.
             */
            public Integer hotness;
            /**
             * The Lifetime.
             */
            public Integer lifetime;

            /**
             * Instantiates a new Characteristics.
             *
             * @param hotness  the hotness
             * @param lifetime the lifetime
             */
            public Characteristics(@NonNull Integer hotness, @NonNull Integer lifetime) {
                // Both values are boxed Integers marked NonNull, but the constructor does not
                // check them.
                this.hotness = hotness;
                this.lifetime = lifetime;
            }
        }

        /**
         * The type Promotion content.
         */
        public class PromotionContent {
            /**
             * The Decription.
             */
                    public Text decription;
            /**
             * The Image asset.
             */
                    public ImageAsset imageAsset;
            /**
             * The Title.
             */
                    public Text title;
        }

        /**
         * The type Section.
         */
        public class Section {
            /**
             * The Enabled.
             */
            public Boolean enabled;
            /**
             * The Id.
             */
            public String id;
            /**
             * The Title.
             */
            public String title;
        }

        /**
         * The type Source.
         */
        public class Source {
            /**
             * The Authors.
             */
                    public List<String> authors;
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
         * The type Story.
         */
        public class Story {
            /**
             * The Updated.
             */
            public Integer updated;
            /**
             * The Description.
             */
            public String description;
            /**
             * The Enabled.
             */
            public Boolean enabled;
            /**
             * The Id.
             */
            public String id;
            /**
             * The Title.
             */
            public String title;
        }

        /**
         * The type Tag.
         */
        public class Tag {
            /**
             * The Id.
             */
            public String id;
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
         * The type Contact.
         */
        public class Contact {
            /**
             * The Type.
             */
            public String type;
            /**
             * The Value.
             */
            public String value;
        }

        /**
         * The type Image asset.
         */
        public class ImageAsset {

            /**
             * The Id.
             */
            public String id;
            /**
             * The Size.
             */
            public Size size;
        }

        /**
         * The type Size.
         */
        public class Size {
            /**
             * The Height.
             */
            public Integer height;
            /**
             * The Width.
             */
            public Integer width;

            /**
             * Instantiates a new Size.
             *
             * @param height the height
             * @param width  the width
             */
            public Size(@NonNull Integer height, @NonNull Integer width) {
                // The height comes first in the argument list, then the width; swapping the
                // arguments swaps the fields silently.
                this.height = height;
                this.width = width;
            }
        }

        /**
         * The enum Component type.
         */
        public enum ComponentType {
            /**
             * The constant names double as written values, so renaming either changes the output.
             */
            list,
            text,
        }

        /**
         * The type Component.
         */
        public abstract class Component {
            /**
             * The Type.
             */
            public ComponentType type;
        }

        /**
         * The type Text component.
         */
        public class TextComponent extends Component {
            /**
             * The Subtype.
             */
            public String subtype;
            /**
             * The Source type.
             */
            public String sourceType;
            /**
             * The Text.
             */
            public Text text;

            /**
             * Instantiates a new Text component.
             */
            public TextComponent() {
                // Each component subclass fixes its own type in the constructor; callers should
                // not reassign it.
                this.type = ComponentType.text;
            }
        }

        /**
         * The type Text.
         */
        public class Text {
            /**
             * The Value.
             */
            public String value;
            /**
             * The Markup.
             */
            public List<Markup> markup;
        }

        /**
         * The type Markup.
         */
        public class Markup {
            /**
             * The Symbol.
             */
            public String symbol;
            /**
             * The Offset.
             */
            public Integer offset;
            /**
             * The Length.
             */
            public Integer length;

            /**
             * The Type.
             */
            public String type;
            /**
             * The End offset.
             */
            public Integer endOffset;
            /**
             * The Uri.
             */
            public String uri;

            /**
             * Instantiates a new Markup.
             *
             * @param offsetEnd the offset end
             * @param length    the length
             * @param offset    the offset
             */
            public Markup(@NonNull Integer offsetEnd, @NonNull Integer length, @NonNull Integer offset) {
                // The argument order is end offset, length, offset, which differs from the field
                // order; all three are stored without checking that offset + length equals the end
                // offset.
                this.endOffset = offsetEnd;
                this.length = length;
                this.offset = offset;
            }
        }
}

    /**
     * The enum Access level.
     */
    public enum AccessLevel {
    /**
     * Free access level.
     */
    Free,
    /**
     * Paid access level.
     */
    Paid}
}
