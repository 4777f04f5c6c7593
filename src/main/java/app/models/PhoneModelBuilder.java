/*
 * Chainable setters for the phone model: listener, phone and single-key id, each returning the
 * builder so calls can be strung together.
 */
package app.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import settings.contact.form.FormItem;

public interface PhoneModelBuilder {
    PhoneModelBuilder listener(@NonNull PhoneModel_.PhoneListener listener);

    PhoneModelBuilder phone(@NonNull FormItem.Phone value);

    PhoneModelBuilder id(@Nullable CharSequence key);
}
