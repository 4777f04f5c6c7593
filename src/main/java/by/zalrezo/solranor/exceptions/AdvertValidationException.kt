/*
 * Unchecked exception that carries advert validation details for callers to inspect.
 */
package by.zalrezo.solranor.exceptions

import by.zalrezo.solranor.backend.entity.AdvertValidationDetails

class AdvertValidationException(
    val advertValidationDetails: AdvertValidationDetails,
) : RuntimeException()
