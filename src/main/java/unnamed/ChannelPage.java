/*
 * Builds a tree of navigation pages from one of two response shapes. A config page copies every
 * field, including the selected icon and the address, and turns its nested pages into sub-pages by
 * recursing through fromConfigPages. A page-response page copies fewer fields and never gets
 * sub-pages. The two static helpers map a response list to page objects in the same order,
 * returning null instead of an empty list.
 */
package unnamed;

import com.selnofen.service.response.RspConfig;
import com.selnofen.service.response.RspPage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChannelPage implements Serializable {
    private int id;
    private int type;
    private String alias;
    private String name;
    private String icon;
    private String iconSelected;
    private String url;
    private int sort;
    private boolean hasData;
    private List<ChannelPage> subPages;

    public ChannelPage() {
    }

    public ChannelPage(RspConfig.DataBean.PagesBean data) {
        this.id = data.getId();
        this.type = data.getType();
        this.alias = data.getAlias();
        this.name = data.getName();
        this.icon = data.getIcon();
        this.iconSelected = data.getIcon_selected();
        this.sort = data.getSort();
        this.url = data.getUrl();
        this.hasData = data.isHas_data();

        // Recursion stops at a level with no pages, because fromConfigPages then yields null. A
        // leaf therefore returns null from getSubPages rather than an empty list.
        this.subPages = fromConfigPages(data.getPages());
    }

    /**
     * Leaves iconSelected, url and subPages null, so callers reading them from a page built here
     * get null.
     */
    public ChannelPage(RspPage.DataBean.PagesBean data) {
        this.id = data.getId();
        this.type = data.getType();
        this.alias = data.getAlias();
        this.name = data.getName();
        this.icon = data.getIcon();
        this.sort = data.getSort();
        this.hasData = data.isHas_data();
    }

    public static List<ChannelPage> fromConfigPages(List<RspConfig.DataBean.PagesBean> pages) {
        // Whatever AppUtils.isEmpty counts as empty yields null rather than an empty list, so
        // callers must check the result for null before iterating.
        if (AppUtils.isEmpty(pages)) {
            return null;
        }
        List<ChannelPage> items = new ArrayList<>();
        for (RspConfig.DataBean.PagesBean page : pages) {
            items.add(new ChannelPage(page));
        }
        return items;
    }

    /**
     * Same mapping as fromConfigPages, but the pages it builds have no sub-pages, since the
     * page-response constructor does not recurse.
     */
    public static List<ChannelPage> fromPages(List<RspPage.DataBean.PagesBean> pages) {
        if (AppUtils.isEmpty(pages)) {
            return null;
        }
        List<ChannelPage> items = new ArrayList<>();
        for (RspPage.DataBean.PagesBean page : pages) {
            items.add(new ChannelPage(page));
        }
        return items;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getAlias() {
        return alias;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getIconSelected() {
        return iconSelected;
    }

    public String getUrl() {
        return url;
    }

    public List<ChannelPage> getSubPages() {
        return subPages;
    }

        public void setId(int id) {
        this.id = id;
    }
}
