/*
 * Plain holder of a string key and a byte-array value. setKey, setValue and getValue are aliases
 * over the same two fields that getId and getData read, so each pair of accessors sees the other's
 * writes.
 */
package unnamed;

/**
 * A cached value under a key, stored in APP_CONFIG_GREEN by AppConfigGreenDao (ID, DATA).
 * DbBizService calls the key and value setKey/setValue/getValue.
 */
public class ConfigEntity {
    private String id;
    private byte[] data;

    public ConfigEntity() {
    }

    public ConfigEntity(String id, byte[] data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public byte[] getData() {
        return data;
    }

    public void setKey(String key) {
        this.id = key;
    }

    public void setValue(byte[] value) {
        this.data = value;
    }

    public byte[] getValue() {
        return data;
    }
}
