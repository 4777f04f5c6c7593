/*
 * Connects MessageViewHolder's view fields and click handlers. bind looks up each required child
 * view by id in the source, casts it to the field's type and stores it on the target. It attaches
 * listeners to the text and trash views that forward to the holder's handler methods. unbind nulls
 * the stored fields again.
 */
package se.alvotia.belarus.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import se.alvotia.belarus.R;

public class MessageViewHolder$$ViewBinder<T extends MessageViewHolder> implements ButterKnife.ViewBinder<T> {

    public MessageViewHolder$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // If the id is missing from the layout, the description string names the field and methods
        // that needed it in the failure.
        View view = (View) finder.findRequiredView(source, R.id.text, "field \'messageTextView\', method \'onContenctClick\', and method \'onContentLongClick\'");
        target.messageTextView = (TextView) finder.castView(view, R.id.text, "field \'messageTextView\'");
        // The debouncing listener filters rapid repeat clicks, so a quick double tap reaches
        // onContenctClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onContenctClick(v);
            }
        });
        // The holder's return value is passed straight back, so the holder decides whether the
        // long press is consumed.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.onContentLongClick(v);
            }
        });
        // The same local view variable is reused for each lookup; every cast uses the id it was
        // found by.
        view = (View) finder.findRequiredView(source, R.id.published_date, "field \'publishedDateView\'");
        target.publishedDateView = (TextView) finder.castView(view, R.id.published_date, "field \'publishedDateView\'");
        view = (View) finder.findRequiredView(source, R.id.error_container, "field \'errorContainerView\'");
        target.errorContainerView = (LinearLayout) finder.castView(view, R.id.error_container, "field \'errorContainerView\'");
        view = (View) finder.findRequiredView(source, R.id.error, "field \'errorTextView\'");
        target.errorTextView = (TextView) finder.castView(view, R.id.error, "field \'errorTextView\'");
        view = (View) finder.findRequiredView(source, R.id.image_avatar, "field \'imageAvatar\'");
        target.imageAvatar = (ImageView) finder.castView(view, R.id.image_avatar, "field \'imageAvatar\'");
        // The trash view is needed only for its listener, so no field is stored for it.
        view = (View) finder.findRequiredView(source, R.id.trash, "method \'onTrashClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onTrashClick(v);
            }
        });
    }

    /**
     * Only fields are cleared; listeners set in bind stay on the views and still reference the
     * target.
     */
    public void unbind(T target) {
        target.messageTextView = null;
        target.publishedDateView = null;
        target.errorContainerView = null;
        target.errorTextView = null;
        target.imageAvatar = null;
    }
}
