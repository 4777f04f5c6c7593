/*
 * Unchecked; thrown when a notification lacks a required id.
 */
package com.oblera.knocker.android.exceptions;

public class NonValidNotificationException extends RuntimeException{
}
