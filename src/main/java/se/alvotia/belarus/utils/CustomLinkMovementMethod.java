package se.alvotia.belarus.utils;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import se.alvotia.belarus.models.SCallback;

/**
 * Link handling of the older texts with in-app links (Controller.initTextWithRefs, MVeltaLioFragment):
 * a tapped link is not opened as a URL; its href (an AppLink name, which Controller.getModuleTypeByAppLink
 * turns into a module) goes to the link-click callback. One shared instance: the last callback set wins.
 */
public class CustomLinkMovementMethod extends LinkMovementMethod {

    private static CustomLinkMovementMethod instance;

    private SCallback linkClickCallback;

    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new CustomLinkMovementMethod();
        }
        return instance;
    }

    public void setLinkClickCallback(SCallback linkClickCallback) {
        this.linkClickCallback = linkClickCallback;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int offset = layout.getOffsetForHorizontal(line, x);
            URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
            if (links.length > 0) {
                if (linkClickCallback != null) {
                    linkClickCallback.run(links[0].getURL());
                }
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
