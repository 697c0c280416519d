/*
 * Plain mutable holder for a channel card's display data: text, link, remote image and local
 * drawable ids. sectionId and categoryId read -1 until set, and both drawable ids read 0.
 */
package unnamed;

public class ChannelExtra {
	private String title;
	private String subtitle;
	private String url;
	/**
	 * -1 is what callers see when no section id was set.
	 */
	private int sectionId = -1;
	private int categoryId = -1;
	private String image;
	private int loadingImage;
	private int errorImage;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getSectionId() {
		return sectionId;
	}

	public void setSectionId(int sectionId) {
		this.sectionId = sectionId;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	/**
	 * Local drawable shown while the image loads (and in place of a missing image); 0 keeps the
	 * card's default.
	 */
	public int getLoadingImage() {
		return loadingImage;
	}

	public void setLoadingImage(int loadingImage) {
		this.loadingImage = loadingImage;
	}

	public int getErrorImage() {
		return errorImage;
	}

	public void setErrorImage(int errorImage) {
		this.errorImage = errorImage;
	}
}
