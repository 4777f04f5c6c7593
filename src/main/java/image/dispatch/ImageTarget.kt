/*
 * Marks ImageCallbacks implementations as targets that a ResultDispatcher delivers to.
 */
package image.dispatch

import image.target.ImageCallbacks

internal interface ImageTarget : ImageCallbacks
