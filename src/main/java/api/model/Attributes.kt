/*
 * Maps one JSON attributes object onto nullable fields by way of Gson name annotations, with a
 * nested Embed under "embed". Any key missing from the JSON leaves its field null. Equality,
 * hashing and text form all cover the same six fields.
 */
package api.model

import com.google.gson.annotations.SerializedName as JsonName

class Attributes {

    @JsonName("name")
    val name: String? = null

    @JsonName("alias")
    val alias: String? = null

    @JsonName("owner")
    val owner: String? = null

    @JsonName("public")
    val `public`: String? = null

    @JsonName("direct")
    val direct: String? = null

    @JsonName("embed")
    val embed: Embed? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Attributes) return false
        return name == other.name &&
                alias == other.alias &&
                owner == other.owner &&
                `public` == other.`public` &&
                direct == other.direct &&
                embed == other.embed
    }

    /**
     * Folds the six hashes in declaration order with multiplier 31. A null field hashes to 0, so
     * an instance with every field null hashes to 0.
     */
    override fun hashCode(): Int {
        return ((((name.hashCode() * 31 + alias.hashCode()) * 31 + owner.hashCode()) * 31
                + `public`.hashCode()) * 31 + direct.hashCode()) * 31 + embed.hashCode()
    }

    override fun toString(): String {
        return "Attributes(name=$name, alias=$alias, owner=$owner, public=${`public`}," +
                " direct=$direct, embed=$embed)"
    }
}
