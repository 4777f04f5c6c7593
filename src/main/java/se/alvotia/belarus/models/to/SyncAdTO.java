package se.alvotia.belarus.models.to;

import java.util.List;

/**
 * Represents a backend synchronization response.
 */
public class SyncAdTO extends ResponseTO{
	
	/**
	 * Synced Ad, {@link AdTO} object containing the data that is stored at backend side at the moment.
	 */
	private AdTO ad;
	/**
	 * Synced Ad images in thumbnails, list of {@link AdImageTO} objects containing the images.
	 */
	private List<AdImageTO> thumbs;

	/**
	 * Null when the response has no ad field.
	 */
	public AdTO getAd() {
		return ad;
	}

	public void setAd(AdTO ad) {
		this.ad = ad;
	}

	/**
	 * Null when the response has no thumbs field, not an empty list.
	 */
	public List<AdImageTO> getThumbs() {
		return thumbs;
	}

	public void setThumbs(List<AdImageTO> thumbs) {
		this.thumbs = thumbs;
	}
}
