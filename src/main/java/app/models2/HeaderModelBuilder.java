/*
 * Declares chainable setters that give a header model its checkbox item, its checkbox listener and
 * a text-based id.
 */
package app.models2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pellemex.PelleMexItem;

public interface HeaderModelBuilder {
    HeaderModelBuilder setHeader(@NonNull PelleMexItem.Checkbox item);

    HeaderModelBuilder setFooter(@NonNull CheckboxModel.CheckboxListener listener);

    HeaderModelBuilder idFromText(@Nullable CharSequence key);
}
