/*
 * One phone check paired with the error string resource reported when it fails.
 */
package se.alvotia.belarus.component.phone.validator

interface ValidationMethod {

    fun validate(phoneNum: String): Boolean

    val errorStringRes: Int
}
