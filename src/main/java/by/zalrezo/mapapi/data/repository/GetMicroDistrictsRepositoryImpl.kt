/*
 * Turns a micro-district id into a bounding box. The district list is fetched once from MapApi and
 * then cached. The chosen district's first feature supplies its first coordinate ring, which
 * becomes a polygon. The polygon's extreme longitudes and latitudes form the FilterGeoBox. Each
 * step runs on the IO dispatcher, and a null id, an unknown id, a failed fetch or a ring with
 * fewer than four points all yield null.
 */
package by.zalrezo.mapapi.data.repository

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.mapapi.backend.MapApi
import by.zalrezo.mapapi.backend.entity.MicroDistrict
import com.yandex.mapkit.geometry.Point
import filter.state.FilterGeoBox
import kotlinx.coroutines.withContext
import mapmodel.PolygonData

internal class GetMicroDistrictsRepositoryImpl(
    private val mapApi: MapApi,
    private val dispatchersProvider: DispatcherProvider
) :
    MicroDistrictGeoBoxRepository {

    /**
     * Set only after a successful fetch, so a failed fetch is tried again on the next call.
     */
    private var microDistricts: List<MicroDistrict>? = null

    override suspend fun getMicroDistrictGeoBox(districtId: Int?): FilterGeoBox? {
        return withContext(dispatchersProvider.io) {
            getMicroDistrictPolygon(districtId)?.polygonToBoundingBox()
        }
    }

    private fun PolygonData.Polygon.polygonToBoundingBox(): FilterGeoBox {

        // The list is never empty here, because polygons are only built from four or more points.
        // For example, points (53.9, 27.5) and (53.95, 27.6) give left 27.5, right 27.6, bottom
        // 53.9 and top 53.95.
        val left = points.minBy { it.longitude }.longitude
        val right = points.maxBy { it.longitude }.longitude
        val bottom = points.minBy { it.latitude }.latitude
        val top = points.maxBy { it.latitude }.latitude

        return FilterGeoBox(left, right, bottom, top)
    }

    suspend fun getMicroDistrict(districtId: Int): MicroDistrict? {
        return withContext(dispatchersProvider.io) {
            // A failed fetch gives null, the same result as an id that is not in the list.
            getMicroDistricts().getOrNull()?.firstOrNull { it.id == districtId }
        }
    }

    suspend fun getMicroDistrictPolygon(districtId: Int?): PolygonData.Polygon? {
        return withContext(dispatchersProvider.io) {
            if (districtId == null) return@withContext null
            val microDistrict = getMicroDistrict(districtId)

            val points =
                microDistrict?.coordinates?.features?.firstOrNull()?.geometry?.coordinates?.firstOrNull()

            var pointPolygon: List<Point>? = null
            // Keeps rings of four or more points; a smaller or missing ring leaves the polygon
            // null.
            if (points?.size?.compareTo(4) == 1 || points?.size?.compareTo(4) == 0) {
                pointPolygon = points.map { Point(it[0], it[1]) }.toList()
            }
            return@withContext pointPolygon?.let { PolygonData.Polygon(it) }
        }
    }

    suspend fun getMicroDistricts(): Result<List<MicroDistrict>> =
        withContext(dispatchersProvider.io) {
            microDistricts?.let {
                return@withContext Result.success(it)
            }
            val result = mapApi.getMicroDistricts()
            result.onSuccess {
                microDistricts = it
            }

            result
        }
}
