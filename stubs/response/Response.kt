// Stand-in for the Mindbox mobile SDK (not served by any registry): the operation response type, under the name the project imports.
package response

/** The answer to a synchronous Mindbox operation (the SDK's operation response, under the name the project's caller imports). */
open class Response {
    override fun toString(): String = "Response()"
}
