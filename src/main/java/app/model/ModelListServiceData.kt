/*
 * Paging query for an owner's file list; jwt defaults to null.
 */
package app.model

data class ModelListServiceData(
    val owner: String,
    val offset: Int,
    val limit: Int,
    val jwt: String? = null
)
