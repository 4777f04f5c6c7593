package by.zalrezo.re.filter.exceptions

/**
 *
 * We reached the limit of executed search requests
 */
class TooManySearchesException: RuntimeException()
