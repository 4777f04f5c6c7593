/*
 * Carries a status, optional parsed body, raw error text and throwable.
 */
package app.network

data class HttpResponse<T>(
    val status: Int,
    val body: T?,
    val errorBody: String?,
    val error: Throwable? = null
) {

    companion object {

    }

}
