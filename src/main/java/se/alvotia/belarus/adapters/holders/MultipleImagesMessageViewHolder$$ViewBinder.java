/*
 * Connects MultipleImagesMessageViewHolder's view fields and click handlers. bind finds each
 * required view by id in the source, casts it and stores it on the target, including the
 * RecyclerView that holds the image strip. It attaches forwarding listeners to the text view, for
 * click and long click, and to the trash view, for click. unbind clears the stored fields; this
 * holder has no avatar field.
 */
package se.alvotia.belarus.adapters.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import se.alvotia.belarus.R;

public class MultipleImagesMessageViewHolder$$ViewBinder<T extends MultipleImagesMessageViewHolder> implements ButterKnife.ViewBinder<T> {

    public MultipleImagesMessageViewHolder$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Looked up first so the holder's constructor can configure the strip after binding.
        View view = (View) finder.findRequiredView(source, R.id.images_recycler, "field \'recyclerView\'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.images_recycler, "field \'recyclerView\'");
        view = (View) finder.findRequiredView(source, R.id.text, "field \'messageTextView\', method \'onContenctClick\', and method \'onContentLongClick\'");
        target.messageTextView = (TextView) finder.castView(view, R.id.text, "field \'messageTextView\'");
        // The debouncing listener filters rapid repeat taps before onContenctClick is reached.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onContenctClick(v);
            }
        });
        // The handler's boolean decides whether the long press is consumed.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                return target.onContentLongClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.published_date, "field \'publishedDateView\'");
        target.publishedDateView = (TextView) finder.castView(view, R.id.published_date, "field \'publishedDateView\'");
        view = (View) finder.findRequiredView(source, R.id.error_container, "field \'errorContainerView\'");
        target.errorContainerView = (LinearLayout) finder.castView(view, R.id.error_container, "field \'errorContainerView\'");
        view = (View) finder.findRequiredView(source, R.id.error, "field \'errorTextView\'");
        target.errorTextView = (TextView) finder.castView(view, R.id.error, "field \'errorTextView\'");
        // Trash is wired only for clicks and is not stored on the target.
        view = (View) finder.findRequiredView(source, R.id.trash, "method \'onTrashClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onTrashClick(v);
            }
        });
    }

    /**
     * Listeners attached in bind are not removed here; they keep pointing at the target.
     */
    public void unbind(T target) {
        target.recyclerView = null;
        target.messageTextView = null;
        target.publishedDateView = null;
        target.errorContainerView = null;
        target.errorTextView = null;
    }
}
