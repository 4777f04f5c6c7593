package app.markdown.factories;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.core.CoreProps;
import io.noties.markwon.core.spans.LinkSpan;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

/**
 * Factory for links.<br>
 * This class will take into account the property
 * {@link CoreProps#LINK_DESTINATION} of {@link RenderProps}.
 *
 * @see LinkSpan
 * @see MarkwonConfiguration#linkResolver()
 */


public class LinkFactory implements SpanFactory {

    @Nullable
    @Override
    public Object getSpans(@NonNull MarkwonConfiguration visitor, @NonNull RenderProps renderProps) {

        // The destination comes from LINK_DESTINATION. The configured link resolver goes into the
        // span, so it decides how a tapped link is handled.
        return new LinkSpan(
                visitor.theme(),
                CoreProps.LINK_DESTINATION.require(renderProps),
                visitor.linkResolver()
        );
    }
}
