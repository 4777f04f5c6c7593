package app.markdown.factories;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.core.CoreProps;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

import io.noties.markwon.core.spans.HeadingSpan;

/**
 * Factory for headings.<br>
 *              This class will take into account the property
 *              {@link CoreProps#HEADING_LEVEL} of {@link RenderProps}.
 *
 * @see HeadingSpan
 * @see CoreProps#HEADING_LEVEL
 */
public class HeadingFactory implements SpanFactory {

    @Nullable
    @Override
    public Object getSpans(@NonNull MarkwonConfiguration visitor, @NonNull RenderProps renderProps) {

        // Unlike the style-only factories, this one also reads HEADING_LEVEL from the render
        // properties and passes it with the theme.
        return new HeadingSpan(
                visitor.theme(),
                CoreProps.HEADING_LEVEL.require(renderProps)
        );
    }
}
