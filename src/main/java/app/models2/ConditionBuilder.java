package app.models2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pellemex.PelleMexItem;

/**
 * Builder view of the generated condition (chips) model: the attribute setters ConditionModel
 * implements.
 */
public interface ConditionBuilder {
  ConditionBuilder idFromSequence(@Nullable CharSequence key);

  ConditionBuilder chips(@NonNull PelleMexItem.Condition chips);

  ConditionBuilder listener(@NonNull ChipsConditionModel.ChipsListener listener);
}
