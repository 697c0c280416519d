/*
 * One row of the city data, either a province or a city, with a name, a code and a number.
 */
package unnamed;

/**
 * 省或市：城市数据库（province / city 表）里的一行
 */
public class Province {

    private String name;
    // 行政区代码，也是查下级城市用的 id（city 表的 pcode）
    private String code;
    /**
     * Has only a getter here, so it holds whatever value the object was given when filled in.
     */
    private String num;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Returns the same value as getCode. The code doubles as the id.
     */
    public String getId() {
        return code;
    }

    public String getNum() {
        return num;
    }
}
