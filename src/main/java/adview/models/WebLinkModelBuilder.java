/*
 * Declares chainable setters for WebLinkModel: a non-null listener, a text id, and the url and
 * text strings.
 */
package adview.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Builder for {@link WebLinkModel}.
 */
public interface WebLinkModelBuilder {

    WebLinkModelBuilder listener(@NonNull UrlModel.UrlListener listener);

    WebLinkModelBuilder textId(@Nullable CharSequence id);

    WebLinkModelBuilder url(@NonNull String url);

    WebLinkModelBuilder text(@NonNull String text);
}
