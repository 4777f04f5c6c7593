/*
 * Compound button that shows an icon glyph next to a title, set up from XML attributes. The
 * constructor inflates the layout and keeps its views first, then reads the ButtonWithImageEx
 * styleable and passes each value through the public setters, which code can also call later. The
 * setters that take a string or a drawable leave the current content unchanged when given null.
 * setTitleBold can only turn bold on.
 */
package se.alvotia.belarus.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joanzapata.iconify.widget.IconTextView;

import se.alvotia.belarus.R;

public class ButtonWithImageEx extends LinearLayout {

    private View view;
    private IconTextView mIcon;
    private TextView title;

    public ButtonWithImageEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView(context);
        // The numeric indexes below are positions in the styleable array, so changing the
        // attribute entries in the resource changes which value each read returns.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ButtonWithImageEx,
                0, 0);

        try {
            String titletext = a.getString(3);
            String icontext = a.getString(1);
            // Missing colors fall back to green_peas for the icon and black for the title. A
            // missing string or drawable comes back as null and is skipped by its setter.
            Integer iconColor = a.getColor(2,
                    context.getResources().getColor(R.color.green_peas));
            Drawable background = a.getDrawable(0);
            Integer textColor = a.getColor(4,
                    context.getResources().getColor(R.color.black));
            Boolean isTitleBold = a.getBoolean(5, false);
            setTextColor(textColor);
            setIcon(icontext);
            setIconColor(iconColor);
            setButtonBackground(background);
            setTitle(titletext);
            setTitleBold(isTitleBold);
        } finally {
            // Recycled in finally, so the TypedArray is released even if a setter throws.
            a.recycle();
        }
    }

    private void inflateView(Context context) {
        LayoutInflater inflater =
                (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.section_button_with_image, this, true);
        initComponents(view);
    }

    private void initComponents(View view) {
        // Because inflate attached the layout to this, the returned view is this layout itself, so
        // setButtonBackground paints the whole button.
        this.view = view;
        mIcon = (IconTextView) view.findViewById(R.id.icon);
        title = (TextView) view.findViewById(R.id.title);
    }

    public void setIcon(String icontext) {
        if (icontext != null)
            mIcon.setText(icontext);
    }

    public void setIconColor(int color) {
        mIcon.setTextColor(color);
    }


    public void setButtonBackground(Drawable background) {
        if(background != null)
            view.setBackgroundDrawable(background);
    }

    public void setTextColor(int color) {
        title.setTextColor(color);
    }

    public void setTitle(String titletext) {
        if (titletext != null)
            title.setText(titletext);
    }

    /**
     * false does not restore a normal typeface; it leaves the current one as it is.
     */
    public void setTitleBold(boolean isBold) {
        if (isBold)
            title.setTypeface(Typeface.DEFAULT_BOLD);
    }
}
