/*
 * Stacks section views vertically and lets callers address each one by a string key instead of by
 * child index. mReferenceMap maps each key to the child index of its view, and every method that
 * reaches a view reads the index from there, so add, remove and replace keep that map in step with
 * the actual children. Keys of group sections are also kept in mGroupSections, so an error for a
 * key not held directly can be passed on to those sections. For payment radio sections, a callback
 * set by setRadioButtonExclusiveClick remembers the last selected key and unchecks that section
 * when another one is chosen. The public methods that touch the maps hold mLock; the radio
 * callback, which runs later, does not.
 */
package se.alvotia.belarus.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.SectionBaseEx;
import se.alvotia.belarus.models.SectionBasePaymentRadioButtonEx;
import se.alvotia.belarus.models.other.SectionData;

public class SectionContainerEx extends LinearLayout
{
    /**
     * Guards both maps and the child list, so each key-to-index update happens together with the
     * matching view change.
     */
    private final Object mLock = new Object();

    /**
     * Section key to child index. The indices stay correct only while views enter and leave
     * through the methods here; a removal shifts the higher indices down by one.
     */
    private Map<String, Integer> mReferenceMap = new HashMap<String, Integer>();
    /**
     * Keys of sections that report isGroupSection. Only the keys are read later, and the index is
     * looked up again in mReferenceMap, which holds the same key because both maps are updated
     * together.
     */
    private Map<String, Integer> mGroupSections = new HashMap<String, Integer>();
    /**
     * Key last reported by the exclusive-click callback; null before any click and after
     * removeAllSections.
     */
    private String mCurrentSelectedRadioButtonKey;

    //region Constructors

    public SectionContainerEx( Context context )
    {
        super( context );
        init();
    }

    public SectionContainerEx( Context context, AttributeSet attrs )
    {
        super( context, attrs );
        init();
    }

