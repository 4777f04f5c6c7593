/*
 * Defines an unchecked exception that carries no message or cause.
 */
package by.zalrezo.filter.exceptions

class TooManySearchesException: RuntimeException()
