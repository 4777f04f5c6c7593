/*
 * Links each language to the ModifiedStateType values for its categories and its regions. The
 * setters write to the shared enum constant, so a reassignment is seen by every user of that Lang
 * for the rest of the process.
 */
package se.alvotia.belarus.models.enums;

public enum  Lang {
    /**
     * ru uses CATEGORIES_RU and REGIONS_RU; by uses the _BY pair.
     */
    ru(ModifiedStateType.CATEGORIES_RU, ModifiedStateType.REGIONS_RU),
    by(ModifiedStateType. CATEGORIES_BY, ModifiedStateType.REGIONS_BY);

    private ModifiedStateType mStateTypeCategories;
    private ModifiedStateType mStateTypeRegions;

    Lang(ModifiedStateType mStateTypeCategories, ModifiedStateType mStateTypeRegions) {
        this.mStateTypeCategories = mStateTypeCategories;
        this.mStateTypeRegions = mStateTypeRegions;
    }

    public ModifiedStateType getmStateTypeCategories() {
        return mStateTypeCategories;
    }

    public void setmStateTypeCategories(ModifiedStateType mStateTypeCategories) {
        this.mStateTypeCategories = mStateTypeCategories;
    }

    public ModifiedStateType getmStateTypeRegions() {
        return mStateTypeRegions;
    }

    public void setmStateTypeRegions(ModifiedStateType mStateTypeRegions) {
        this.mStateTypeRegions = mStateTypeRegions;
    }
}
