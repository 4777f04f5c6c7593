/*
 * Declares chainable setters for a call-and-chat model: an id from a text key, the button data and
 * the click listener, each returning the builder.
 */
package adview.models;

import androidx.annotation.Nullable;

public interface AVCallAndChatModelBuilder {
    AVCallAndChatModelBuilder idText(@Nullable java.lang.CharSequence key);

    AVCallAndChatModelBuilder setData(@androidx.annotation.NonNull
    CallAndChatButtonModel.CallAndChatData data);

    AVCallAndChatModelBuilder setListener(@androidx.annotation.NonNull
    CallAndChatButtonModel.CallAndChatListener listener);
}
