/*
 * Edits a price through three toggle buttons (price, free, all) that act as one choice of
 * remuneration type, plus rouble "from" and "to" fields. Kopeck fields appear when the
 * "is_slice_price" preference is set. In SEARCH mode the "to" field, the all button and a
 * cheap-at-the-top checkbox keyed "sp" also appear. setSectionValue stashes its data in mData
 * until setParameter supplies the price IDs; setParameter picks a default button and then replays
 * the stash, so the two calls may come in either order. getSectionValue turns the chosen button
 * and field texts into a map, while input filters and PriceTextWatcher keep rouble text as grouped
 * digits.
 */
package se.alvotia.belarus.component;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.HashMap;
import java.util.Set;
import java.util.regex.Pattern;

import se.alvotia.belarus.R;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.models.enums.AdActionType;
import se.alvotia.belarus.models.other.SectionData;
import se.alvotia.belarus.models.other.SectionParameter;
import se.alvotia.belarus.utils.AnimationUtil;
import se.alvotia.belarus.utils.Constants;
import se.alvotia.belarus.utils.Controller;
import se.alvotia.belarus.utils.PreferencesUtils;

public class SectionPriceEx extends SectionParameterEx {
    /**
     * Length caps for the rouble field when sliced pricing is on, and for each kopeck field.
     * Without slicing the rouble cap is 14 characters.
     */
    private static final int MAX_PRICE_RUB_SYMBOLS_COUNT = 9;
    private static final int MAX_PRICE_KOP_SYMBOLS_COUNT = 2;

    private String mPriceStartID;
    private String mPriceEndID;
    private LinearLayout mPriceFromLayout;
    private LinearLayout mPriceToLayout;
    private LinearLayout mPriceKopFromLayout;
    private LinearLayout mPriceKopToLayout;

    private EditText mPriceRubFromEditText;
    private EditText mPriceRubToEditText;
    private EditText mPriceKopFromEditText;
    private EditText mPriceKopToEditText;

    private TextView mPriceFromTextView;
    private TextView mPriceToTextView;

    private ToggleButton mPriceToggleButton;
    private ToggleButton mFreeToggleButton;
    private ToggleButton mAllToggleButton;
    private AdActionType mAdActionType;
    private SectionCheckBoxEx mCheapAtTheTopCheckBox;
    /**
     * Read once in the constructor. It decides whether prices are split into a rouble part and a
     * four-character kopeck part when they are read and written.
     */
    private final boolean mIsSlicedPrice;
    /**
     * Matches text whose first character is anything but 0, followed only by digits. An empty
     * string or one starting with 0 fails.
     */
    private Pattern pattern = Pattern.compile("[^0]\\d*");
    /**
     * Holds data passed to setSectionValue before the price IDs are known. setParameter replays
     * it, and the apply branch sets it back to null.
     */
    private SectionData mData;


    public SectionPriceEx(Context context, AdActionType adActionType) {
        super(context);
        // Read before setFilters because the rouble length cap depends on it. The field views that
        // setFilters uses must already be set when super returns.
        mIsSlicedPrice = PreferencesUtils.getBooleanFromSharedPreferences("is_slice_price");
        mAdActionType = adActionType;
        setFilters();
    }

