/*
 * Response model with no fields of its own; everything it carries comes from ResponseTO.
 */
package se.alvotia.belarus.models.to;

public class CreateAccauntTO extends ResponseTO {
}
