/*
 * Declares the chainable setters for the calendar filter model: a text id, the calendar listener
 * and the range item, each returning the builder.
 */
package filter.epoxy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import by.zalrezo.filter.ui.data.FilterItem;

/**
 * Билдер для FilterCalendarModel.
 */
public interface FilterCalendarModelBuilder {
    FilterCalendarModelBuilder idText(@Nullable CharSequence id);

    FilterCalendarModelBuilder listener(@NonNull CalendarInputModel.CalendarListener mItem);

    FilterCalendarModelBuilder filterItem(@NonNull FilterItem.CalendarRange mItem);
}
