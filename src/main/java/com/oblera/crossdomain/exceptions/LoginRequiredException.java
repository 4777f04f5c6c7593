/*
 * Checked exception carrying no message or cause.
 */
package com.oblera.crossdomain.exceptions;

public class LoginRequiredException extends Exception {

}
