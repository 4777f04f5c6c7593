/*
 * Compound view that shows an icon, a title and a count, each taken from XML attributes. The
 * constructor inflates the layout and finds the three text views before reading the CounterViewEx
 * styleable, because the values are written straight into those views. After construction only the
 * count can be changed, through setCount.
 */
package se.alvotia.belarus.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joanzapata.iconify.widget.IconTextView;

import se.alvotia.belarus.R;

public class CounterViewEx extends LinearLayout {
    private IconTextView mIconView;
    private TextView mTitleView;
    private TextView mCountView;

    public CounterViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView(context);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CounterViewEx,
                0, 0);
        try {
            // The indexes are positions in the styleable array. An absent attribute gives null,
            // and that view then keeps whatever text the layout gave it.
            String icon = a.getString(0);
            String title = a.getString(2);
            String count = a.getString(1);
            if (icon != null)
                mIconView.setText(icon);
            if (title != null)
                mTitleView.setText(title);
            if (count != null)
                mCountView.setText(count);
        } finally {
            // Recycled in finally, so the TypedArray is released even when a setText call throws.
            a.recycle();
        }
    }

    private void inflateView(Context context) {
        LayoutInflater inflater =
                (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.section_counter, this, true);
        initComponents(view);
    }

    private void initComponents(View view) {
        mIconView = (IconTextView) view.findViewById(R.id.icon);
        mTitleView = (TextView) view.findViewById(R.id.title);
        mCountView = (TextView) view.findViewById(R.id.count);
    }

    /**
     * Writes the number as decimal text: 42 becomes "42", and -3 becomes "-3".
     */
    public void setCount(int count) {
        mCountView.setText(String.valueOf(count));
    }
}
