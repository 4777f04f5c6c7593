/*
 * Fluent setter contract for the action row model, covering the text-based id, the action listener
 * and the item; each setter returns the builder.
 */
package ad.action2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.adview.ui.action.entity.AdActionItem;

public interface AdActionModelBuilder {

    AdActionModelBuilder setTitle(@Nullable CharSequence text);

    AdActionModelBuilder setActionListener(@NonNull AdActionView.ActionListener listener);

    AdActionModelBuilder setItem(@NonNull AdActionItem item);
}
