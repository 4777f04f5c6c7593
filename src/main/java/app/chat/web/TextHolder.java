package app.chat.web;

/**
 * Allows to hold some value externally
 * and change it from the same object
 * within all its references.
 */
public class TextHolder {
    /**
     * Mutable value shared by reference, so every holder of this object sees a change.
     */
    public String value;

    public TextHolder(String value) {
        this.value = value;
    }
}
