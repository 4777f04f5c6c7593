// Part of the replacement backend (stubs/server, see ReplacementServer): the 3D photo service's model info, which the
// 3D SDK (com.zenvevel.obfuscated, its Retrofit under api.base.url's zenvevel/ path) asks for a model link
// https://3d.model.example/u/{owner}/{id}.
// - GET zenvevel/files/info/{owner}/{id}: {"data": {"id", "attributes": {"name", "owner", "public", "embed": {"code"}}}}
//   for the advert on the listing whose photo_3d parameter is that link: name is the advert's subject, public "1",
//   the embed code an iframe on the link itself; no such advert answers 404.
// - GET zenvevel/users/{user} (the viewer's user, which the app names ZENVEVEL_USER_ID): {"data": {"id", "attributes":
//   {"roles"}}} from zenvevel_users.json; an unknown user answers 404.
package server

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

object ZenvevelRoutes : Routes {

    private const val MODEL_LINK = "https://3d.model.example/u/"

    override fun answer(request: RecordedRequest, data: ServerData): MockResponse? {
        match("zenvevel/users/{user}", request.route)?.let { found ->
            if (request.method != "GET") return null
            val user = data.find("zenvevel_users", found.getValue("user")) ?: return notFound()
            val attributes = JsonObject().apply { add("roles", user.get("roles")) }
            return jsonAnswer(JsonObject().apply { add("data", JsonObject().apply { add("id", user.get("id")); add("attributes", attributes) }) })
        }
        val found = match("zenvevel/files/info/{owner}/{id}", request.route) ?: return null
        if (request.method != "GET") return null
        val owner = found.getValue("owner")
        val id = found.getValue("id")
        val link = "$MODEL_LINK$owner/$id"
        val advert = data.records(ListingRoutes.ADVERTS).firstOrNull { ad ->
            AdViewRoutes.onListing(ad) &&
                ad.getAsJsonArray("ad_parameters")?.any { it.asJsonObject.text("p") == "photo_3d" && it.asJsonObject.text("v") == link } == true
        } ?: return notFound()
        val attributes = JsonObject().apply {
            addProperty("name", advert.text("subject"))
            addProperty("owner", owner)
            addProperty("public", "1")
            add("embed", JsonObject().apply { addProperty("code", "<iframe src=\"$link\"></iframe>") })
        }
        return jsonAnswer(JsonObject().apply {
            add("data", JsonObject().apply { addProperty("id", id); add("attributes", attributes) })
        })
    }
}
