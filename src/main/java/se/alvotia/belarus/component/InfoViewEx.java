/*
 * A composite info panel that inflates a fixed layout into this LinearLayout. The layout holds a
 * top title, an image, a bottom title and two image buttons. The constructor fills these children
 * from XML attributes. After that, the public setters let callers change each child's text, icon,
 * colors, background, visibility and click listener. Titles are always shown as HTML through
 * Html.fromHtml. The child fields are assigned only during inflation, so every setter depends on
 * the constructor having run inflateView first.
 */
package se.alvotia.belarus.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import se.alvotia.belarus.R;
import se.alvotia.belarus.app.MApplication;

public class InfoViewEx extends LinearLayout {

    private TextView topTitle;
    private TextView bottomTitle;
    private ButtonWithImageEx button1;
    private ButtonWithImageEx button2;
    private ImageView image;

    public InfoViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation has to come before the attributes are read, because the code below writes into
        // the child fields that inflation assigns; swapping the order would leave those fields
        // null.
        inflateView(context);

        // Values are read by position in the styleable array, so each literal index below must
        // match where that attribute sits in the declared attribute order.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.InfoViewEx,
                0, 0);

        try {
            String mTopTitle = a.getString(
                    12
            );
            String mBottomTitle = a.getString(
                    11
            );
            Drawable mImage = a.getDrawable(
                    10
            );
            String mButton1Title = a.getString(
                    3
            );
            String mButton2Title = a.getString(
                    8
            );
            String mButton1Icon = a.getString(
                    1
            );
            // The color lookups fall back to application resource colors when the attribute is
            // absent, so these Integers are never null.
            Integer mButton1IconColor = a.getColor(
                    2,
                    context.getResources().getColor(R.color.green_peas)
            );
            Drawable mButton1Background = a.getDrawable(
                    0
            );
            Integer mButton1TextColor = a.getColor(
                    4,
                    context.getResources().getColor(R.color.black)
            );
            String mButton2Icon = a.getString(
                    6
            );
            Integer mButton2IconColor = a.getColor(
                    7,
                    context.getResources().getColor(R.color.green_peas)
            );
            Drawable mButton2Background = a.getDrawable(
                    5
            );
            Integer mButton2TextColor = a.getColor(
                    9,
                    context.getResources().getColor(R.color.black)
            );

            // A missing title attribute leaves whatever text the inflated layout already shows.
            if (mTopTitle != null) {
                topTitle.setText(Html.fromHtml(mTopTitle));
            }
            if (mBottomTitle != null) {
                bottomTitle.setText(Html.fromHtml(mBottomTitle));
            }

            // This runs even without an image attribute; a null drawable then clears the
            // ImageView.
            image.setImageDrawable(mImage);
            // Text colors are applied to both buttons even when a button stays hidden because it
            // has no title.
            button1.setTextColor(mButton1TextColor);
            button2.setTextColor(mButton2TextColor);

            // A button is made visible only for a non-empty title. With no title, the button keeps
            // the visibility from the layout, and its icon, icon color and background attributes
            // are ignored.
            if (mButton1Title != null && mButton1Title.length() > 0) {
                button1.setVisibility(VISIBLE);

                button1.setTitle(mButton1Title);
                button1.setIcon(mButton1Icon);
                button1.setIconColor(mButton1IconColor);
                button1.setButtonBackground(mButton1Background);
            }

            if (mButton2Title != null && mButton2Title.length() > 0) {
                button2.setVisibility(VISIBLE);

                button2.setTitle(mButton2Title);
                button2.setIcon(mButton2Icon);
                button2.setIconColor(mButton2IconColor);
                button2.setButtonBackground(mButton2Background);
            }

        } finally {
            // Recycling in finally hands the TypedArray back even if one of the reads above
            // throws.
            a.recycle();
        }
    }

    /**
     * Because attachToRoot is true, the layout's children become children of this view, and the
     * returned view is this view itself, so lookups on it find those children.
     */
    private View inflateView(Context context) {
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.section_info_view,
                this, true);

        initComponents(view);

        return view;
    }

    private void initComponents(View view) {
        topTitle = (TextView) view.findViewById(R.id.top_title);
        bottomTitle = (TextView) view.findViewById(R.id.bottom_title);
        button1 = (ButtonWithImageEx) view.findViewById(R.id.button1);
        button2 = (ButtonWithImageEx) view.findViewById(R.id.button2);
        image = (ImageView) view.findViewById(R.id.image);
    }

    /* BUTTON 1 */
    public void setButton_1_OnClickListener(View.OnClickListener onClickListener) {
        button1.setOnClickListener(onClickListener);
    }

    /* BUTTON 2 */
    public void setButton_2_OnClickListener(View.OnClickListener onClickListener) {
        button2.setOnClickListener(onClickListener);
    }

    /**
     * GONE is used instead of INVISIBLE, so a hidden button also gives up its space in the layout.
     */
    public void setButton_1_Visible(boolean mVisible) {
        button1.setVisibility(mVisible ? View.VISIBLE : View.GONE);
    }

    /* BUTTON 2 */
    public void setButton_2_Visible(boolean mVisible) {
        button2.setVisibility(mVisible ? View.VISIBLE : View.GONE);
    }

    /* BUTTON 1 */
    public void setButton_1_Text(int textResource){
        // The resource is resolved through the application singleton rather than the view's own
        // context.
        button1.setTitle(MApplication.getInstance().getString(textResource));
    }

    /* BUTTON 2 */
    public void setButton_2_Text(int textResource){
        button2.setTitle(MApplication.getInstance().getString(textResource));
    }

    /* BUTTON 1 */
    public void setButton_1_Icon(String icon) {
        button1.setIcon(icon);
    }

    /* BUTTON 2 */
    public void setButton_2_Icon(String icon) {
        button2.setIcon(icon);
    }

    /* BUTTON 1 */
    public void setButton_1_IconColor(int color) {
        button1.setIconColor(color);
    }

    /* BUTTON 2 */
    public void setButton_2_IconColor(int color) {
        button2.setIconColor(color);
    }

    /* BUTTON 1 */
    public void setButton_1_Background(int drawableResource) {
        // Resources.getDrawable(int) resolves the drawable without a theme.
        button1.setButtonBackground(MApplication.getInstance().getResources().getDrawable(drawableResource));
    }

    /* BUTTON 2 */
    public void setButton_2_Background(int drawableResource) {
        button2.setButtonBackground(MApplication.getInstance().getResources().getDrawable(drawableResource));
    }

    public void setTopIcon(int resource) {
        image.setImageResource(resource);
    }

    public void setTopTitle(int textResource) {
        // The string goes through Html.fromHtml, just like the attribute titles in the
        // constructor.
        topTitle.setText(Html.fromHtml(MApplication.getInstance().getString(textResource)));
    }

    public void setBottomTitle(int textResource) {
        bottomTitle.setText(Html.fromHtml(MApplication.getInstance().getString(textResource)));
    }
}
