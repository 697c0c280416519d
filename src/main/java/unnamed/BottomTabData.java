/*
 * Immutable except for alias: every other field is fixed by the constructor and only read back
 * through getters. textColor and selectedTextColor are colour resource ids, so they must be
 * resolved through resources before they are used as colours.
 */
package unnamed;

/**
 * 底部导航栏一个 tab 的数据：标题、文字颜色（普通/选中，颜色资源 id）、本地默认图标，以及网络图标（普通/选中）。
 */
public class BottomTabData {
    private String title;
    private int textColor;
    private int selectedTextColor;
    private int iconRes;
    private String iconUrl;
    private String selectedIconUrl;
    private String alias;

    public BottomTabData(String title, int textColor, int selectedTextColor, int iconRes, String iconUrl, String selectedIconUrl) {
        this.title = title;
        this.textColor = textColor;
        this.selectedTextColor = selectedTextColor;
        this.iconRes = iconRes;
        this.iconUrl = iconUrl;
        this.selectedIconUrl = selectedIconUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getSelectedTextColor() {
        return selectedTextColor;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getSelectedIconUrl() {
        return selectedIconUrl;
    }

    /**
     * The only field that can change after construction, and it is not a constructor argument.
     */
    public void setAlias(String alias) {
        this.alias = alias;
    }
}
