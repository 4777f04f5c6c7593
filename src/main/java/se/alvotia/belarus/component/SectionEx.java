/*
 * Base for section views: a vertical LinearLayout that inflates its subclass's layout into itself,
 * then lets the subclass find its views and attach listeners. inflateView calls getLayoutResID,
 * initComponents and initListeners from inside this constructor. Those overrides therefore run
 * before the subclass's constructor body and field initializers. It holds the key, value and
 * change listener that the container and subclasses read, and it supplies defaults: no extra
 * values and not a group section.
 */
package se.alvotia.belarus.component;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

import se.alvotia.belarus.R;
import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.SectionBaseEx;
import se.alvotia.belarus.models.other.SectionData;

public abstract class SectionEx extends LinearLayout implements SectionBaseEx
{
    protected Context mContext;
    protected SCallback mChangeListener;
    /**
     * Backing store of the default getSectionValue and setSectionValue; subclasses that keep their
     * value in views may ignore it.
     */
    protected SectionData mValue;
    protected TextView mTitleView;
    protected TextView mSubTitleView;
    protected String mSectionID;

    //region Constructors

    public SectionEx( Context context, AttributeSet attrs )
    {
        super( context, attrs );

        mContext = context;
        inflateView( context );
    }

    public SectionEx( Context context)
    {
        super( context );

        mContext = context;
        inflateView( context );
    }

    //endregion

    /**
     * Inflate base elements of section container. Like main title and sub title
     * @param context - context
     */
    protected void inflateView( Context context )
    {
        LayoutInflater inflater = LayoutInflater.from( context );
        // With attachToRoot true, the layout's views become children of this section, so
        // findViewById in initComponents finds them.
        inflater.inflate( getLayoutResID(), this, true );

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT );
        setOrientation( LinearLayout.VERTICAL );
        setLayoutParams( params );

        initComponents();
        initListeners();
    }

    /**
     * Find base elements of the section
     */
    protected void initComponents()
    {
        mTitleView = (TextView)findViewById( R.id.title );
        mSubTitleView = (TextView)findViewById( R.id.sub_title );
    }

    /**
     * Set listeners to elements
     */
    protected void initListeners()
    {

    }

    @Override
    public View getView()
    {
        return this;
    }

    @Override
    public Map<String, Object> getValues()
    {
        // Null means no extra entries, and the container then skips the merge.
        return null;
    }

    public TextView getTitleView()
    {
        return mTitleView;
    }

    @Override
    public void setChangeListener( SCallback changeListener )
    {
        mChangeListener = changeListener;
    }

    @Override
    public String getSectionID()
    {
        return mSectionID;
    }

    @Override
    public void setSectionID( String sectionID )
    {
        mSectionID = sectionID;
    }

    @Override
    public SectionData getSectionValue()
    {
        return mValue;
    }

    @Override
    public void setSectionValue( SectionData value )
    {
        mValue = value;
    }

    /**
     * Identify type of section. If true then is group section, if false then is normal one.
     * @return - true if is group section
     */
    @Override
    public boolean isGroupSection()
    {
        // Returning false keeps the container from listing this section in mGroupSections.
        return false;
    }

    @Override
    public void setTitleText( String text )
    {
        // A null title leaves the current title unchanged; other text is read as HTML.
        if ( text != null )
            mTitleView.setText( Html.fromHtml( text ) );
    }

    @Override
    public void setSubTitleText( String text )
    {
        // Null or empty text hides the subtitle so it takes no space.
        mSubTitleView.setText( text != null ? Html.fromHtml( text ) : "" );
        mSubTitleView.setVisibility( text != null && text.length() > 0 ? View.VISIBLE : View.GONE );
    }
}
