/*
 * Adds a taxonomy-version value, taken from the injected provider's size, to requests whose
 * Retrofit method carries the RuntimeMarker annotation. All other requests go through unchanged.
 */
package by.zalrezo.core.network.interceptor

import app.markers.RuntimeMarker
import app.markers.Sized
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.Invocation

class TaxonomyInterceptor(
    private val taxonomyVersionProvider: Sized
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val annotation = findTaxonomyAnnotation(request)

        if (annotation == null) {
            return chain.proceed(request)
        }

        val newRequest = addTaxonomyHeader(request.newBuilder(), request).build()
        return chain.proceed(newRequest)
    }

    /**
     * Returns null when the request has no Invocation tag, so requests not built by Retrofit are
     * never changed.
     */
    private fun findTaxonomyAnnotation(request: Request): RuntimeMarker? {
        val invocation = request.tag(Invocation::class.java)
        val method = invocation?.method()
        return method?.getAnnotation(RuntimeMarker::class.java)
    }

    private fun addTaxonomyHeader(builder: Request.Builder, request: Request): Request.Builder {
        val segmentationHeader = request.header("X-Segmentation")

        // If X-Segmentation is present, the value is appended to it after a semicolon and the URL
        // is left alone, e.g. "a=1" with size 3 becomes "a=1;taxonomy-version=3".
        return if (segmentationHeader != null) {
            val segmentationValues = segmentationHeader + ";" + getTaxonomyParam()
            builder.header("X-Segmentation", segmentationValues)
        } else {
            // Without that header, the same value is added as a query parameter after any existing
            // ones.
            val url = request.url.newBuilder()
                .addQueryParameter("taxonomy-version", taxonomyVersionProvider.size().toString())
                .build()

            builder.url(url)
        }
    }

    private fun getTaxonomyParam(): String {
        return "taxonomy-version=${taxonomyVersionProvider.size()}"
    }

    companion object
}
