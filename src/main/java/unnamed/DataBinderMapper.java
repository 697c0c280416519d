/*
 * Ties layouts to their bindings through two lookups. getLayoutId turns the tag on a bound
 * layout's root, of the form layout/<name>_0, into that layout's resource id. getDataBinder turns
 * such an id, plus the inflated root view, into the matching binding by calling that class's
 * static bind. Both return null or 0 for anything not listed, so callers must treat those values
 * as not bound. Adding a layout means adding a case with the same name to both switches; a case in
 * only one switch leaves that layout either unresolvable or unbound.
 */
package unnamed;

import android.view.View;

import com.seltara.crhtv.R;

/**
 * What the data-binding compiler would generate: layout id to the binding class of that layout.
 */
public class DataBinderMapper {

    /**
     * Each case calls the static bind(view, component) of the binding class, which builds the
     * binding over a view that is already inflated. The view must be the root of the layout named
     * in that case, because bind looks for the child views inside it. For example,
     * R.layout.dialog_confirm yields a DialogConfirmBinding, the type held in ConfirmDialog's
     * binding field.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // R.layout fields must be compile-time constants to serve as case labels. The order of the
        // cases has no effect, since every case returns.
        switch (layoutId) {
            case R.layout.activity_about:
                return ActivityAboutBinding.bind(view, bindingComponent);
            case R.layout.activity_all_goods:
                return ActivityAllGoodsBinding.bind(view, bindingComponent);
            case R.layout.activity_book_detail:
                return ActivityBookDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_book_history:
                return ActivityBookHistoryBinding.bind(view, bindingComponent);
            case R.layout.activity_current_play_list:
                return ActivityCurrentPlayListBinding.bind(view, bindingComponent);
            case R.layout.activity_edit_address:
                return ActivityEditAddressBinding.bind(view, bindingComponent);
            case R.layout.activity_edit_nick_name:
                return ActivityEditNickNameBinding.bind(view, bindingComponent);
            case R.layout.activity_edit_receiver:
                return ActivityEditReceiverBinding.bind(view, bindingComponent);
            // Binding class names do not always follow the layout name: activity_game_detail maps
            // to GameDetailActivityBinding. When changing a case, search by layout id, not by
            // class name.
            case R.layout.activity_game_detail:
                return GameDetailActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_header_base:
                return ActivityHeaderBaseBinding.bind(view, bindingComponent);
            case R.layout.activity_latest_play_list:
                return ActivityLatestPlayListBinding.bind(view, bindingComponent);
            case R.layout.activity_multi_module:
                return ActivityMultiModuleBinding.bind(view, bindingComponent);
            case R.layout.activity_music_list:
                return ActivityMusicListBinding.bind(view, bindingComponent);
            // The same holds in the next few cases: activity_my_music, activity_news_record and
            // activity_order_detail bind to MyMusicActivityBinding, NewsRecordActivityBinding and
            // OrderDetailBinding.
            case R.layout.activity_my_music:
                return MyMusicActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_news_record:
                return NewsRecordActivityBinding.bind(view, bindingComponent);
            case R.layout.activity_order_detail:
                return OrderDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_order_list:
                return ActivityOrderListBinding.bind(view, bindingComponent);
            case R.layout.activity_order_pay:
                return ActivityOrderPayBinding.bind(view, bindingComponent);
            case R.layout.activity_page:
                return ActivityPageBinding.bind(view, bindingComponent);
            case R.layout.activity_pay:
                return ActivityPayBinding.bind(view, bindingComponent);
            case R.layout.activity_phone_login:
                return ActivityPhoneLoginBinding.bind(view, bindingComponent);
            case R.layout.activity_play_history:
                return ActivityPlayHistoryBinding.bind(view, bindingComponent);
            case R.layout.activity_play_live:
                return ActivityPlayLiveBinding.bind(view, bindingComponent);
            case R.layout.activity_player_detail:
                return ActivityPlayerDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_search:
                return ActivitySearchBinding.bind(view, bindingComponent);
            // From here the activity_ prefix is dropped from the class name: server_setting,
            // setting, user_center and video_filter give ServerSettingBinding, SettingBinding,
            // UserCenterBinding and VideoFilterBinding.
            case R.layout.activity_server_setting:
                return ServerSettingBinding.bind(view, bindingComponent);
            case R.layout.activity_setting:
                return SettingBinding.bind(view, bindingComponent);
            case R.layout.activity_user_center:
                return UserCenterBinding.bind(view, bindingComponent);
            case R.layout.activity_video_filter:
                return VideoFilterBinding.bind(view, bindingComponent);
            // article_web_activity and base_header_title_bar bind to ArticleWebBinding and
            // TitleBarBinding, names that drop part of the layout name.
            case R.layout.article_web_activity:
                return ArticleWebBinding.bind(view, bindingComponent);
            case R.layout.base_header_title_bar:
                return TitleBarBinding.bind(view, bindingComponent);
            case R.layout.channel_child_item:
                return ChannelChildItemBinding.bind(view, bindingComponent);
            case R.layout.channel_group_nav_item:
                return ChannelGroupNavItemBinding.bind(view, bindingComponent);
            case R.layout.channel_group_one_item:
                return ChannelGroupOneItemBinding.bind(view, bindingComponent);
            case R.layout.channel_group_three_item:
                return ChannelGroupThreeItemBinding.bind(view, bindingComponent);
            case R.layout.channel_group_title_item:
                return ChannelGroupTitleItemBinding.bind(view, bindingComponent);
            case R.layout.channel_group_two_item:
                return ChannelGroupTwoItemBinding.bind(view, bindingComponent);
            case R.layout.channel_nav_item:
                return ChannelNavItemBinding.bind(view, bindingComponent);
            // The crh_ prefix does not appear in these class names: crh_books_group_three becomes
            // BooksGroupThreeBinding, and crh_music_group_two becomes MusicGroupTwoBinding.
            case R.layout.crh_books_group_three:
                return BooksGroupThreeBinding.bind(view, bindingComponent);
            case R.layout.crh_books_group_three_item:
                return BooksGroupThreeItemBinding.bind(view, bindingComponent);
            case R.layout.crh_music_group_two:
                return MusicGroupTwoBinding.bind(view, bindingComponent);
            case R.layout.crh_music_group_two_item:
                return MusicGroupTwoItemBinding.bind(view, bindingComponent);
            // DialogConfirmBinding is the type ConfirmDialog keeps; its title, confirm, cancel and
            // close fields come from this layout.
            case R.layout.dialog_confirm:
                return DialogConfirmBinding.bind(view, bindingComponent);
            case R.layout.dialog_confirm_refund:
                return DialogConfirmRefundBinding.bind(view, bindingComponent);
            case R.layout.dialog_delete_search_history:
                return DialogDeleteSearchHistoryBinding.bind(view, bindingComponent);
            case R.layout.dialog_seat_info_change:
                return DialogSeatInfoChangeBinding.bind(view, bindingComponent);
            case R.layout.discovery_fragment:
                return DiscoveryFragmentBinding.bind(view, bindingComponent);
            case R.layout.empty_fragment:
                return EmptyFragmentBinding.bind(view, bindingComponent);
            case R.layout.fg_ry_head_detail:
                return FgRyHeadDetailBinding.bind(view, bindingComponent);
            case R.layout.fragment_episode:
                return FragmentEpisodeBinding.bind(view, bindingComponent);
            case R.layout.fragment_lyric:
                return FragmentLyricBinding.bind(view, bindingComponent);
            case R.layout.fragment_mine:
                return FragmentMineBinding.bind(view, bindingComponent);
            case R.layout.fragment_mine_download_item:
                return FragmentMineDownloadItemBinding.bind(view, bindingComponent);
            case R.layout.fragment_music:
                return FragmentMusicBinding.bind(view, bindingComponent);
            case R.layout.fragment_ondemand_info:
                return FragmentOndemandInfoBinding.bind(view, bindingComponent);
            case R.layout.fragment_video_container:
                return FragmentVideoContainerBinding.bind(view, bindingComponent);
            case R.layout.gallery_activity:
                return GalleryActivityBinding.bind(view, bindingComponent);
            case R.layout.gallery_info:
                return GalleryInfoBinding.bind(view, bindingComponent);
            case R.layout.game_group_four:
                return GameGroupFourBinding.bind(view, bindingComponent);
            // game_group_four_item maps to GroupFourItemBinding, and game_group_one maps to
            // GroupOneItemBinding. Both drop game_, and the second also adds Item, so neither
            // class name can be derived from the layout name.
            case R.layout.game_group_four_item:
                return GroupFourItemBinding.bind(view, bindingComponent);
            case R.layout.game_group_one:
                return GroupOneItemBinding.bind(view, bindingComponent);
            // From goods_detail through item_search_result most names follow the layout name
            // directly, with Binding added.
            case R.layout.goods_detail:
                return GoodsDetailBinding.bind(view, bindingComponent);
            case R.layout.header_book_detail:
                return HeaderBookDetailBinding.bind(view, bindingComponent);
            case R.layout.history_search:
                return HistorySearchBinding.bind(view, bindingComponent);
            case R.layout.item_book_history:
                return ItemBookHistoryBinding.bind(view, bindingComponent);
            case R.layout.item_child_fragment_mine:
                return ItemChildFragmentMineBinding.bind(view, bindingComponent);
            case R.layout.item_definition:
                return ItemDefinitionBinding.bind(view, bindingComponent);
            case R.layout.item_episode_selection:
                return ItemEpisodeSelectionBinding.bind(view, bindingComponent);
            case R.layout.item_filter_tag:
                return ItemFilterTagBinding.bind(view, bindingComponent);
            case R.layout.item_filtered_video:
                return ItemFilteredVideoBinding.bind(view, bindingComponent);
            case R.layout.item_music:
                return ItemMusicBinding.bind(view, bindingComponent);
            case R.layout.item_news_record:
                return ItemNewsRecordBinding.bind(view, bindingComponent);
            case R.layout.item_order:
                return ItemOrderBinding.bind(view, bindingComponent);
            case R.layout.item_popwindow_playing_music:
                return ItemPopwindowPlayingMusicBinding.bind(view, bindingComponent);
            // item_search_result, item_shopping_cart and item_train_schedule move Item to the end
            // of the class name, and layout_static_ad drops its prefix to become StaticAdBinding.
            case R.layout.item_search_result:
                return SearchResultItemBinding.bind(view, bindingComponent);
            case R.layout.item_shopping_cart:
                return ShoppingCartItemBinding.bind(view, bindingComponent);
            case R.layout.item_train_schedule:
                return TrainScheduleItemBinding.bind(view, bindingComponent);
            case R.layout.layout_static_ad:
                return StaticAdBinding.bind(view, bindingComponent);
            case R.layout.merge_progressbar:
                return MergeProgressbarBinding.bind(view, bindingComponent);
            case R.layout.multi_page_fragment:
                return MultiPageFragmentBinding.bind(view, bindingComponent);
            case R.layout.music_group_three:
                return MusicGroupThreeBinding.bind(view, bindingComponent);
            case R.layout.news_group_one:
                return NewsGroupOneBinding.bind(view, bindingComponent);
            case R.layout.order_detail_item:
                return OrderDetailItemBinding.bind(view, bindingComponent);
            case R.layout.order_detail_state:
                return OrderDetailStateBinding.bind(view, bindingComponent);
            case R.layout.page_fragment:
                return PageFragmentBinding.bind(view, bindingComponent);
            case R.layout.play_episode_item:
                return PlayEpisodeItemBinding.bind(view, bindingComponent);
            case R.layout.play_episode_list:
                return PlayEpisodeListBinding.bind(view, bindingComponent);
            case R.layout.play_fg_detail:
                return PlayFgDetailBinding.bind(view, bindingComponent);
            case R.layout.play_recommend:
                return PlayRecommendBinding.bind(view, bindingComponent);
            case R.layout.play_recommend_item:
                return PlayRecommendItemBinding.bind(view, bindingComponent);
            // The layout is simply named player; player_controller_vod and player_loading are
            // separate layouts with their own binding classes.
            case R.layout.player:
                return PlayerBinding.bind(view, bindingComponent);
            case R.layout.player_controller_vod:
                return PlayerControllerVodBinding.bind(view, bindingComponent);
            case R.layout.player_loading:
                return PlayerLoadingBinding.bind(view, bindingComponent);
            case R.layout.popupwindow_music_detail:
                return PopupwindowMusicDetailBinding.bind(view, bindingComponent);
            case R.layout.popupwindow_music_list:
                return PopupwindowMusicListBinding.bind(view, bindingComponent);
            case R.layout.popupwindow_shopping_cart:
                return PopupwindowShoppingCartBinding.bind(view, bindingComponent);
            case R.layout.receiver_info:
                return ReceiverInfoBinding.bind(view, bindingComponent);
            case R.layout.related_book_item:
                return RelatedBookItemBinding.bind(view, bindingComponent);
            case R.layout.result_search:
                return ResultSearchBinding.bind(view, bindingComponent);
            case R.layout.search_item_history:
                return SearchItemHistoryBinding.bind(view, bindingComponent);
            case R.layout.search_item_hot:
                return SearchItemHotBinding.bind(view, bindingComponent);
            case R.layout.search_result_tab_page:
                return SearchResultTabPageBinding.bind(view, bindingComponent);
            case R.layout.seat_info_change:
                return SeatInfoChangeBinding.bind(view, bindingComponent);
            // Each store group layout and its _item layout have their own case, as with the crh_
            // and game_ groups above.
            case R.layout.store_group_two:
                return StoreGroupTwoBinding.bind(view, bindingComponent);
            case R.layout.store_group_two_item:
                return StoreGroupTwoItemBinding.bind(view, bindingComponent);
            case R.layout.third_login:
                return ThirdLoginBinding.bind(view, bindingComponent);
            case R.layout.view_null_data:
                return ViewNullDataBinding.bind(view, bindingComponent);
            case R.layout.view_shopping_cart:
                return ViewShoppingCartBinding.bind(view, bindingComponent);
            case R.layout.view_sub_bottom:
                return ViewSubBottomBinding.bind(view, bindingComponent);
            case R.layout.view_sub_no_data:
                return ViewSubNoDataBinding.bind(view, bindingComponent);
            case R.layout.view_title:
                return ViewTitleBinding.bind(view, bindingComponent);
            // The wifi_ layouts close the list. A new layout whose case is missing here falls
            // through to the null below, even when getLayoutId knows its tag.
            case R.layout.wifi_check_dialog:
                return WifiCheckDialogBinding.bind(view, bindingComponent);
            case R.layout.wifi_fragment:
                return WifiFragmentBinding.bind(view, bindingComponent);
            case R.layout.wifi_info_item:
                return WifiInfoItemBinding.bind(view, bindingComponent);
        }
        // This line is reached for any id not listed, including the 0 that getLayoutId returns for
        // unknown tags, so an unknown layout yields null rather than an exception.
        return null;
    }

    // No layout has a <merge> root, so no binding takes several root views.
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Ignores both its views and its id and always returns null.
        return null;
    }

    /**
     * Tags have the form layout/<resource name>_0. For example, a root tagged
     * layout/dialog_confirm_0 yields R.layout.dialog_confirm, which getDataBinder then turns into
     * a DialogConfirmBinding.
     */
    public int getLayoutId(String tag) {
        // A root without a tag is not a binding root here. The result is 0, which is never a valid
        // resource id and so means no layout.
        if (tag == null) {
            return 0;
        }
        // A switch on a String compares with equals, so a tag must match exactly, including case
        // and the layout/ prefix; layout/Activity_About_0 returns 0.
        switch (tag) {
            case "layout/activity_about_0":
                return R.layout.activity_about;
            case "layout/activity_all_goods_0":
                return R.layout.activity_all_goods;
            case "layout/activity_book_detail_0":
                return R.layout.activity_book_detail;
            case "layout/activity_book_history_0":
                return R.layout.activity_book_history;
            case "layout/activity_current_play_list_0":
                return R.layout.activity_current_play_list;
            case "layout/activity_edit_address_0":
                return R.layout.activity_edit_address;
            case "layout/activity_edit_nick_name_0":
                return R.layout.activity_edit_nick_name;
            case "layout/activity_edit_receiver_0":
                return R.layout.activity_edit_receiver;
            // The tag uses the layout's name even where the binding class differs, as with
            // activity_game_detail here and GameDetailActivityBinding in getDataBinder.
            case "layout/activity_game_detail_0":
                return R.layout.activity_game_detail;
            case "layout/activity_header_base_0":
                return R.layout.activity_header_base;
            case "layout/activity_latest_play_list_0":
                return R.layout.activity_latest_play_list;
            case "layout/activity_multi_module_0":
                return R.layout.activity_multi_module;
            case "layout/activity_music_list_0":
                return R.layout.activity_music_list;
            case "layout/activity_my_music_0":
                return R.layout.activity_my_music;
            case "layout/activity_news_record_0":
                return R.layout.activity_news_record;
            case "layout/activity_order_detail_0":
                return R.layout.activity_order_detail;
            case "layout/activity_order_list_0":
                return R.layout.activity_order_list;
            case "layout/activity_order_pay_0":
                return R.layout.activity_order_pay;
            case "layout/activity_page_0":
                return R.layout.activity_page;
            case "layout/activity_pay_0":
                return R.layout.activity_pay;
            case "layout/activity_phone_login_0":
                return R.layout.activity_phone_login;
            case "layout/activity_play_history_0":
                return R.layout.activity_play_history;
            case "layout/activity_play_live_0":
                return R.layout.activity_play_live;
            case "layout/activity_player_detail_0":
                return R.layout.activity_player_detail;
            case "layout/activity_search_0":
                return R.layout.activity_search;
            case "layout/activity_server_setting_0":
                return R.layout.activity_server_setting;
            case "layout/activity_setting_0":
                return R.layout.activity_setting;
            case "layout/activity_user_center_0":
                return R.layout.activity_user_center;
            case "layout/activity_video_filter_0":
                return R.layout.activity_video_filter;
            case "layout/article_web_activity_0":
                return R.layout.article_web_activity;
            // base_header_title_bar is looked up by its full layout name, even though its binding
            // class is TitleBarBinding.
            case "layout/base_header_title_bar_0":
                return R.layout.base_header_title_bar;
            case "layout/channel_child_item_0":
                return R.layout.channel_child_item;
            case "layout/channel_group_nav_item_0":
                return R.layout.channel_group_nav_item;
            case "layout/channel_group_one_item_0":
                return R.layout.channel_group_one_item;
            case "layout/channel_group_three_item_0":
                return R.layout.channel_group_three_item;
            case "layout/channel_group_title_item_0":
                return R.layout.channel_group_title_item;
            case "layout/channel_group_two_item_0":
                return R.layout.channel_group_two_item;
            case "layout/channel_nav_item_0":
                return R.layout.channel_nav_item;
            case "layout/crh_books_group_three_0":
                return R.layout.crh_books_group_three;
            case "layout/crh_books_group_three_item_0":
                return R.layout.crh_books_group_three_item;
            case "layout/crh_music_group_two_0":
                return R.layout.crh_music_group_two;
            case "layout/crh_music_group_two_item_0":
                return R.layout.crh_music_group_two_item;
            case "layout/dialog_confirm_0":
                return R.layout.dialog_confirm;
            case "layout/dialog_confirm_refund_0":
                return R.layout.dialog_confirm_refund;
            case "layout/dialog_delete_search_history_0":
                return R.layout.dialog_delete_search_history;
            case "layout/dialog_seat_info_change_0":
                return R.layout.dialog_seat_info_change;
            case "layout/discovery_fragment_0":
                return R.layout.discovery_fragment;
            case "layout/empty_fragment_0":
                return R.layout.empty_fragment;
            case "layout/fg_ry_head_detail_0":
                return R.layout.fg_ry_head_detail;
            case "layout/fragment_episode_0":
                return R.layout.fragment_episode;
            case "layout/fragment_lyric_0":
                return R.layout.fragment_lyric;
            // fragment_mine_0 and fragment_mine_download_item_0 are separate keys. Matching is on
            // the whole tag, so a shared prefix never selects the wrong layout.
            case "layout/fragment_mine_0":
                return R.layout.fragment_mine;
            case "layout/fragment_mine_download_item_0":
                return R.layout.fragment_mine_download_item;
            case "layout/fragment_music_0":
                return R.layout.fragment_music;
            case "layout/fragment_ondemand_info_0":
                return R.layout.fragment_ondemand_info;
            case "layout/fragment_video_container_0":
                return R.layout.fragment_video_container;
            case "layout/gallery_activity_0":
                return R.layout.gallery_activity;
            case "layout/gallery_info_0":
                return R.layout.gallery_info;
            case "layout/game_group_four_0":
                return R.layout.game_group_four;
            case "layout/game_group_four_item_0":
                return R.layout.game_group_four_item;
            // game_group_one_0 resolves to its own layout id, whose binding is
            // GroupOneItemBinding.
            case "layout/game_group_one_0":
                return R.layout.game_group_one;
            case "layout/goods_detail_0":
                return R.layout.goods_detail;
            case "layout/header_book_detail_0":
                return R.layout.header_book_detail;
            case "layout/history_search_0":
                return R.layout.history_search;
            case "layout/item_book_history_0":
                return R.layout.item_book_history;
            case "layout/item_child_fragment_mine_0":
                return R.layout.item_child_fragment_mine;
            case "layout/item_definition_0":
                return R.layout.item_definition;
            case "layout/item_episode_selection_0":
                return R.layout.item_episode_selection;
            case "layout/item_filter_tag_0":
                return R.layout.item_filter_tag;
            case "layout/item_filtered_video_0":
                return R.layout.item_filtered_video;
            case "layout/item_music_0":
                return R.layout.item_music;
            case "layout/item_news_record_0":
                return R.layout.item_news_record;
            case "layout/item_order_0":
                return R.layout.item_order;
            case "layout/item_popwindow_playing_music_0":
                return R.layout.item_popwindow_playing_music;
            case "layout/item_search_result_0":
                return R.layout.item_search_result;
            case "layout/item_shopping_cart_0":
                return R.layout.item_shopping_cart;
            case "layout/item_train_schedule_0":
                return R.layout.item_train_schedule;
            case "layout/layout_static_ad_0":
                return R.layout.layout_static_ad;
            case "layout/merge_progressbar_0":
                return R.layout.merge_progressbar;
            case "layout/multi_page_fragment_0":
                return R.layout.multi_page_fragment;
            case "layout/music_group_three_0":
                return R.layout.music_group_three;
            case "layout/news_group_one_0":
                return R.layout.news_group_one;
            case "layout/order_detail_item_0":
                return R.layout.order_detail_item;
            case "layout/order_detail_state_0":
                return R.layout.order_detail_state;
            case "layout/page_fragment_0":
                return R.layout.page_fragment;
            case "layout/play_episode_item_0":
                return R.layout.play_episode_item;
            case "layout/play_episode_list_0":
                return R.layout.play_episode_list;
            case "layout/play_fg_detail_0":
                return R.layout.play_fg_detail;
            case "layout/play_recommend_0":
                return R.layout.play_recommend;
            case "layout/play_recommend_item_0":
                return R.layout.play_recommend_item;
            // layout/player_0 matches only the exact tag; the player_controller_vod and
            // player_loading tags are handled by their own cases.
            case "layout/player_0":
                return R.layout.player;
            case "layout/player_controller_vod_0":
                return R.layout.player_controller_vod;
            case "layout/player_loading_0":
                return R.layout.player_loading;
            case "layout/popupwindow_music_detail_0":
                return R.layout.popupwindow_music_detail;
            case "layout/popupwindow_music_list_0":
                return R.layout.popupwindow_music_list;
            case "layout/popupwindow_shopping_cart_0":
                return R.layout.popupwindow_shopping_cart;
            case "layout/receiver_info_0":
                return R.layout.receiver_info;
            case "layout/related_book_item_0":
                return R.layout.related_book_item;
            case "layout/result_search_0":
                return R.layout.result_search;
            case "layout/search_item_history_0":
                return R.layout.search_item_history;
            case "layout/search_item_hot_0":
                return R.layout.search_item_hot;
            case "layout/search_result_tab_page_0":
                return R.layout.search_result_tab_page;
            case "layout/seat_info_change_0":
                return R.layout.seat_info_change;
            case "layout/store_group_two_0":
                return R.layout.store_group_two;
            case "layout/store_group_two_item_0":
                return R.layout.store_group_two_item;
            case "layout/third_login_0":
                return R.layout.third_login;
            case "layout/view_null_data_0":
                return R.layout.view_null_data;
            case "layout/view_shopping_cart_0":
                return R.layout.view_shopping_cart;
            case "layout/view_sub_bottom_0":
                return R.layout.view_sub_bottom;
            case "layout/view_sub_no_data_0":
                return R.layout.view_sub_no_data;
            case "layout/view_title_0":
                return R.layout.view_title;
            case "layout/wifi_check_dialog_0":
                return R.layout.wifi_check_dialog;
            case "layout/wifi_fragment_0":
                return R.layout.wifi_fragment;
            // This is the last tag case. Each tag here must match a case in getDataBinder, or the
            // layout resolves to an id that binds to null.
            case "layout/wifi_info_item_0":
                return R.layout.wifi_info_item;
        }
        // Unknown tags give 0, just as a null tag does, and getDataBinder's fallthrough turns that
        // 0 into null.
        return 0;
    }

    // There is no BR class: the bindings pass their property ids as plain numbers, so only BR._all has a name.
    public String convertBrIdToString(int id) {
        // Id 0 gives "_all", and every other id gives null, so no property id other than 0 has a
        // name here.
        return id == 0 ? "_all" : null;
    }
}
