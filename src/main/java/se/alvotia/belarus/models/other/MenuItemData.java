package se.alvotia.belarus.models.other;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

/**
 * One entry of the older app's pop-up menus (MenuUtil builds them, MenuAdapter shows them): its id
 * (Constants.MENU_ITEM_*), its icon (a drawable, or for group 3 an icon-font string; -1 = none), its
 * title string and its group ({@link TYPE}). An entry may be greyed out (not clickable) with the date
 * from which it becomes available.
 */
public class MenuItemData {

    /** Groups: 1 promotion actions, 2 ad management, 3 list and search actions, 4 slot and bundle actions. */
    @IntDef({1, 2, 3, 4})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE {
    }

    private final long id;
    private final int imageId;
    private final int name;
    private final int type;
    private boolean clickable = true;
    private Date date;

    public MenuItemData(long id, int imageId, int name, @TYPE int type) {
        this.id = id;
        this.imageId = imageId;
        this.name = name;
        this.type = type;
    }

    /** A copy, so a shared template can be changed (clickable, date) without touching it. */
    public MenuItemData(MenuItemData source) {
        this(source.id, source.imageId, source.name, source.type);
        this.clickable = source.clickable;
        this.date = source.date;
    }

    public long getId() {
        return id;
    }

    public int getImageId() {
        return imageId;
    }

    /** The title string resource. */
    public int getName() {
        return name;
    }

    @TYPE
    public int getType() {
        return type;
    }

    public boolean isClickable() {
        return clickable;
    }

    /** A null flag leaves the entry clickable. */
    public void setClickable(Boolean clickable) {
        this.clickable = clickable == null || clickable;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
