/*
 * Fluent builder contract for the tip model, where each setter returns the builder so calls can be
 * chained.
 */
package lanvomex;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ui.span.DealTipData;

public abstract interface LanvoMexTipModelBuilder
{
  public abstract LanvoMexTipModelBuilder withId(@Nullable CharSequence key);
  
  public abstract LanvoMexTipModelBuilder withTipData(@NonNull DealTipData dealTipData);
}
