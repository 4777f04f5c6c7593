/*
 * Adds automatically detected links (web addresses, emails and so on, chosen by the Linkify mask)
 * to plain text that Markwon renders. configure registers a LinkifyRenderer with CorePlugin as a
 * text-added listener. For each added text, the renderer runs link detection on a separate
 * SpannableStringBuilder. For each URLSpan found, it builds the span configured for Link nodes and
 * places it on the visitor's builder. AltLinkifyRenderer changes only the detector, by overriding
 * addLinks.
 */
package linkify;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.text.util.Linkify;

import androidx.annotation.NonNull;

import io.noties.markwon.core.CoreProps;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonPlugin;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.SpannableBuilder;
import io.noties.markwon.core.CorePlugin;

import org.commonmark.node.Link;

import androidx.core.text.util.LinkifyCompat;

public class LinkifyPlugin extends AbstractMarkwonPlugin {

    @NonNull
    public static LinkifyPlugin create(int linkifyMask) {
        // The factory method always uses the platform Linkify, because customLinks is false.
        return new LinkifyPlugin(linkifyMask, false);
    }

    public final int linkifyMask;
    public final boolean customLinks;

    public LinkifyPlugin(int linkifyMask, boolean customLinks) {
        this.linkifyMask = linkifyMask;
        this.customLinks = customLinks;
    }

    @Override
    public void configure(@NonNull MarkwonPlugin.Registry builder) {
        builder.require(CorePlugin.class, new MarkwonPlugin.Action<CorePlugin>() {
            @Override
            public void apply(@NonNull CorePlugin node) {
                final LinkifyRenderer renderer;
                // customLinks switches matching from android.text.util.Linkify to LinkifyCompat.
                // The mask is passed to either one unchanged.
                if (customLinks) {
                    renderer = new AltLinkifyRenderer(linkifyMask);
                } else {
                    renderer = new LinkifyRenderer(linkifyMask);
                }
                node.addOnTextAddedListener(renderer);
            }
        });
    }

    public static class AltLinkifyRenderer extends LinkifyRenderer {

        public AltLinkifyRenderer(int linkifyMask) {
            super(linkifyMask);
        }

        @Override
        public boolean addLinks(@NonNull Spannable text, int linkifyMask) {
            return LinkifyCompat.addLinks(text, linkifyMask);
        }
    }

    public static class LinkifyRenderer implements CorePlugin.OnTextAddedListener {

        public final int linkifyMask;

        public LinkifyRenderer(int linkifyMask) {
            this.linkifyMask = linkifyMask;
        }

        @Override
        public void onTextAdded(@NonNull MarkwonVisitor visitor, @NonNull String text, int start) {
            // Without a span factory for Link nodes no link can be rendered, so the text is left
            // without link spans.
            final SpanFactory spanFactory = visitor.configuration().spansFactory().get(Link.class);
            if (spanFactory == null) {
                return;
            }

            final Spannable spannable;

            {
                // Detection runs on a new builder made from the string, so the visitor's own
                // builder is not changed by Linkify; the URLSpans found are only read back from
                // it.
                final SpannableStringBuilder builder = new SpannableStringBuilder(text);

                // addLinks returns false when nothing matched, which ends the method before any
                // span lookup.
                if (addLinks(builder, linkifyMask)) {
                    spannable = builder;
                } else {
                    return;
                }
            }

            final URLSpan[] urlSpans = spannable.getSpans(0, spannable.length(), URLSpan.class);
            if (urlSpans != null && urlSpans.length > 0) {

                final RenderProps props = visitor.renderProps();
                final SpannableBuilder renderer = visitor.builder();

                Object spanBuilder;
                for (URLSpan urlSpan : urlSpans) {
                    // configure link URL
                    CoreProps.LINK_DESTINATION.set(props, urlSpan.getURL());
                    // obtain actual span
                    spanBuilder = spanFactory.getSpans(visitor.configuration(), props);

                    // Span positions in the separate builder start at zero, so start (where this
                    // text sits in the rendered output) is added. For example, text added at 10
                    // with a match at 4 to 20 gets spans at 14 to 30.
                    SpannableBuilder.setSpans(
                            renderer,
                            spanBuilder,
                            start + spannable.getSpanStart(urlSpan),
                            start + spannable.getSpanEnd(urlSpan)
                    );
                }
            }
        }

        /**
         * This is the detection hook that subclasses override; it must return true only when at
         * least one link was added, or onTextAdded skips the text.
         */
        public boolean addLinks(@NonNull Spannable text, int linkifyMask) {
            return Linkify.addLinks(text, linkifyMask);
        }
    }
}
