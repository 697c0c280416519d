/*
 * Holds the settings of one ad unit and leaves the loading to a subclass. load only forwards its
 * index to onTrigger, and the getters expose the values fixed at construction.
 */
package unnamed;

/**
 * One ad source tried by AdRequest: the unit's page, type, provider and ids, and its own timeout
 * in milliseconds (0 or less means no limit). load hands the request index to onTrigger, which
 * starts the actual ad load.
 */
public abstract class AdUnitItem {
    /**
     * name and timeout have package access, so other classes in this package read them directly;
     * the other fields are reached only through getters.
     */
    String name;
    long timeout;
    private String page;
    private String type;
    private int provider;
    private int adId;
    private int unitId;

    public AdUnitItem(String name, String page, String type, int provider, int adId, int unitId, long timeout) {
        this.name = name;
        this.page = page;
        this.type = type;
        this.provider = provider;
        this.adId = adId;
        this.unitId = unitId;
        this.timeout = timeout;
    }

    public abstract void onTrigger(int id);

    public void load(int index) {
        onTrigger(index);
    }

    public String getPage() {
        return page;
    }

    public String getType() {
        return type;
    }

    public int getProvider() {
        return provider;
    }

    public int getAdId() {
        return adId;
    }

    public int getUnitId() {
        return unitId;
    }
}
