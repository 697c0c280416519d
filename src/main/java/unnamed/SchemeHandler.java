/*
 * Turns a URL string into an app screen. open parses the string. For the custom scheme checked
 * there, the authority picks a handler that reads query parameters and starts an activity or the
 * video player; plain http and https URLs go to the web view. Screens are started from the context
 * returned by snapshotActivityListeners() with FLAG_ACTIVITY_NEW_TASK, which startActivity needs
 * when the context is not an Activity. The public open* helpers build an id-only URI with buildUri
 * and pass it back through open, so both entry points share the same checks.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.selnofen.SelnoFenTvApplication;
import com.selnofen.book.BookDetailActivity;
import com.selnofen.game.GameDetailActivity;
import com.selnofen.music.view.MusicListActivity;
import com.selnofen.music.view.PlayerDetailActivity;
import com.selnofen.news.newsdetail.article.ArticleWebActivity;
import com.selnofen.news.newsdetail.gallery.GalleryActivity;
import com.selnofen.page.PageActivity;
import com.selnofen.shop.view.AllGoodsActivity;
import com.selnofen.shop.view.GoodsDetailActivity;
import com.selnofen.videofilter.VideoFilterActivity;
import com.selnofen.webview.WebViewActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * scheme跳转,
 * 目前包含内容有视频(点播/直播),新闻,音乐,游戏,图书,商品,
 * @see Uri
 */
public class SchemeHandler {

    /**
     * Shared by the article, gallery, game, book and goods authorities. A missing or empty id
     * means nothing opens. The id is passed as a string under detail_content_id, and the title,
     * when present, under detail_title.
     */
    private static void startDetailActivity(Uri uri, Class detailActivityClass) {
        String id = uri.getQueryParameter("id");
        if (TextUtils.isEmpty(id)) return;
        Intent intent = new Intent(SelnoFenTvApplication.snapshotActivityListeners(), detailActivityClass);
        intent.putExtra("detail_content_id", id);
        String title = uri.getQueryParameter("title");
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("detail_title", title);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SelnoFenTvApplication.snapshotActivityListeners().startActivity(intent);
    }


    /**
     * Opens the all-goods screen only when content_type is non-empty; a mall URI without it does
     * nothing.
     */
    private static void openMall(Uri uri) {
        Intent intent = new Intent(SelnoFenTvApplication.snapshotActivityListeners(), AllGoodsActivity.class);
        String contentType = uri.getQueryParameter("content_type");
        if (!TextUtils.isEmpty(contentType)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("content_type", contentType);
            SelnoFenTvApplication.snapshotActivityListeners().startActivity(intent);
        }

    }

