/*
 * Holds integer view ID constants in the nested Id class, read as ResourceIds.Id.name.
 * ArticleWebController uses article_web_root and content_webview to find its container and its web
 * view.
 */
package unnamed;

public final class ResourceIds {

    /**
     * Every field is a static final int set from a literal. Java treats each one as a compile-time
     * constant and copies its value into every class that uses it, so those classes must be
     * recompiled to see a changed value.
     */
    public static final class Id {
        /**
         * A constant only helps if it equals the ID actually given to a view in the inflated
         * layout. findViewById returns null for an ID no view carries, and returns the first view
         * found when two views in one tree share an ID.
         */
        public static final int action0 = 2131690403;
        public static final int action_bar = 2131689609;
        public static final int action_bar_activity_content = 2131689472;
        public static final int action_bar_container = 2131689608;
        public static final int action_bar_root = 2131689604;
        public static final int action_bar_spinner = 2131689473;
        public static final int action_bar_subtitle = 2131689575;
        public static final int action_bar_title = 2131689574;
        public static final int action_container = 2131690395;
        public static final int action_context_bar = 2131689610;
        public static final int action_divider = 2131690407;
        public static final int action_image = 2131690396;
        public static final int action_menu_divider = 2131689474;
        public static final int action_menu_presenter = 2131689475;
        public static final int action_mode_bar = 2131689606;
        public static final int action_mode_bar_stub = 2131689605;
        public static final int action_mode_close_button = 2131689576;
        public static final int action_text = 2131690397;
        public static final int actions = 2131690415;
        public static final int activity_chooser_view_content = 2131689577;
        public static final int add = 2131689526;
        public static final int alertTitle = 2131689597;
        public static final int always = 2131689563;
        public static final int beginning = 2131689561;
        public static final int bottom = 2131689499;
        public static final int buttonPanel = 2131689584;
        public static final int cancel_action = 2131690404;
        public static final int center = 2131689500;
        public static final int centerCrop = 2131689546;
        public static final int centerInside = 2131689547;
        public static final int checkbox = 2131689600;
        public static final int chronometer = 2131690412;
        public static final int collapseActionView = 2131689564;
        public static final int contentPanel = 2131689587;
        public static final int custom = 2131689594;
        public static final int customPanel = 2131689593;
        public static final int dataBinding = 2131689478;
        public static final int decor_content_parent = 2131689607;
        public static final int default_activity_button = 2131689580;
        public static final int disableHome = 2131689514;
        public static final int edit_query = 2131689611;
        public static final int end = 2131689540;
        public static final int end_padder = 2131690421;
        public static final int expand_activities_button = 2131689578;
        public static final int expanded_menu = 2131689599;
        public static final int fitCenter = 2131689548;
        public static final int fitEnd = 2131689549;
        public static final int fitStart = 2131689550;
        public static final int fitXY = 2131689551;
        public static final int focusCrop = 2131689552;
        public static final int home = 2131689480;
        public static final int homeAsUp = 2131689515;
        public static final int icon = 2131689582;
        public static final int icon_group = 2131690416;
        public static final int ifRoom = 2131689565;
        public static final int image = 2131689579;
        public static final int info = 2131690291;
        public static final int line1 = 2131690417;
        public static final int line3 = 2131690419;
        public static final int listMode = 2131689511;
        public static final int list_item = 2131689581;
        public static final int media_actions = 2131690406;
        public static final int middle = 2131689562;
        public static final int multiply = 2131689527;
        public static final int never = 2131689566;
        public static final int none = 2131689516;
        public static final int normal = 2131689512;
        public static final int notification_background = 2131690413;
        public static final int notification_main_column = 2131690409;
        public static final int notification_main_column_container = 2131690408;
        public static final int onAttachStateChangeListener = 2131689482;
        public static final int onDateChanged = 2131689483;
        public static final int parentPanel = 2131689586;
        public static final int progress_circular = 2131689484;
        public static final int progress_horizontal = 2131689485;
        public static final int radio = 2131689602;
        public static final int right_icon = 2131690414;
        public static final int right_side = 2131690410;
        public static final int screen = 2131689528;
        public static final int scrollIndicatorDown = 2131689592;
        public static final int scrollIndicatorUp = 2131689588;
        public static final int scrollView = 2131689589;
        public static final int search_badge = 2131689613;
        public static final int search_bar = 2131689612;
        public static final int search_button = 2131689614;
        public static final int search_close_btn = 2131689619;
        public static final int search_edit_frame = 2131689615;
        public static final int search_go_btn = 2131689621;
        public static final int search_mag_icon = 2131689616;
        public static final int search_plate = 2131689617;
        public static final int search_src_text = 2131689618;
        public static final int search_voice_btn = 2131689622;
        public static final int select_dialog_listview = 2131689623;
        public static final int shortcut = 2131689601;
        public static final int showCustom = 2131689517;
        public static final int showHome = 2131689518;
        public static final int showTitle = 2131689519;
        public static final int spacer = 2131689585;
        public static final int split_action_bar = 2131689486;
        public static final int src_atop = 2131689529;
        public static final int src_in = 2131689530;
        public static final int src_over = 2131689531;
        public static final int status_bar_latest_event_content = 2131690405;
        public static final int submenuarrow = 2131689603;
        public static final int submit_area = 2131689620;
        public static final int tabMode = 2131689513;
        public static final int text = 2131690420;
        public static final int text2 = 2131690418;
        public static final int textSpacerNoButtons = 2131689591;
        public static final int textSpacerNoTitle = 2131689590;
        public static final int textWatcher = 2131689492;
        public static final int time = 2131690411;
        public static final int title = 2131689583;
        public static final int titleDividerNoCustom = 2131689598;
        public static final int title_template = 2131689596;
        public static final int top = 2131689510;
        public static final int topPanel = 2131689595;
        public static final int up = 2131689497;
        public static final int useLogo = 2131689520;
        public static final int withText = 2131689567;
        public static final int wrap_content = 2131689532;
        /**
         * attach passes this to findViewById on the view it receives. If that view has no
         * descendant with this ID, attach fails with NullPointerException on the next lookup.
         */
        public static final int article_web_root = 2131689890;
        /**
         * This ID is searched only inside the article_web_root view and the result is cast to
         * CustomWebView, so the view carrying it must be a CustomWebView or attach throws
         * ClassCastException.
         */
        public static final int content_webview = 2131689891;
    }
}
