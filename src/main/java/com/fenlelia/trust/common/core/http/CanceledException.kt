package com.fenlelia.trust.common.core.http

import java.io.IOException

/**
 * Thrown an [IOException] by a the [OkHttp3HttpClient] when a [Call] is canceled.
 */
 class CanceledException : IOException()
