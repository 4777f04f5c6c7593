package app.markdown.factories;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

import io.noties.markwon.core.spans.SoftBreakSpan;

/**
 * Factory for soft breaks.<br>
 *              The {@link RenderProps} are not read, thus configuration
 *              of this instance is done directly on applied spans
 *
 */

public class SoftBreakFactory implements SpanFactory {

    @Nullable
    @Override
    public Object getSpans(@NonNull MarkwonConfiguration visitor, @NonNull RenderProps renderProps) {
        // A new span per call; neither the theme nor the render properties are used.
        return new SoftBreakSpan();
    }
}
