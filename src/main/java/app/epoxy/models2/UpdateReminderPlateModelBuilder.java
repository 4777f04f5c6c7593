/*
 * Chaining contract for the update reminder model: a non-null widget State, a non-null listener
 * and a CharSequence identifier, each setter returning the builder for further calls.
 */
package app.epoxy.models2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.epoxy.models2.UpdateReminderModel.UpdateReminderListener;

import by.zalrezo.mediator.widget.UpdateReminderPlateWidget;

public interface UpdateReminderPlateModelBuilder {
    UpdateReminderPlateModelBuilder state(@NonNull UpdateReminderPlateWidget.State state);

    UpdateReminderPlateModelBuilder listener(@NonNull UpdateReminderListener listener);

    UpdateReminderPlateModelBuilder setIdentifier(@Nullable CharSequence key);
}
