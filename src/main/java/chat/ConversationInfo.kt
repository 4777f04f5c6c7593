package chat

/**
 * What is needed to open a conversation about an advert with its seller: the advert (id, first
 * image, subject, parent and category, price) and the seller (id, name, avatar).
 */
data class ConversationInfo(
    val adId: Long,
    val adImageUrl: String?,
    val adHeader: String,
    val userId: String,
    val userName: String,
    val userImageUrl: String?,
    val adParentId: Long?,
    val adCategoryId: Long?,
    val adPrice: String?,
    val adRawPriceByn: Long?,
    val adRemunerationType: String?,
) {
    data class AdInfo(
        val id: Long,
        val header: String,
        val imageUrl: String,
    )

    data class UserInfo(
        val id: Long,
        val name: String,
        val imageUrl: String,
    )
}
