package app.markdown.factories;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import markwon.MarkwonConfiguration;
import markwon.RenderProps;
import markwon.SpanFactory;

import spans.BlockQuoteSpan;

/**
 * Factory for block quotes.
 */
public class BlockQuoteFactory implements SpanFactory {

    @Nullable
    @Override
    public Object getSpans(@NonNull MarkwonConfiguration visitor, @NonNull RenderProps renderProps) {

        // A new span on every call, built from the current theme alone.
        return new BlockQuoteSpan(
                visitor.theme()
        );
    }
}
