/*
 * Two-step rating prompt shown as an info bar. It starts at QUESTION_RATE: the positive button
 * moves to RATE and the negative one moves to SUPPORT_RATE. In the second step the positive button
 * opens the store or support page, and the negative button postpones the prompt by saving a future
 * time under "app_rating". Every click first calls hideInfoBar on the presenter, and setType calls
 * showInfoBar after updating the texts, so the presenter must be set before any click or setType
 * call.
 */
package se.alvotia.belarus.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Map;

import se.alvotia.belarus.R;
import se.alvotia.belarus.models.enums.InfoBarType;
import se.alvotia.belarus.presenters.InfoBarPresenter;
import se.alvotia.belarus.utils.PreferencesUtils;

public class SectionInfoBarEx extends SectionEx {

    private TextView mPositiveButton;
    private TextView mNegativeButton;
    /**
     * Starts at QUESTION_RATE, but the texts set in the constructor come from XML attributes
     * rather than setType, so the layout attributes decide what is shown first.
     */
    private InfoBarType mType = InfoBarType.QUESTION_RATE;
    private InfoBarPresenter mPresenter;
    private Long mAdListID;

    public SectionInfoBarEx(Context context, AttributeSet attrs) {
        super(context, attrs);

        // TypedArray indices follow the attribute order of the styleable: 1 is the positive text,
        // 0 the negative text and 2 the title. The buttons must already be found during super(...)
        // for these setters to work.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SectionInfoBarEx, 0, 0);
        try {
            setPositiveButtonText(a.getString(1));
            setNegativeButtonText(a.getString(0));
            setTitleText(a.getString(2));
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void initComponents() {
        super.initComponents();

        mPositiveButton = getView().findViewById(R.id.positive);
        mNegativeButton = getView().findViewById(R.id.negative);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        mPositiveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.hideInfoBar();
                switch (mType) {
                    case QUESTION_RATE:
                        setType(InfoBarType.RATE);
                        break;
                    case RATE:
                        if (mPresenter != null) {
                            // In the RATE step the positive choice stores -1L instead of a
                            // timestamp.
                            PreferencesUtils.saveObjectToSharedPreferences("app_rating", -1L);
                            mPresenter.showGooglePlayPage();
                        }
                        break;
                    case SUPPORT_RATE:
                        if (mPresenter != null) {
                            // Stores the current time plus 90 days in milliseconds before opening
                            // the support page.
                            Calendar calendar = Calendar.getInstance();
                            calendar.add(Calendar.DATE, 90);
                            PreferencesUtils.saveObjectToSharedPreferences("app_rating", calendar.getTimeInMillis());
                            mPresenter.showSupportPage(mContext.getString(R.string.support_rate_title));
                        }
                        break;
                        default:
                            break;
                }
            }
        });

        mNegativeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.hideInfoBar();
                // QUESTION_RATE moves on to SUPPORT_RATE. RATE, SUPPORT_RATE and any other type
                // store the current time plus 30 days.
                switch (mType) {
                    case QUESTION_RATE:
                        setType(InfoBarType.SUPPORT_RATE);
                        break;
                    case RATE:
                    default:
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.DATE, 30);
                        PreferencesUtils.saveObjectToSharedPreferences("app_rating", calendar.getTimeInMillis());
                        break;
                }
            }
        });
    }

    public void setPresenter(InfoBarPresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Changes the texts for the three known types, and any other type keeps the current texts.
     * Either way the bar is shown again through the presenter.
     */
    public void setType(InfoBarType type) {
        mType = type;
        switch (mType) {
            case RATE:
                setPositiveButtonText(mContext.getString(R.string.button_good));
                setNegativeButtonText(mContext.getString(R.string.button_no_thanks));
                setTitleText(mContext.getString(R.string.info_bar_rate_app));
                break;
            case QUESTION_RATE:
                setPositiveButtonText(mContext.getString(R.string.button_yes));
                setNegativeButtonText(mContext.getString(R.string.button_no));
                setTitleText(mContext.getString(R.string.info_bar_like_app));
                break;
            case SUPPORT_RATE:
                setPositiveButtonText(mContext.getString(R.string.button_good));
                setNegativeButtonText(mContext.getString(R.string.button_no_thanks));
                setTitleText(mContext.getString(R.string.info_bar_write_to_support));
                break;
            default:
                break;
        }
        mPresenter.showInfoBar();
    }

    public void setPositiveButtonText(String text) {
        mPositiveButton.setText(text);
    }

    public void setNegativeButtonText(String text) {
        mNegativeButton.setText(text);
    }

    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    public void setAdListID(Long adListID) {
        mAdListID = adListID;
    }

    public Long getAdListID() {
        return mAdListID;
    }

    @Override
    public Map<String, Object> getValues() {
        return null;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.section_info_bar;
    }

}
