/*
 * Text input section: an EditText under a title, with an optional info or lock icon, an error
 * line, and a clear button drawn as the right compound drawable. It is configured either from XML
 * attributes in the first constructor or from a SectionParameter in setParameter, which sets
 * title, hint, input type and length limit. A single text watcher, added in initListeners, drives
 * the rest: it forwards each event to an optional extra watcher, shows or hides the clear button,
 * clears a shown error, and shows or hides the title. Text goes in and out as SectionData holding
 * a String.
 */
package se.alvotia.belarus.component;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.joanzapata.iconify.widget.IconTextView;

import se.alvotia.belarus.R;
import se.alvotia.belarus.app.MApplication;
import se.alvotia.belarus.models.enums.SectionType;
import se.alvotia.belarus.models.other.SectionData;
import se.alvotia.belarus.models.other.SectionParameter;
import se.alvotia.belarus.utils.AnimationUtil;
import se.alvotia.belarus.utils.Controller;

public class SectionEditTextViewEx extends SectionParameterEx
{
    /**
     * Set only by the second constructor; setParameter attaches it to the field of the section
     * keyed "q".
     */
    private TextView.OnEditorActionListener mOnEditorActionListener;
    /**
     * Assigned in initComponents, which runs inside the super constructor. Like mIconView and
     * mOnTochListener, it has no initializer, because an initializer would run after super returns
     * and wipe the value.
     */
    private EditText mEditTextView;
    private IconTextView mIconView;
    /**
     * Extra watcher that the built-in watcher calls first on each event; null means there is none.
     */
    private TextWatcher mAdditionalTextWatcher;
    private View.OnTouchListener mOnTochListener;
    /**
     * Its initializer runs after the super constructor, so the field is still false while
     * initListeners runs. setParameter turns it off when a character counter takes the clear
     * button's place.
     */
    private boolean mIsShowClearButton = true;

    /**
     * Static, so this drawable and the bounds set in initComponents are shared by every instance.
     * MApplication.getInstance() must return the application when the class is first loaded.
     */
    private static final Drawable CLEAR_ICON = MApplication.getInstance().getResources()
            .getDrawable( android.R.drawable.ic_menu_close_clear_cancel );
    private static final Drawable SEARCH_ICON = MApplication.getInstance().getResources().getDrawable(
            android.R.drawable.ic_menu_search );

    //region Constructors

    public SectionEditTextViewEx( Context context, AttributeSet attrs )
    {
        super( context, attrs );

        TypedArray typedArray = context.getTheme().obtainStyledAttributes( attrs, R.styleable.SectionEditTextEx, 0, 0 );
        try
        {
            String label = typedArray.getString( 11 );
            typedArray.getString( 10 );
            String hint = typedArray.getString( 0 );
            // getInteger returns an int, so these are never null. The default -1 reaches
            // setMaxLength, which ignores values of 0 or less, and the maxLines branch below skips
            // it.
            Integer maxLegthTextEdit = typedArray.getInteger( 7, -1 );
            Integer maxLines = typedArray.getInteger( 8, -1 );
            Boolean isShowInfoIcon = typedArray.getBoolean( 2, false );
            // mIconView is already set because initComponents ran during the super constructor.
            mIconView.setVisibility( isShowInfoIcon ?  View.VISIBLE : View.GONE );

            if ( label != null )
            {
                setTitleText( label );
            }
            if ( hint != null )
            {
                setHintText( hint );
            }
            if ( maxLegthTextEdit != null )
            {
                setMaxLength( maxLegthTextEdit );
            }

            mEditTextView.setClickable( typedArray.getBoolean( 3, true ) );
            mEditTextView.setFocusable( typedArray.getBoolean( 4, true ) );

            // An absent input type yields -1, which setInputType maps to plain text.
            setInputType( typedArray.getInt( 1, -1 ) );
            setSingleLine( typedArray.getBoolean( 9, false ) );
            // A positive max line count also ellipsizes overflow and makes the keyboard action
            // move to the next field.
            if ( maxLines != null && maxLines > 0 )
            {
                mEditTextView.setMaxLines( maxLines );
                mEditTextView.setEllipsize( TextUtils.TruncateAt.END );
                mEditTextView.setImeOptions( EditorInfo.IME_ACTION_NEXT );
            }
            if ( typedArray.getBoolean( 6, false ) )
            {
                // The whole input type is replaced by the no-suggestions flag and the text is
                // masked, which overrides the input type set above.
                mEditTextView.setInputType( InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS );
                mEditTextView.setTransformationMethod( PasswordTransformationMethod.getInstance() );
            }
            if ( typedArray.getBoolean( 5, false ) )
            {
                setSubTitleText( MApplication.getInstance().getString( R.string.title_optional ) );
            }
        }
        finally
        {
            // Recycled in finally, so the TypedArray is returned even if a setter throws.
            typedArray.recycle();
        }
    }

