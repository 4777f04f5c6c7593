/*
 * Chooses the span for a Markwon list item from its render properties: bullet items get a
 * BulletListItemSpan at their nesting level, and every other item gets an OrderedListItemSpan
 * whose marker is built from the item number.
 */
package app.markdown.factories;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.core.CoreProps;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

import io.noties.markwon.core.spans.BulletListItemSpan;
import io.noties.markwon.core.spans.OrderedListItemSpan;

/**
 * Factory for list items. Takes into account {@link CoreProps#LIST_ITEM_TYPE},
 *              {@link CoreProps#ORDERED_LIST_ITEM_NUMBER} and {@link CoreProps#BULLET_LIST_ITEM_LEVEL}
 *
 */

public class ListItemFactory implements SpanFactory {

    @Nullable
    @Override
    public Object getSpans(@NonNull MarkwonConfiguration visitor, @NonNull RenderProps renderProps) {

        final Object span;

        // require fails when the property is missing, so LIST_ITEM_TYPE must be set before this
        // runs; any type other than BULLET falls to the ordered branch.
        if (CoreProps.ListItemType.BULLET
                == CoreProps.LIST_ITEM_TYPE.require(renderProps)) {
            span = new BulletListItemSpan(
                    visitor.theme(),
                    CoreProps.BULLET_LIST_ITEM_LEVEL.require(renderProps)
            );
        } else {

            // the number is followed by a dot and a non-breaking space
            final String marker = String.valueOf(CoreProps.ORDERED_LIST_ITEM_NUMBER.require(renderProps)) + ".\u00a0";
            // Example: item number 3 gives the marker "3." followed by a non-breaking space.
            span = new OrderedListItemSpan(
                    visitor.theme(),
                    marker
            );
        }

        return span;
    }
}
