/*
 * Declares chainable setters for a caution model's text resource and text-based id.
 */
package app.models2;

import androidx.annotation.Nullable;

public interface CautionModelBuilder {
    CautionModelBuilder setCautionTextRes(int cautionTextRes);

    CautionModelBuilder idFromText(@Nullable CharSequence id);
}
