/*
 * Plain holder for one stored order row, with a string id, a float total, a date string, an item
 * count, a status code and a raw byte payload. All values are fixed at construction.
 */
package unnamed;

/**
 * 订单, stored in ORDER_GREEN by OrderGreenDao.
 */
public class OrderGreen {
    private String id;
    private float totlePrice;
    private String date;
    private int num;
    private int status;
    /**
     * The constructor stores the caller's array itself, not a copy.
     */
    private byte[] data;

    public OrderGreen(String id, float totlePrice, String date, int num, int status, byte[] data) {
        this.id = id;
        this.totlePrice = totlePrice;
        this.date = date;
        this.num = num;
        this.status = status;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public float getTotlePrice() {
        return totlePrice;
    }

    public String getDate() {
        return date;
    }

    public int getNum() {
        return num;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the stored array itself, so a caller that changes it changes this object's data.
     */
    public byte[] getData() {
        return data;
    }
}