    /**
     * Reads no attributes; the caller configures the section through setParameter.
     */
    public SectionEditTextViewEx( Context context, TextView.OnEditorActionListener onEditorActionListener )
    {
        super( context );
        mOnEditorActionListener = onEditorActionListener;
    }

    //endregion

    @Override
    protected void initComponents()
    {
        // The base finds the title and subtitle views first; mTitleView is used below for focus
        // and title animation.
        super.initComponents();

        mEditTextView = (EditText)findViewById( R.id.edit_text );
        mIconView = (IconTextView)findViewById( R.id.info );

        // Bounds are left 3dp, top 0, right 23dp, bottom 20dp, so the clear icon is 20dp square
        // and sits 3dp from the text. The search icon keeps its intrinsic size.
        // setCompoundDrawables uses these bounds as they are set.
        CLEAR_ICON.setBounds( (int) Controller.convertDpToPixels( 3 ), 0,
                (int) Controller.convertDpToPixels( 20 ) + (int) Controller.convertDpToPixels( 3 ),
                (int) Controller.convertDpToPixels( 20 ) );
        SEARCH_ICON.setBounds( 0, 0, SEARCH_ICON.getIntrinsicWidth(), SEARCH_ICON.getIntrinsicHeight() );

        mEditTextView.setCompoundDrawablePadding( (int) Controller.convertDpToPixels( 3 ) );
    }

