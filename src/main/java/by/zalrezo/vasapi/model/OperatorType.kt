/*
 * Fixed set of three operator constants with no JSON names attached.
 */
package by.zalrezo.vasapi.model

enum class OperatorType { LIFE, MTS, A1 }
