/*
 * Gives Markwon one new BlockQuoteSpan per call, styled only by the configuration's theme; the
 * render properties are not read, so every block quote looks the same.
 */
package app.markdown.factories;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

import io.noties.markwon.core.spans.BlockQuoteSpan;

/**
 * Factory for block quotes.
 */
public class BlockQuoteFactory implements SpanFactory {

    @Nullable
    @Override
    public Object getSpans(@NonNull MarkwonConfiguration visitor, @NonNull RenderProps renderProps) {

        return new BlockQuoteSpan(
                visitor.theme()
        );
    }
}