    @Override
    protected void initListeners()
    {
        super.initListeners();

        mEditTextView.setOnFocusChangeListener( new OnFocusChangeListener()
        {
            @Override
            public void onFocusChange( View v, boolean hasFocus )
            {
                onFocusChanged( hasFocus );
            }
        } );

        // Attached to the EditText only while the clear icon is shown. It always returns false, so
        // the EditText still handles the touch.
        mOnTochListener = new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Index 2 is the right compound drawable, where the clear icon sits.
                if ( mEditTextView.getCompoundDrawables()[2] == null )
                {
                    return false;
                }
                if ( event.getAction() != MotionEvent.ACTION_UP )
                {
                    return false;
                }
                // A tap counts when its x lies in a band one icon width wide inside the right
                // padding: with width 500, padding 16 and icon width 48, it needs x > 436.
                if ( event.getX() > mEditTextView.getWidth() - mEditTextView.getPaddingRight()
                        - CLEAR_ICON.getIntrinsicWidth() )
                {
                    // The icon and its touch listener are removed at once, after the text is
                    // emptied.
                    mEditTextView.setText( "" );
                    removeClearButton();
                }
                return false;
            }
        };

        // Adds the one built-in watcher; mAdditionalTextWatcher can be swapped later without
        // adding it again.
        addTextChangedListener();
    }

    private void manageClearButton()
    {
        // The clear button shows only while there is text, the field is enabled and the button is
        // allowed.
        if ( mEditTextView.getText().length() == 0 || !mEditTextView.isEnabled() || !mIsShowClearButton )
            removeClearButton();
        else
            addClearButton();
    }

    private void addClearButton()
    {
        // Top and bottom drawables are kept and the left one is dropped, so the search icon of the
        // "q" section gives way to the clear icon.
        mEditTextView.setCompoundDrawables( null, mEditTextView.getCompoundDrawables()[1], CLEAR_ICON, mEditTextView.getCompoundDrawables()[3] );
        mEditTextView.setOnTouchListener( mOnTochListener );
    }

    private void removeClearButton()
    {
        mEditTextView.setSelection( 0 );
        // The left slot gets the search icon only for the section keyed "q". The right slot is
        // emptied and the touch listener detached, so taps at the edge no longer clear text. The
        // cursor first goes to the start.
        mEditTextView.setCompoundDrawables( mSectionID != null && mSectionID.equals( "q" ) ? SEARCH_ICON : null,
                mEditTextView.getCompoundDrawables()[1], null, mEditTextView.getCompoundDrawables()[3] );
        mEditTextView.setOnTouchListener( null );
    }

    private void onFocusChanged( boolean hasFocus )
    {
        // The cursor shows only while the field is focused; on losing focus, focus is handed to
        // the title view.
        if ( hasFocus )
        {
            mEditTextView.requestFocus();
            mEditTextView.setCursorVisible( true );
        }
        else
        {
            mEditTextView.setCursorVisible( false );
            mEditTextView.clearFocus();
            mTitleView.requestFocus();
        }
        // While it is visible, the title fades from 0.75 to full opacity on focus and back to 0.75
        // on blur.
        if ( hasFocus )
        {
            if ( mTitleView.getVisibility() == VISIBLE )
            {
                ObjectAnimator.ofFloat( mTitleView, "alpha", 0.75f, 1f ).start();
            }
        }
        else
        {
            if ( mTitleView.getVisibility() == VISIBLE )
            {
                mTitleView.setAlpha( 1f );
                ObjectAnimator.ofFloat( mTitleView, "alpha", 1f, 0.75f ).start();
            }
        }
    }

    @Override
    public void setParameter( SectionParameter parameter )
    {
        // The title is the name with HTML stripped, plus the suffix in brackets: name
        // "<b>Amount</b>" and suffix "kg" give "Amount (kg)". The hint gets the raw name.
        StringBuilder builder = new StringBuilder();
        if ( parameter.getName() != null )
        {
            builder.append( Html.fromHtml( parameter.getName() ).toString() );
            setHintText( parameter.getName() );
        }
        if ( parameter.getSuffix() != null && parameter.getSuffix().length() > 0 )
        {
            builder.append( " (" + parameter.getSuffix() + ")" );
        }

        if ( parameter.getIsOptional() != null && parameter.getIsOptional() )
        {
            setSubTitleText( MApplication.getInstance().getString( R.string.title_optional ) );
        }

        // Input type 2 selects the number class in setInputType.
        if ( parameter.getSectionType().equals( SectionType.EDIT_TEXT_VIEW_EX_NUMBER ) )
        {
            setInputType( 2 );
        }

        setTitleText( builder.toString() );
        // A max length of 0 or less leaves input unlimited.
        setMaxLength( parameter.getMaxLength() );
        setSingleLine( false );

        // With both limits set, the clear button is turned off and a watcher rewrites the title
        // into a character counter on each text change.
        if ( parameter.getMinLength() != 0 && parameter.getMaxLength() != 0 )
        {
            mIsShowClearButton = false;

            // Set text watcher for change edit text color
            TextWatcher additionalTextWatcher = initCounterAdditionalTextWatcher( parameter.getName(),
                    parameter.getMinLength(), parameter.getMaxLength() );
            setAdditionalTextWatcher( additionalTextWatcher );
        }

        // mSectionID must already be set, since calling equals on it throws when it is null.
        if ( mSectionID.equals( "q" ) && mOnEditorActionListener != null )
        {
            mEditTextView.setSingleLine( true );
            mEditTextView.setOnEditorActionListener( mOnEditorActionListener );
        }

        // Shows or hides the clear button for the text already present.
        manageClearButton();
    }

    private TextWatcher initCounterAdditionalTextWatcher( final String title,
                                                          final int minLength, final int maxLength )
    {
        return new TextWatcher()
        {
            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count )
            {
            }

            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after )
            {
            }

            @Override
            public void afterTextChanged( Editable s )
            {
                // The counter title uses the bare name, without the suffix added in setParameter.
                setTitleText( getParameterTypeEditTextMultipleLinesText( title, minLength, maxLength, s.length() ) );
            }
        };
    }

    private String getParameterTypeEditTextMultipleLinesText( String title, final int minLength,
                                                              final int maxLength, int textLength )
    {
        // Builds HTML: the title, then the text length in a coloured font tag, then the count
        // caption in black. With 25 characters the number is green; with 15 or 4001 it is red.
        // getColor's packed int is written as a decimal number into the color attribute.
        StringBuilder builder = new StringBuilder();
        builder.append( title );
        builder.append( "<font color='" );
        // The counter is green only within the fixed 20..4000 characters range
        if ( textLength >= 20 && textLength <= 4000 )
        {
            builder.append( MApplication.getInstance().getResources().getColor( R.color.green_peas ) );
        }
        else
        {
            builder.append( MApplication.getInstance().getResources().getColor( R.color.red ) );
        }
        builder.append( "'> " );
        builder.append( textLength );
        builder.append( " </font>" );
        builder.append( "<font color='" );
        builder.append( MApplication.getInstance().getResources().getColor( R.color.black ) );
        builder.append( "'> " );
        builder.append( MApplication.getInstance().getString(
                R.string.title_description_characters_count ) );
        builder.append( " </font>" );
        return builder.toString();
    }

    @Override
    public SectionData getSectionValue()
    {
        // Each call returns a new SectionData wrapping the current text, never null, so the
        // container always reports this key, even when the field is empty.
        return new SectionData( mEditTextView.getText().toString() );
    }

    @Override
    public void setSectionValue( SectionData value )
    {
        // The value must hold a String. Newlines become <br> so that Html.fromHtml keeps the line
        // breaks. A null value or null content clears the field.
        mEditTextView.setText( value != null && value.getValue() != null ?
                Html.fromHtml( ( (String)value.getValue() ).replaceAll( "\n", "<br>" ) ) : "" );
        mEditTextView.append( "" ); // for set cursor on end
        if ( mErrorTitle.isShown() )
        {
            clearErrorTitle();
        }
    }

    /**
     * Each call adds another watcher; initListeners calls it once.
     */
    public void addTextChangedListener()
    {
        mEditTextView.addTextChangedListener( new TextWatcher()
        {
            // The extra watcher is called first in each callback, so its title change in
            // afterTextChanged happens before the title visibility update.
            public void onTextChanged( CharSequence s, int start, int before, int count )
            {
                if ( mAdditionalTextWatcher != null )
                {
                    mAdditionalTextWatcher.onTextChanged( s, start, before, count );
                }
                // The clear button refresh is skipped while setParameter has suppressed the
                // button.
                if ( mIsShowClearButton )
                {
                    manageClearButton();
                }
            }

            public void beforeTextChanged( CharSequence s, int start, int count, int after )
            {
                if ( mAdditionalTextWatcher != null )
                {
                    mAdditionalTextWatcher.beforeTextChanged( s, start, count, after );
                }
            }

            public void afterTextChanged( Editable s )
            {
                if ( mAdditionalTextWatcher != null )
                {
                    mAdditionalTextWatcher.afterTextChanged( s );
                }

                // Any edit clears a shown error.
                if ( mErrorTitle.isShown() )
                {
                    clearErrorTitle();
                }

                // Manage visibility of title text view
                if ( mEditTextView.length() == 0 )
                {
                    // Empty text always hides the title. Non-empty text shows it only when it is
                    // hidden, so typing does not replay the animation.
                    AnimationUtil.setShowTitle( false, SectionEditTextViewEx.this );
                }
                else if ( mEditTextView.length() > 0 && mTitleView.getVisibility() != VISIBLE )
                {
                    AnimationUtil.setShowTitle( true, SectionEditTextViewEx.this );
                }
            }
        } );
    }

    public void setFilters( InputFilter[] input )
    {
        // Replaces all filters, including the length filter set by setMaxLength.
        mEditTextView.setFilters( input );
    }

    public void removeTextChangedListener( TextWatcher textWatcher )
    {
        mEditTextView.removeTextChangedListener( textWatcher );
    }

    public void setInfoButtonOnClickListener( View.OnClickListener listener )
    {
        mIconView.setOnClickListener( listener );
    }

    public int getSelection()
    {
        // The selection end, which is the cursor position when nothing is selected.
        return mEditTextView.getSelectionEnd();
    }

    public void setSelection( int position )
    {
        // Negative positions are ignored.
        if ( position >= 0 )
            mEditTextView.setSelection( position );
    }

    @Override
    public void setErrorText( String errorTxt )
    {
        // The error text is HTML, and null clears it. Non-empty text expands the error line and
        // moves focus into the field; empty or null text collapses it.
        mErrorTitle.setText( errorTxt != null ? Html.fromHtml( errorTxt ) : "" );
        if ( errorTxt != null && errorTxt.length() > 0 )
        {
            AnimationUtil.expandView( mErrorTitle );
            mEditTextView.requestFocus();
        }
        else
        {
            clearErrorTitle();
        }
    }

    @Override
    public void clearErrorTitle()
    {
        AnimationUtil.collapseView( mErrorTitle );
        mErrorTitle.setText( "" );
    }

    public void setSingleLine( boolean singleLine )
    {
        mEditTextView.setSingleLine( singleLine );
    }

    public void setHintText( String hint )
    {
        mEditTextView.setHint( hint );
    }

    public void setMaxLength( int maxLength )
    {
        // Replaces any existing filters with this one length filter; 0 or less leaves the filters
        // alone.
        if ( maxLength > 0 )
            mEditTextView.setFilters( new InputFilter[] { new InputFilter.LengthFilter( maxLength ) } );
    }

    /**
     * @param inputType 0 - email, 1 - phone, 2 - number, 4 - signed decimal number, any other - text
     */
    public void setInputType( int inputType )
    {
        // Values such as 3 or -1 that are not mapped fall to plain text.
        switch ( inputType )
        {
            case 0:
                mEditTextView.setInputType( InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS );
                break;
            case 1:
                mEditTextView.setInputType( InputType.TYPE_CLASS_PHONE );
                break;
            case 2:
                mEditTextView.setInputType( InputType.TYPE_CLASS_NUMBER );
                break;
            case 4:
                mEditTextView.setInputType( InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
                        | InputType.TYPE_NUMBER_FLAG_DECIMAL );
                break;
            default:
                mEditTextView.setInputType( InputType.TYPE_CLASS_TEXT );
        }
    }

    /**
     * Makes the edit view disabled and shows a lock icon
     */
    public void disableField()
    {
        // Removing the key listener stops typing. A disabled field also makes manageClearButton
        // keep the clear button hidden, and removeClearButton hides it now. The info icon becomes
        // a grey lock.
        mEditTextView.setKeyListener( null );
        mEditTextView.setFocusable( false );
        mEditTextView.setEnabled( false );
        mEditTextView.setTextColor( MApplication.getInstance().getResources().getColor( R.color.dark_gray ) );
        mIconView.setTextColor( MApplication.getInstance().getResources().getColor( R.color.dark_gray ) );
        mIconView.setVisibility( VISIBLE );
        mIconView.setText( MApplication.getInstance().getString( R.string.fa_lock ) );
        removeClearButton();
    }

    public int length()
    {
        return mEditTextView.length();
    }

    public boolean isEmpty()
    {
        return TextUtils.isEmpty( mEditTextView.getText() );
    }

    public TextWatcher getAdditionalTextWatcher()
    {
        return mAdditionalTextWatcher;
    }

    public void setAdditionalTextWatcher( TextWatcher additionalTextWatcher )
    {
        mAdditionalTextWatcher = additionalTextWatcher;
    }

    public EditText getEditTextView()
    {
        return mEditTextView;
    }

    @Override
    public int getLayoutResID()
    {
        // Read by SectionEx.inflateView during construction.
        return R.layout.section_edit_text;
    }

}