    private void setFilters() {
        InputFilter rangeFilter = new InputFilter(){
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The filter judges the text as it would look after the edit, built from dest with
                // the edit applied.
                StringBuilder sourceStringBuilder = new StringBuilder(dest);

                // An insert puts source at dstart. A replacement swaps the range for source, so the
                // whole replacement is judged on the text with it.
                if (dstart == dend) {
                    sourceStringBuilder.insert(dstart, source);
                } else if (dstart < dend) {
                    sourceStringBuilder.replace(dstart, dend, source.subSequence(start, end).toString());
                }
                // Group separators added by the watcher are stripped first. So "1 234" plus a
                // typed 5 is judged as "12345" and passes, while a 0 typed in front of "5" gives
                // "05" and is refused by returning an empty string.
                String s = sourceStringBuilder.toString().replaceAll(" ", "");
                // Returning source keeps the typed text. For a pure deletion source is empty, so
                // the fallback "" equals the deletion itself, and deletions go through even when
                // the remaining text no longer matches.
                if(pattern.matcher(s).matches())
                    return source.toString();
                else
                    // A refused replacement keeps the replaced text, so it cannot leave a leading zero.
                    return dstart < dend && start < end ? dest.subSequence(dstart, dend) : "";
            }
        };
        // TextView runs these filters on setText too, so text written by updatePrice or
        // setSectionValue is held to the same rules. The length cap counts the separator spaces.
        mPriceRubFromEditText.setFilters(new InputFilter[] {
                rangeFilter,
                new InputFilter.LengthFilter(mIsSlicedPrice ? MAX_PRICE_RUB_SYMBOLS_COUNT : 14)
        });
        mPriceRubToEditText.setFilters(new InputFilter[] {
                rangeFilter,
                new InputFilter.LengthFilter(mIsSlicedPrice ? MAX_PRICE_RUB_SYMBOLS_COUNT : 14)
        });
        // Kopeck fields get only a two-character cap, with no digit pattern.
        mPriceKopFromEditText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(MAX_PRICE_KOP_SYMBOLS_COUNT)
        });
        mPriceKopToEditText.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(MAX_PRICE_KOP_SYMBOLS_COUNT)
        });
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        mPriceFromLayout = (LinearLayout) findViewById(R.id.price_from);
        mPriceToLayout = (LinearLayout) findViewById(R.id.price_to);
        // The from and to layouts reuse the same child IDs, so each child is looked up inside its
        // own parent. A lookup from the section root would return the first match for both.
        mPriceKopFromLayout = (LinearLayout) mPriceFromLayout.findViewById(R.id.price_kop_layout);
        mPriceKopToLayout = (LinearLayout) mPriceToLayout.findViewById(R.id.price_kop_layout);
        mPriceRubFromEditText = (EditText) mPriceFromLayout.findViewById(R.id.price_rub);
        mPriceRubToEditText = (EditText) mPriceToLayout.findViewById(R.id.price_rub);

        mPriceKopFromEditText = (EditText) mPriceFromLayout.findViewById(R.id.price_kop);
        mPriceKopToEditText = (EditText) mPriceToLayout.findViewById(R.id.price_kop);

        mPriceFromTextView = (TextView) mPriceFromLayout.findViewById(R.id.title);
        mPriceToTextView = (TextView) mPriceToLayout.findViewById(R.id.title);
        mPriceToggleButton = (ToggleButton) findViewById(R.id.price_button);
        mFreeToggleButton = (ToggleButton) findViewById(R.id.free_button);
        mAllToggleButton = (ToggleButton) findViewById(R.id.all_button);
        mCheapAtTheTopCheckBox = (SectionCheckBoxEx) findViewById(R.id.cheap_at_the_top);
        // item types: 1 = rub from, 2 = rub to, 11 = kop from, 22 = kop to
        mPriceRubFromEditText.setTag(R.id.item_type, Integer.valueOf(1));
        mPriceRubToEditText.setTag(R.id.item_type, Integer.valueOf(2));
        mPriceKopFromEditText.setTag(R.id.item_type, Integer.valueOf(11));
        mPriceKopToEditText.setTag(R.id.item_type, Integer.valueOf(22));
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // One shared listener serves both rouble fields; the kopeck fields keep default focus
        // handling.
        OnFocusChangeListener onFocusChangeListener = new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                onFocusChanged((EditText) view, hasFocus);
            }
        };
        mPriceRubFromEditText.setOnFocusChangeListener(onFocusChangeListener);
        mPriceRubToEditText.setOnFocusChangeListener(onFocusChangeListener);
        mPriceToggleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setPriceButtonChecked();
            }
        });
        mFreeToggleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setFreeButtonChecked();
            }
        });
        mAllToggleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setAllButtonChecked();
            }
        });
        addTextChangedListener();
    }

    @Override
    public void setParameter(SectionParameter parameter) {
        // When both IDs are null the parameter holds a single value, which then lives under the
        // section's own ID.
        mPriceStartID = parameter.getParameterStartID();
        mPriceEndID = parameter.getParameterEndID();
        if(mPriceStartID == null && mPriceEndID == null)
            mPriceStartID = mSectionID;
        if(parameter.getName() != null) {
            // The name holds the price and free button labels separated by ";". It needs at least
            // two parts, or reading index 1 throws.
            String[] btnNames = parameter.getName().split(";");
            mPriceToggleButton.setTextOn(btnNames[0]);
            mPriceToggleButton.setTextOff(btnNames[0]);
            mFreeToggleButton.setTextOn(btnNames[1]);
            mFreeToggleButton.setTextOff(btnNames[1]);
            // A default button is picked only when none is checked yet: all in SEARCH mode, price
            // otherwise. An existing choice is kept.
            if(!mAllToggleButton.isChecked() && !mFreeToggleButton.isChecked() && !mPriceToggleButton.isChecked()) {
                if(mAdActionType.equals(AdActionType.SEARCH)) setAllButtonChecked();
                else setPriceButtonChecked();
            } else {
                mAllToggleButton.setChecked(mAllToggleButton.isChecked());
                mPriceToggleButton.setChecked(mPriceToggleButton.isChecked());
                mFreeToggleButton.setChecked(mFreeToggleButton.isChecked());
            }
            // In SEARCH mode the labels read "<price label> <from>" and "<price label> <to>". The
            // checkbox gets its title and the "sp" ID, which getSectionValue and setSectionValue
            // use as its key.
            if(mAdActionType.equals(AdActionType.SEARCH)) {
                mPriceRubFromEditText.setHint(btnNames[0] + " " + MApplication.getInstance().getResources().getString(R.string.from));
                mPriceRubToEditText.setHint(btnNames[0] + " " + MApplication.getInstance().getResources().getString(R.string.to));
                mPriceFromTextView.setText(btnNames[0] + " " + MApplication.getInstance().getResources().getString(R.string.from));
                mPriceToTextView.setText(btnNames[0] + " " + MApplication.getInstance().getResources().getString(R.string.to));
                mAllToggleButton.setVisibility(View.VISIBLE);
                mCheapAtTheTopCheckBox.setTitleText(MApplication.getInstance().getString(R.string.title_cheap_at_the_top));
                mCheapAtTheTopCheckBox.setSectionID("sp");
            } else {
                mPriceFromTextView.setText(btnNames[0]);
                mPriceRubFromEditText.setHint(btnNames[0]);
                // Kopeck layouts are shown only outside SEARCH mode and only with sliced pricing.
                if(mIsSlicedPrice) {
                    mPriceKopFromLayout.setVisibility(View.VISIBLE);
                    mPriceKopToLayout.setVisibility(View.VISIBLE);
                }
            }
            // Replays data stashed by an earlier setSectionValue; once an ID is set, the data is
            // applied to the views and mData is cleared. This runs only when the parameter has a
            // name, and a null mData changes nothing.
            setSectionValue(mData);
        }
    }

    private void setPriceButtonChecked() {
        setButtonChecked(Constants.REMUNERATION_TYPE_PRICE);
    }

    private void setFreeButtonChecked() {
        setButtonChecked(Constants.REMUNERATION_TYPE_FREE);
    }

    private void setAllButtonChecked() {
        setButtonChecked(Constants.REMUNERATION_TYPE_ALL);
    }

    /**
     * Keeps the three buttons exclusive and sets visibility to match. PRICE in SEARCH shows from,
     * to and the checkbox; FREE hides all three; ALL in SEARCH hides both price rows but keeps the
     * checkbox. Outside SEARCH only the from row can appear.
     */
    private void setButtonChecked(Long remuneration) {
        mPriceToggleButton.setChecked(remuneration.equals(Constants.REMUNERATION_TYPE_PRICE));
        mFreeToggleButton.setChecked(remuneration.equals(Constants.REMUNERATION_TYPE_FREE));
        mAllToggleButton.setChecked(remuneration.equals(Constants.REMUNERATION_TYPE_ALL));
        mPriceFromLayout.setVisibility(remuneration.equals(Constants.REMUNERATION_TYPE_PRICE) ? View.VISIBLE : View.GONE);
        mPriceToLayout.setVisibility(mAdActionType.equals(AdActionType.SEARCH) && remuneration.equals(Constants.REMUNERATION_TYPE_PRICE) ? View.VISIBLE : View.GONE);
        mCheapAtTheTopCheckBox.setVisibility(mAdActionType.equals(AdActionType.SEARCH) && !remuneration.equals(Constants.REMUNERATION_TYPE_FREE) ? View.VISIBLE : View.GONE);
    }

    @Override
    public SectionData getSectionValue() {
        HashMap<String, Object> values = new HashMap<>(2);
        Long remuneration_type = Constants.REMUNERATION_TYPE_PRICE;
        String startValue = null;
        String endValue = null;
        // Buttons are checked in the order all, free, price. With none checked, the type stays
        // PRICE and no price value is added.
        boolean allChecked = mAllToggleButton.isChecked();
        if(allChecked) {
            // A null remuneration type stands for "all", and the key is still put, holding that
            // null.
            remuneration_type = null;
            if (mAdActionType.equals(AdActionType.SEARCH)) {
                values.put("sp", mCheapAtTheTopCheckBox.getSectionValue());
            }
        } else if(mFreeToggleButton.isChecked()) {
            remuneration_type = Constants.REMUNERATION_TYPE_FREE;
        } else if(mPriceToggleButton.isChecked()) {
            // Grouping spaces are stripped before storing. With slicing, rub "1 200" and kop "5"
            // give "1200" + "0500" = "12000500"; without slicing "1 200" gives "1200".
            startValue = mIsSlicedPrice ? getOldPrice(mPriceRubFromEditText, mPriceKopFromEditText).replaceAll(" ", "") : mPriceRubFromEditText.getText().toString().replaceAll(" ", "");
            if(mAdActionType.equals(AdActionType.SEARCH)) {
                // An empty "to" field yields "" rather than null, so the end key is still written,
                // with an empty value.
                endValue = mIsSlicedPrice ? getOldPrice(mPriceRubToEditText, mPriceKopToEditText).replaceAll(" ", "") : mPriceRubToEditText.getText().toString().replaceAll(" ", "");
                values.put("sp", mCheapAtTheTopCheckBox.getSectionValue());
            }
        }
        values.put("remuneration_type", remuneration_type);
        if(startValue != null) {
            // In SEARCH mode the start value goes under the start ID, otherwise under the
            // section's own ID.
            String name = mAdActionType.equals(AdActionType.SEARCH) ? mPriceStartID : mSectionID;
            values.put(name, startValue);
        }
        if(endValue != null)
            values.put(mPriceEndID, endValue);
        return new SectionData(mSectionID, values, true);
    }

    @Override
    public void setSectionValue(SectionData data) {
        if(data != null && data.getValues() != null) {
            // Without price IDs the values can't be matched to fields, so the data is kept for
            // setParameter to replay. Null data or a null map leaves every view unchanged.
            if(mPriceStartID == null && mPriceEndID == null) {
                mData = data;
            } else {
                // getValues must hold a HashMap at runtime, or this cast throws
                // ClassCastException. Null entries are skipped, so a null remuneration type never
                // reaches setButtonChecked.
                HashMap<String, Object> hashMap = (HashMap<String, Object>) data.getValues();
                Set<String> sectionSet = hashMap.keySet();
                for (String key : sectionSet) {
                    if (hashMap.get(key) != null) {
                        if (key.equals("remuneration_type")) {
                            if (hashMap.get(key) != null) {
                                setButtonChecked((Long)hashMap.get(key));
                            } else {
                                setButtonChecked(Constants.REMUNERATION_TYPE_ALL);
                            }
                        } else if (key.equals(mPriceStartID) || key.equals(mSectionID)) {
                            // The start value may be stored under the start ID or under the
                            // section ID. With slicing, Controller splits it into rouble and
                            // kopeck texts, and setText fires PriceTextWatcher, which regroups the
                            // rouble text.
                            if(mIsSlicedPrice) {
                                mPriceRubFromEditText.setText(Controller.getRubPrice((String) hashMap.get(key)));
                                mPriceKopFromEditText.setText(Controller.getKopPrice((String) hashMap.get(key)));
                            } else {
                                mPriceRubFromEditText.setText((String) hashMap.get(key));
                            }
                        } else if (key.equals(mPriceEndID)) {
                            if(mIsSlicedPrice) {
                                mPriceRubToEditText.setText(Controller.getRubPrice((String) hashMap.get(key)));
                                mPriceKopToEditText.setText(Controller.getKopPrice((String) hashMap.get(key)));
                            } else {
                                mPriceRubToEditText.setText((String) hashMap.get(key));
                            }
                        } else if (key.equals("sp"))
                            mCheapAtTheTopCheckBox.setSectionValue((SectionData) hashMap.get(key));
                    }
                }
                // Clearing the stash stops a later setParameter from replaying data that has
                // already been applied.
                mData = null;
            }
        }
    }

    public void addTextChangedListener() {
        mPriceRubFromEditText.addTextChangedListener(new PriceTextWatcher(mPriceRubFromEditText));
        mPriceRubToEditText.addTextChangedListener(new PriceTextWatcher(mPriceRubToEditText));
        mPriceKopFromEditText.addTextChangedListener(new PriceTextWatcher(mPriceKopFromEditText));
    }

    @Override
    public int getLayoutResID() {
        return R.layout.section_price;
    }

    /**
     * Reformats a field on each change by passing its text to Controller.splitPrice and writing
     * the result back. Because setText fires onTextChanged again, isChanged alternates: a user
     * edit reformats and clears the flag, and the nested call from setText only restores the
     * cursor and sets the flag again.
     */
    private class PriceTextWatcher implements TextWatcher {
        private EditText mView;
        boolean isChanged = true;
        /**
         * Cursor position to restore after reformatting; a negative value skips the restore.
         */
        private int position = 0;
        /**
         * Copy of the text before the change, taken in beforeTextChanged, so a deleted character
         * can still be inspected.
         */
        private StringBuilder tempText;

        public PriceTextWatcher(EditText view) {
            mView = view;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int itemType = (int) mView.getTag(R.id.item_type);
            // A single character was deleted after position 0. If it was a separator space, the
            // digit before it is also removed from the old text and the result is reformatted. For
            // example, backspace over the space in "1 234" leaves "234" with position -1; if
            // formatting leaves "234" as it is, the nested call skips the restore.
            if (start > 0 && before == 1 && count == 0) {
                // deleting a group separator removes the digit before it as well
                if(Character.toString(tempText.charAt(start)).equals(" ")) {
                    position = start - 2;
                    tempText.delete(start - 1, start + 1);
                    isChanged = false;
                    updatePrice(tempText.toString());
                    return;
                }
            }
            if (mErrorTitle.isShown())
                clearErrorTitle();
            // The floating title follows whether the field is empty. Any item type other than 1
            // drives the "to" title.
            if (mView.length() == 0) {
                AnimationUtil.setShowTitle(false, itemType == 1 ? mPriceFromTextView : mPriceToTextView);
            } else if (mView.length() > 0) {
                if (itemType == 1 ? mPriceFromTextView.getVisibility() != View.VISIBLE : mPriceToTextView.getVisibility() != View.VISIBLE)
                    AnimationUtil.setShowTitle(true, itemType == 1 ? mPriceFromTextView : mPriceToTextView);
            }
            if(isChanged) {
                isChanged = false;
                // position starts as the cursor before reformatting and is moved by the length
                // change in updatePrice. For example, if "1234" becomes a five-character grouped
                // string, a cursor at 4 moves to 5.
                position = mView.getSelectionEnd();
                updatePrice(s.toString());
            } else {
                isChanged = true;
                if(position >= 0) {
                    // The cursor is clamped to the text length so it never lies past the end.
                    mView.setSelection(position < mView.getText().length() ? position : mView.getText().length());
                }
            }
        }

        private void updatePrice(String s) {
            String updated = Controller.splitPrice(s, true);
            int oldLength = s.length();
            int newLength = updated.length();
            // Shifts the cursor by the number of characters the formatting added or removed.
            position += (newLength - oldLength);
            mView.setText(updated);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Captured before every change, including those made by setText in updatePrice.
            tempText = new StringBuilder(s);
        }

        @Override
        public void afterTextChanged(Editable s) {}
    }

    /**
     * Gaining focus shows the cursor and fades the section title from 0.75 to full alpha. Losing
     * focus hides the cursor, hands focus to mTitleView so no field keeps it, and dims the title
     * back to 0.75. The title effects run only while the title is visible.
     */
    private void onFocusChanged(EditText editText, boolean hasFocus) {
        if(hasFocus) {
            editText.requestFocus();
            editText.setCursorVisible(true);
        } else {
            editText.setCursorVisible(false);
            editText.clearFocus();
            mTitleView.requestFocus();
        }
        if(hasFocus && mTitleView.getVisibility() == View.VISIBLE) {
            ObjectAnimator
                    .ofFloat(mTitleView, "alpha", 0.75f, 1f)
                    .start();
        } else if(mTitleView.getVisibility() == View.VISIBLE) {
            mTitleView.setAlpha(1f);
            ObjectAnimator
                    .ofFloat(mTitleView, "alpha", 1f, 0.75f)
                    .start();
        }
    }

    /**
     * Builds a sliced price as the rouble text followed by four kopeck characters. In SEARCH mode
     * two empty fields give "", so the bound stays empty; outside SEARCH mode they give "0000".
     */
    private String getOldPrice(EditText mPriceRubEditText, EditText mPriceKopEditText) {
        StringBuilder sb = new StringBuilder();
        String rubPrice = mPriceRubEditText.getText().toString();
        if(mAdActionType.equals(AdActionType.SEARCH) && rubPrice.length() == 0 && mPriceKopEditText.length() == 0)
            return "";
        if(rubPrice.length() > 0)
            sb.append(rubPrice);
        String kopPrice = getKop(mPriceKopEditText.getText().toString());
        sb.append(kopPrice);
        return sb.toString();
    }

    // pads the kopeck part to four characters: one digit gets a leading zero, the rest trailing zeros
    private String getKop(String price) {
        // For example, "5" becomes "05", "050", then "0500"; "50" becomes "5000"; and "" becomes
        // "0", "00", "000", then "0000".
        if(price.length() == 4) return price;
        if(price.length() == 1) return  getKop("0" + price);
        return getKop(price + "0");
    }

}
