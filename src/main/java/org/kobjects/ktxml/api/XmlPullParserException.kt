/*
 * A parser error whose message appends the position description, with line and column defaulting
 * to -1.
 */
package org.kobjects.ktxml.api

public class XmlPullParserException (message: String, positionDescription: String, val lineNumber: Int = -1, val columnNumber: Int = -1) : RuntimeException(message + "\nPosition: " + positionDescription)
