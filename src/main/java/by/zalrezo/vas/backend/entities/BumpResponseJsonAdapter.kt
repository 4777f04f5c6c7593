package by.zalrezo.vas.backend.entities

import bf0.l0_2
import java.lang.reflect.Constructor
import kc0.h_2
import kc0.m_2
import kc0.s_2
import kc0.v_2
import kc0.y_2
import lc0.c_2

class BumpResponseJsonAdapter(moshi: v_2) : h_2<BumpResponse>() {
  private val options: m_2.a_2 = m_2.a_2.a("meta", "products", "ad_id", "ad_info")

  private val metaAdapter: h_2<Meta> = moshi.f(Meta::class.java, l0_2.b(), "meta")

  /**
   * Built for List<Bump> as a parameterized type, so elements decode as Bump rather than as raw
   * maps.
   */
  private val listOfBumpAdapter: h_2<List<Bump>> =
      moshi.f(y_2.k(List::class.java, Bump::class.java), l0_2.b(), "bumps")

  private val longAdapter: h_2<Long> = moshi.f(Long::class.java, l0_2.b(), "adID")

  private val adInfoAdapter: h_2<AdInfo> = moshi.f(AdInfo::class.java, l0_2.b(), "adInfo")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BumpResponse").append(')') }

  @Volatile
  private var constructorRef: Constructor<BumpResponse>? = null

  override fun fromJson(reader: m_2): BumpResponse {
    var meta: Meta? = null
    var bumps: List<Bump>? = null
    var adID: Long = 0L
    var adInfo: AdInfo? = null
    var mask0 = -1
    reader.d()
    while (reader.h()) {
      when (reader.M(options)) {
        -1 -> {
          reader.W()
          reader.X()
        }
        0 -> {
          // An explicit JSON null is rejected here rather than replaced by the default; only an
          // absent key gets the default.
          meta = metaAdapter.fromJson(reader) ?: throw c_2.u("meta", "meta", reader)
          mask0 = mask0 and (1).inv()
        }
        1 -> {
          bumps = listOfBumpAdapter.fromJson(reader) ?: throw c_2.u("bumps", "products",
              reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          // adID starts at 0 only as a placeholder; when the key is absent, bit 2 stays set and
          // the constructor applies the default.
          adID = longAdapter.fromJson(reader) ?: throw c_2.u("adID", "ad_id", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          adInfo = adInfoAdapter.fromJson(reader) ?: throw c_2.u("adInfo", "ad_info", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
      }
    }
    reader.f()
    // 0xfffffff0 is -1 with the four low bits cleared, meaning all four keys were read.
    if (mask0 == 0xfffffff0.toInt()) {
      // Non-reflection instantiation
      @Suppress("UNCHECKED_CAST")
      return BumpResponse(
        meta = meta as Meta,
        bumps = bumps as List<Bump>,
        adID = adID,
        adInfo = adInfo as AdInfo
      )
    } else {
      // Reached when any key was missing; the constructor is cached in a volatile field, so a race
      // only repeats the lookup.
      val localConstructor: Constructor<BumpResponse> = this.constructorRef ?:
          BumpResponse::class.java.getDeclaredConstructor(Meta::class.java,
          List::class.java, Long::class.javaPrimitiveType, AdInfo::class.java,
          Int::class.javaPrimitiveType, c_2.c).also { this.constructorRef = it }
      return localConstructor.newInstance(
          meta,
          bumps,
          adID,
          adInfo,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: s_2, response: BumpResponse?) {
    if (response == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.n("meta")
    metaAdapter.toJson(writer, response.meta)
    writer.n("products")
    listOfBumpAdapter.toJson(writer, response.bumps)
    writer.n("ad_id")
    longAdapter.toJson(writer, response.adID)
    writer.n("ad_info")
    adInfoAdapter.toJson(writer, response.adInfo)
    writer.g()
  }
}
