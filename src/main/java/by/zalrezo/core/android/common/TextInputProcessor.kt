/*
 * Empty abstract base class with no members of its own.
 */
package by.zalrezo.core.android.common

abstract class TextInputProcessor