    private static void openMusicList(Uri uri) {
        String menuIdStr = uri.getQueryParameter("id");
        if (!TextUtils.isEmpty(menuIdStr)) {
            try {
                // Integer.valueOf throws for a non-numeric id such as "abc", and the catch
                // swallows it, so nothing opens; the list id is passed as an int.
                int menuId = Integer.valueOf(menuIdStr);
                Intent intent = new Intent(SelnoFenTvApplication.snapshotActivityListeners(), MusicListActivity.class);
                intent.putExtra("listId", menuId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SelnoFenTvApplication.snapshotActivityListeners().startActivity(intent);
            } catch (Exception ex) {
                // ignore
            }
        }
    }

    private static void openMusic(Uri uri) {
        String idStr = uri.getQueryParameter("id");
        if (!TextUtils.isEmpty(idStr)) {
            try {
                // As in openMusicList, a non-numeric id aborts silently; the music id goes to
                // PlayerDetailActivity as an int.
                int musicId = Integer.valueOf(idStr);
                Intent intent = new Intent(SelnoFenTvApplication.snapshotActivityListeners(), PlayerDetailActivity.class);
                intent.putExtra("musicId", musicId);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SelnoFenTvApplication.snapshotActivityListeners().startActivity(intent);
            } catch (Exception ex) {
                //ignore
            }
        }
    }

    private static void openVideoFilter(Uri uri) {
        String categoryIdStr = uri.getQueryParameter("category_id");
        if (TextUtils.isEmpty(categoryIdStr)) {
            LogUtils.w("SchemeHandler","categoryId不能为空");
            return;
        }
        // category_id and the optional recommendType must both parse as integers. If either fails,
        // the catch logs and no activity starts; for example, category_id=7 with recommendType=x
        // opens nothing.
        try {
            Intent intent = new Intent(SelnoFenTvApplication.snapshotActivityListeners(), VideoFilterActivity.class);
            intent.putExtra("page_category_id", Integer.valueOf(categoryIdStr));
            // title may be absent, in which case a null page_name extra is passed; page_id stays a
            // string.
            intent.putExtra("page_name", uri.getQueryParameter("title"));
            String recommendType = uri.getQueryParameter("recommendType");
            String pageId = uri.getQueryParameter("page_id");
            if (!TextUtils.isEmpty(recommendType)) {
                intent.putExtra("recommendType", Integer.valueOf(recommendType));
            }
            if(!TextUtils.isEmpty(pageId)){
                intent.putExtra("page_id", pageId);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SelnoFenTvApplication.snapshotActivityListeners().startActivity(intent);
        } catch (Exception e) {
            LogUtils.w("SchemeHandler","category id必须为整数的字符串");
        }
    }

    // 打开另一个multiPage页面
    private static void openPage(Uri uri) {
        String menuId = uri.getQueryParameter("id");
        if (TextUtils.isEmpty(menuId)) {
            LogUtils.w("SchemeHandler","menuId不能为空");
            return;
        }
        // menu, title, type and content_type are passed as strings without checks; only id is
        // required.
        Intent intent = new Intent(SelnoFenTvApplication.snapshotActivityListeners(), PageActivity.class);
        intent.putExtra("menu", menuId);
        intent.putExtra("title", uri.getQueryParameter("title"));
        intent.putExtra("type", uri.getQueryParameter("type"));
        intent.putExtra("content_type", uri.getQueryParameter("content_type"));

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SelnoFenTvApplication.snapshotActivityListeners().startActivity(intent);
    }

    private static void handlePageScheme(Uri uri) {
        //认证
        if (isNewsAlias(uri) || CustomWifiManager.getInstance().ensureAuthed(SelnoFenTvApplication.snapshotActivityListeners().snapshotFocusListeners())) {
            String url = uri.getQueryParameter("url");
            int type = 0;
            try {
                // A missing or non-numeric type leaves 0, which falls to default and opens
                // nothing.
                type = Integer.parseInt(uri.getQueryParameter("type"));
            } catch (Exception e) {
            }
            switch (type) {
                case 1:
                case 5:
                    openPage(uri);
                    break;
                case 3:
                    // web view
                    if (!TextUtils.isEmpty(url) && (url.startsWith("http") || url.startsWith("https"))) {
                        openWebView(url);
                    }
                    break;
                case 4:
                    // video filter
                    if (!TextUtils.isEmpty(url)) {
                        // The url parameter holds a whole nested URI. getQueryParameter decodes it
                        // once and Uri.decode once more, so the nested URI may arrive encoded
                        // twice, and openVideoFilter then reads its own category_id and other
                        // parameters.
                        openVideoFilter(Uri.parse(Uri.decode(url)));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * True only for a non-null URI whose alias parameter is exactly news.
     */
    private static boolean isNewsAlias(Uri uri) {
        if (uri == null) {
            return false;
        } else {
            String alias = uri.getQueryParameter("alias");
            return "news".equals(alias);
        }
    }

    /**
     * showVideoType is 1 for "video" and 4 for "stream"; a non-numeric id is logged and nothing
     * opens.
     */
    private static void openPlayer(Uri uri, int showVideoType) {
        String id = uri.getQueryParameter("id");
        if (!TextUtils.isEmpty(id)) {
            int videoId;
            try {
                videoId = Integer.parseInt(id);
            } catch (NumberFormatException e) {
                LogUtils.w("SchemeHandler","id必须为整数的字符串");
                return;
            }
            // The parsed id, the show type and the caller tag go to VideoPlayLauncher.playVideo,
            // which does the launch.
            VideoPlayLauncher.playVideo(SelnoFenTvApplication.snapshotActivityListeners(), videoId, showVideoType, "SchemeHandler", 0);
        }
    }

    private static void openWebView(String url) {
        Intent intent = new Intent(SelnoFenTvApplication.snapshotActivityListeners(), WebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("WebViewActivity", url);
        SelnoFenTvApplication.snapshotActivityListeners().startActivity(intent);
    }

    public static void open(String url) {
        if (TextUtils.isEmpty(url)) return;
        Uri uri = Uri.parse(url);
        // Uri.parse does not validate, so a non-URL string still yields a Uri; its null scheme
        // matches no branch below and is ignored.
        if (uri == null) return;

        String schema = uri.getScheme();
        String authority = uri.getAuthority();
        // Only the custom scheme with a non-empty authority is routed; calling equals on the
        // constant side also lets a null scheme fall through safely to the else branch.
        if ("cibn".equals(schema) && !TextUtils.isEmpty(authority)) {
            switch (authority) {
                case "page":
                    handlePageScheme(uri);
                    break;
                case "video":
                    openPlayer(uri, 1);
                    break;
                case "stream":
                    openPlayer(uri, 4);
                    break;
                case "article":
                    startDetailActivity(uri, ArticleWebActivity.class);
                    break;
                case "gallery":
                    // 组图
                    startDetailActivity(uri, GalleryActivity.class);
                    break;
                case "music_list":
                    openMusicList(uri);
                    break;
                case "music":
                    openMusic(uri);
                    break;
                case "game":
                    startDetailActivity(uri, GameDetailActivity.class);
                    break;
                case "book":
                    startDetailActivity(uri, BookDetailActivity.class);
                    break;
                case "goods":
                    startDetailActivity(uri, GoodsDetailActivity.class);
                    break;
                case "mall":
                    openMall(uri);
                    break;
                default:
                    // Unknown authorities are logged and ignored.
                    LogUtils.w("SchemeHandler","action:" + authority + "暂不支持");
                    break;
            }
        } else if ("http".equals(schema) || "https".equals(schema)) {
            // The url string as given, not the parsed Uri, is handed to the web view.
            openWebView(url);
        }
    }
 //cibn://mall?content_type=news
    public static String buildUri(String path, HashMap<String, Object> keys) {
        StringBuilder builder = new StringBuilder();
        builder.append("cibn://");
        builder.append(path);
        if (keys != null && keys.size() > 0) {
            builder.append("?");
            Iterator<Map.Entry<String, Object>> iterator = keys.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> next = iterator.next();
                builder.append(next.getKey());
                builder.append("=");
                builder.append(next.getValue());
                if (iterator.hasNext()) {
                    builder.append("&");
                }
            }
        }
        return builder.toString();
    }

    /**
     * Wraps a single id into a map for buildUri; a null id ends up as the text null in the query.
     */
    private static String buildIdUri(String path, String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        return buildUri(path, map);
    }

    /**
     * Each public open* helper goes through open, so the same id checks apply as for a link from
     * outside the app.
     */
    public static void openArticle(String id) {
        open(buildIdUri("article", id));
    }

    public static void openGallery(String id) {
        open(buildIdUri("gallery", id));
    }

    public static void openMusicListById(String id) {
        open(buildIdUri("music_list", id));
    }

    public static void openMusicById(String id) {
        open(buildIdUri("music", id));
    }

    public static void openBook(String id) {
        open(buildIdUri("book", id));
    }

    public static void openGame(String id) {
        open(buildIdUri("game", id));
    }

    public static void openGoods(String id, String contentType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        open(buildUri("goods", map));
    }
}
