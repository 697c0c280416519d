/*
 * Turns a ChannelPage into the data one bottom tab needs: the fragment class picked from the
 * channel's type and alias, the label, module id and two icon URLs. A static counter gives each
 * instance a distinct number. getTag appends that number to the label, or to the class name, so
 * tabs with the same name still get different tags.
 */
package com.selnofen.data.bean;

import android.text.TextUtils;

import com.seltara.crhtv.R;

import unnamed.BaseShoppingPopup;
import unnamed.ChannelPage;
import unnamed.HomeFragment;
import unnamed.MineFragment;
import unnamed.SearchFragment;
import unnamed.WifiFragment;

public class BottomTabBean {

    private Class mFragmentCls;

    private String mTabName;

    private int mTagId;

    private int mIcon = R.drawable.bottom_tab_default_bg;

    /**
     * Shared by all instances and read then bumped once per constructor call, so creation order
     * decides each tag number.
     */
    private static int mGlobalTagId;

    private ChannelPage mPage;

    /**
     * Stays -1 when the constructor gets a null channel.
     */
    private int mModuleId = -1;

    private String mTabUnSelectUrl;

    private String mTabSelectUrl;

    public BottomTabBean(ChannelPage channel) {
        if (channel != null) {
            mFragmentCls = getFragmentClass(channel.getType(), channel.getAlias());
            mTabName = channel.getName();
            mModuleId = channel.getId();
            mTabUnSelectUrl = channel.getIcon();
            mTabSelectUrl = channel.getIconSelected();
            mPage = channel;
        }
        // Runs even for a null channel, so every instance uses up a number.
        mTagId = mGlobalTagId++;
    }

    public Class getFragmentCls() {
        return mFragmentCls;
    }

    public ChannelPage getPage() {
        return mPage;
    }

    public int getTabIcon() {
        return mIcon;
    }

    public String getTabName() {
        return mTabName;
    }

    public String getTag() {
        // Example: label "Home" with tag id 3 gives "Home3". With an empty label, the fragment
        // class name is used in its place.
        return !TextUtils.isEmpty(mTabName) ? mTabName + mTagId : getFragmentClassName() + mTagId;
    }

    private String getFragmentClassName() {
        return mFragmentCls != null ? mFragmentCls.getName() : null;
    }

    public int getModuleId() {
        return mModuleId;
    }

    public String getTabUnSelectUrl() {
        return mTabUnSelectUrl;
    }

    public String getTabSelectUrl() {
        return mTabSelectUrl;
    }

    /**
     * Type 1 maps home, discovery and mall, and type 2 maps wifi and mine. Any other type or alias
     * yields null, and TextUtils.equals also accepts a null alias.
     */
    private Class getFragmentClass(int type, String alias) {
        switch (type) {
            case 1:
                if (TextUtils.equals(alias, "home")) {
                    return HomeFragment.class;
                } else if (TextUtils.equals(alias, "discovery")) {
                    return SearchFragment.class;
                } else if (TextUtils.equals(alias, "mall")) {
                    return BaseShoppingPopup.class;
                }
                break;
            case 2:
                if (TextUtils.equals(alias, "wifi")) {
                    return WifiFragment.class;
                } else if (TextUtils.equals(alias, "mine")) {
                    return MineFragment.class;
                }
                break;
        }
        return null;
    }

    private int getIcon(String string) {
        return R.drawable.bottom_tab_default_bg;
    }

    public String getAlias() {
        return mPage != null && !TextUtils.isEmpty(mPage.getAlias()) ? mPage.getAlias():null;
    }
}