    /**
     * Shared by both constructors: sections are stacked top to bottom and the container fills its
     * parent's width.
     */
    private void init()
    {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT );
        setOrientation( LinearLayout.VERTICAL );
        setLayoutParams( params );
    }

    //endregion

    /**
     * Function which add view to sections with reference of his key
     * @param sectionId - section key
     * @param section - super of all section view
     */
    public void addSection( String sectionId, SectionBaseEx section )
    {
        synchronized ( mLock )
        {
            // A key already present is ignored, so the first section added under a key wins and no
            // second view is added.
            if ( !mReferenceMap.containsKey( sectionId ) )
            {
                if ( section.isGroupSection() )
                {
                    // getChildCount() is read before addView, so it equals the index the new view
                    // receives: with three children present, the section is stored as 3. Group
                    // keys go into both maps.
                    mGroupSections.put( sectionId, getChildCount() );
                }
                // The section gets its key before it is shown; SectionEditTextViewEx reads it in
                // setParameter.
                section.setSectionID( sectionId );
                mReferenceMap.put( sectionId, getChildCount() );
                addView( section.getView() );
            }
        }
    }

    /**
     * Function which update key reference because key is view index.
     * If view remove then all reference sections index must be decrease on one.
     * @param sectionId - section key
     */
    public void removeSection( String sectionId )
    {
        synchronized ( mLock )
        {
            if ( mReferenceMap.containsKey( sectionId ) )
            {
                // Trace: with a→0, b→1, c→2, removing b drops its key, shifts c to 1 and then
                // removes child 1, which leaves a→0, c→1 matching the remaining children.
                int lastPosition = mReferenceMap.get( sectionId );
                mReferenceMap.remove( sectionId );

                // The removed key is gone before this loop, so only the keys after it move down by
                // one, following the children that removeViewAt shifts up.
                for ( Map.Entry<String, Integer> entry : mReferenceMap.entrySet() )
                {
                    if (entry.getValue() >= lastPosition)
                    {
                        entry.setValue(entry.getValue() - 1);
                    }
                }

                mGroupSections.remove( sectionId );
                // Uses the index read before the shift, which is still the removed view's
                // position.
                removeViewAt( lastPosition );
            }
        }
    }

    /**
     * Function which replace view on other view at the same position and drop its key reference
     * @param sectionId - view key
     * @param view - new view
     */
    public void replaceSection( String sectionId, View view )
    {
        synchronized ( mLock )
        {
            if ( mReferenceMap.containsKey( sectionId ) )
            {
                // The new view takes the same index, so the child count and every other key's
                // index stay unchanged and need no shift.
                int lastPosition = mReferenceMap.get( sectionId );
                removeViewAt( lastPosition );
                addView( view, lastPosition );
                // The key is dropped, so later calls with it do nothing, and a later addSection
                // under the same key appends a new view at the end.
                mReferenceMap.remove( sectionId );
                mGroupSections.remove( sectionId );
            }
        }
    }

    /**
     * Check that view is contain in section container
     * @param sectionId - view key
     * @return - true - view is contain in section container
     */
    public boolean isContainSection( String sectionId )
    {
        synchronized ( mLock )
        {
            return mReferenceMap.containsKey( sectionId );
        }
    }

    /**
     * Remove all sections from display
     */
    public void removeAllSections()
    {
        synchronized ( mLock )
        {
            // The maps and the remembered radio key are reset together with the views, so no key
            // points at a missing child afterwards.
            mGroupSections.clear();
            mReferenceMap.clear();
            removeAllViews();
            mCurrentSelectedRadioButtonKey = null;
        }
    }

    /**
     * Set section data to views
     * @param sectionId - view key
     * @param data - section data
     */
    public void setSectionValue( String sectionId, SectionData data )
    {
        synchronized ( mLock )
        {
            if ( mReferenceMap.containsKey( sectionId ) )
            {
                // The child is cast to SectionEx, so a section registered under this key must be a
                // SectionEx view; an unknown key does nothing.
                SectionEx subSection = (SectionEx)getChildAt( mReferenceMap.get( sectionId ) );
                if ( subSection != null )
                {
                    subSection.setSectionValue( data );
                }
            }
        }
    }

    /**
     * Set error text to section
     * @param sectionId - section key
     * @param errorText - error text
     */
    public void setSectionError( String sectionId, String errorText )
    {
        synchronized ( mLock )
        {
            if ( mReferenceMap.containsKey( sectionId ) )
            {
                SectionEx subSection = (SectionEx)getChildAt( mReferenceMap.get( sectionId ) );
                if ( subSection != null )
                {
                    // Only SectionParameterEx children show errors; other section kinds ignore the
                    // text.
                    if ( subSection instanceof SectionParameterEx )
                        ( (SectionParameterEx)subSection ).setErrorText( errorText );
                }
            }
            else
            {
                // A key that is not registered directly is treated as a sub-field of a group
                // section, and the text is passed to every registered group section that is a
                // SectionParameterEx.
                for ( String key : mGroupSections.keySet() )
                {
                    SectionEx groupSection = (SectionEx)getChildAt( mReferenceMap.get( key ) );
                    if ( groupSection != null )
                    {
                        if ( groupSection instanceof SectionParameterEx )
                            ( (SectionParameterEx)groupSection ).setSubErrorText( sectionId, errorText );
                    }
                }
            }
        }
    }

    /**
     * Get all actual data from all sections
     * @return - Map with all data
     */
    public Map<String, Object> getAllParametersData()
    {
        synchronized ( mLock )
        {
            // The child count serves only as a capacity hint.
            Map<String, Object> dataMap = new HashMap<>( getChildCount() );
            for ( String key : mReferenceMap.keySet() )
            {
                // Each key adds its own SectionData under that key, and getValues entries are
                // merged in flat. When two sections give the same extra key, the one iterated
                // later in HashMap order wins.
                SectionData data = ( (SectionBaseEx)getChildAt( mReferenceMap.get( key ) ) ).getSectionValue();
                if ( data != null )
                {
                    dataMap.put( key, data );
                }

                Map<String, Object> map = ( (SectionBaseEx)getChildAt( mReferenceMap.get( key ) ) ).getValues();
                if ( map != null )
                {
                    dataMap.putAll( map );
                }
            }
            return dataMap;
        }
    }

    /**
     * Set for section which contain radiobuttons behavior, when you check current one
     * other must be uncheck
     * @param changeListener - listener which return data form section
     */
    public void setRadioButtonExclusiveClick( final SCallback changeListener )
    {
        synchronized ( mLock )
        {
            // Every registered section is cast to SectionBasePaymentRadioButtonEx, so this may be
            // called only while the container holds nothing but payment radio sections. Each of
            // them gets a fresh callback.
            for ( String key : mReferenceMap.keySet() )
            {
                ( (SectionBasePaymentRadioButtonEx)getChildAt( mReferenceMap.get( key ) ) )
                        .setChangeListener( new SCallback()
                        {
                            @Override
                            public void run( Object key )
                            {
                                // The callback runs later, when a section reports its key. A null
                                // key changes nothing.
                                if ( key != null )
                                {
                                    // The earlier selection is unchecked only if it differs from
                                    // the new key and is still registered, so a repeat click on
                                    // the same section leaves it checked.
                                    if ( mCurrentSelectedRadioButtonKey != null &&
                                            !mCurrentSelectedRadioButtonKey.equals( key ) &&
                                            mReferenceMap.containsKey( mCurrentSelectedRadioButtonKey ) )
                                    {
                                        SectionBasePaymentRadioButtonEx section =
                                                (SectionBasePaymentRadioButtonEx)getChildAt( mReferenceMap
                                                        .get( mCurrentSelectedRadioButtonKey ) );
                                        if ( section != null )
                                        {
                                            section.setCheckedRadioButton( false );
                                        }
                                    }
                                    if ( mReferenceMap.containsKey( key ) )
                                    {
                                        SectionBasePaymentRadioButtonEx section =
                                                (SectionBasePaymentRadioButtonEx)getChildAt( mReferenceMap.get( key ) );
                                        // The outer listener receives the chosen section's value,
                                        // not its key.
                                        if ( changeListener != null && section != null )
                                        {
                                            changeListener.run( section.getSectionValue() );
                                        }
                                    }
                                    // Stored even when the key is not registered; the cast
                                    // requires the section to report a String key.
                                    mCurrentSelectedRadioButtonKey = (String)key;
                                }
                            }
                        } );
            }
        }
    }

    public String getCurrentSelectedRadioButtonKey()
    {
        return mCurrentSelectedRadioButtonKey;
    }

    /**
     * Lets a caller preset the selection, so that the next click on another section unchecks this
     * one.
     */
    public void setCurrentSelectedRadioButtonKey( String currentSelectedRadioButtonKey )
    {
        mCurrentSelectedRadioButtonKey = currentSelectedRadioButtonKey;
    }

}
