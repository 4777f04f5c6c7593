/*
 * Response whose adwatches JSON array becomes the list of saved searches; the list is null when
 * the key is absent.
 */
package se.alvotia.belarus.models.to;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SavedSearchesTO extends ResponseTO{
	
	@SerializedName("adwatches")
	private List<SavedSearchTO> savedSearches;

	public List<SavedSearchTO> getSavedSearches() {
		return savedSearches;
	}

	public void setSavedSearches(List<SavedSearchTO> savedSearches) {
		this.savedSearches = savedSearches;
	}
	
}
