package se.alvotia.belarus.models.to;

/**
 * One saved search of SavedSearchesTO: its id, name and the count of new ads since it was last
 * opened; mapped by field name like the other TOs.
 */
public class SavedSearchTO {

    private Long savedSearchID;
    private String name;
    private Long newCount;

    public Long getSavedSearchID() {
        return savedSearchID;
    }

    public void setSavedSearchID(Long savedSearchID) {
        this.savedSearchID = savedSearchID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getNewCount() {
        return newCount;
    }

    public void setNewCount(Long newCount) {
        this.newCount = newCount;
    }
}
