/*
 * Hosts a news article in a CustomWebView. attach must run first: it finds the web view, turns on
 * JavaScript, and wires scroll, touch and a script bridge, and both loadArticle and readAsset go
 * through the webView field it sets. loadArticle reads an HTML template from the app assets, fills
 * its fields, inserts the body and swaps a video tag before handing the markup to the web view.
 * Touches are converted to density-independent units so that a small movement between down and up
 * counts as a tap. Scroll offsets reported by the web view are passed to an optional
 * ScrollListener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.selnofen.news.custom.CustomWebView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ArticleWebController implements View.OnTouchListener {
	/**
	 * Touch position at the last ACTION_DOWN, already divided by screen density; onTouch measures
	 * the ACTION_UP position against it.
	 */
	float downX;
	float downY;
	/**
	 * Optional receiver of scroll reports. It is package-visible and read on every scroll
	 * callback, so it can be set or replaced after attach; while it is null, scroll events are
	 * dropped.
	 */
	ScrollListener scrollListener;
	private View rootView;
	private CustomWebView webView;
	private final Activity activity;

	public interface ScrollListener {
        void onScroll(boolean vertical, boolean down);
	}

	public ArticleWebController(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Suppresses the lint warning raised by the addJavascriptInterface call below.
	 */
	@SuppressLint("JavascriptInterface")
	public void attach(View v) {
		rootView = v.findViewById(ResourceIds.Id.article_web_root);
		webView = (CustomWebView) rootView.findViewById(ResourceIds.Id.content_webview);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		// JavaScript must be on for page scripts to reach the imageClick object registered below.
		settings.setJavaScriptEnabled(true);

		webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setOnScrollChangedCallback(new CustomWebView.ScrollListener() {
            @Override
            public void onScrolled(int l, int t, boolean sub) {
                if (scrollListener != null) {
                    // Only offsets beyond ±5 are reported. For example, t = 12 gives
                    // onScroll(true, sub), t = -8 gives onScroll(false, sub), and any t from -5 to
                    // 5 reports nothing.
                    if (t > 5) {
                        scrollListener.onScroll(true, sub);
                    } else if (t < -5) {
                        scrollListener.onScroll(false, sub);
                    }
                }
            }
        });
		// Page scripts see the bridge as window.imageClick and can call only its
		// @JavascriptInterface method, as in imageClick.click(src).
		webView.addJavascriptInterface(new ImageClickBridge(activity), "imageClick");
		// onTouch always returns false, so the web view still receives every event and keeps
		// scrolling on its own.
		webView.setOnTouchListener(this);
        webView.setWebViewClient(new ArticleWebViewClient());
	}

	/**
	 * Nothing is loaded when content is null or empty. articleType must not be null, because a
	 * Java switch on a null String throws NullPointerException. Any type other than "video" or
	 * "article" skips the template, and content is loaded as given.
	 */
	public void loadArticle(String title, String source, String publishTime, String content, String articleType) {
		if (!TextUtils.isEmpty(content)) {
            String htmlLabel = null;
            switch (articleType) {
                case "video":
                    htmlLabel = readAsset("html/videomode3.html");
                    break;
                case "article":
                    htmlLabel = readAsset("html/articlemode3.html");
                    break;
            }
            // htmlLabel is still null for an unknown type or when readAsset failed; the body then
            // goes to the web view without a template.
            if (htmlLabel != null) {
                // fill the template placeholders, then put the body in place of CMXYNSDI
                htmlLabel = replaceFontSize(htmlLabel);
                htmlLabel = replaceTitle(htmlLabel, title);
                htmlLabel = replaceSource(htmlLabel, source);
                htmlLabel = replacePublishTime(htmlLabel, publishTime);

                // The body goes in last so that placeholder words appearing inside the article
                // text are not replaced by the calls above.
                content = htmlLabel.replace("CMXYNSDI", content);
            }

            if (content.contains("<video")) {
                int start = content.indexOf("<video");
                // The search for "/>" starts at the video tag. So for "<p/><video src=a />" it
                // skips the earlier "<p/>" and stops at the video tag's own closing.
                int end = content.indexOf("/>", start);
                // swap the first self-closing video tag for a fixed player
                if (end >= 0) {
					// substring stops just before "/>", so it is appended back. replace then swaps
					// every identical copy of that exact tag text, not only the first.
					String videoTag = content.substring(start, end) + "/>";

                    String newVedioTag = "<video width=\"746\" height=\"420\"" + " poster=\"http://media.example/static/media/poster.png\"" + " controls=\"controls\" preload=\"true\">\n" +
							"<source src=\"http://media.example/static/media/video.mp4\">\n" +
							"</video>";
					content = content.replace(videoTag, newVedioTag);
				}
			}
			// The base URL, MIME type and encoding are all null, which leaves WebView defaults in
			// place; the MIME type falls back to text/html.
			webView.loadDataWithBaseURL(null, content, null, null, null);
		}
	}

	/**
	 * The three text fields are HTML-escaped before insertion, so a title such as "A<B" shows
	 * literally instead of opening a tag. Placeholders match case-sensitively, and every
	 * occurrence is replaced.
	 */
	private String replacePublishTime(String data, String publishTime) {
		return data.replace("PUBLISHTIME", TextUtils.htmlEncode(publishTime));
	}

	private String replaceSource(String data, String source) {
		return data.replace("SOURCE", TextUtils.htmlEncode(source));
	}

	private String replaceTitle(String data, String title) {
		return data.replace("ARTICLETITLE", TextUtils.htmlEncode(title));
	}

    /**
     * Font size is fixed at 16px; a null or empty template is returned unchanged.
     */
    private String replaceFontSize(String data) {
        if (!TextUtils.isEmpty(data)) {
            data = data.replace("FONTSIZE", "16px");
        }
        return data;
	}

	/**
	 * Returns the whole asset as one string, or null if it cannot be opened or read; the exception
	 * is only printed. Lines are joined without separators, so "a\nb" comes back as "ab". The
	 * asset is reached through the web view's context, so attach must have run.
	 */
	public String readAsset(String file) {
		String content = null;
		try {
			InputStream is = webView.getContext().getResources().getAssets().open(file);
			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(isr);
			StringBuilder builder = new StringBuilder();
			String line;
			while ((line = br.readLine()) != null) {
				builder.append(line);
			}

			is.close();
			isr.close();
			br.close();
			content = builder.toString();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return content;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		float x = event.getX();
		float y = event.getY();

		// Coordinates are divided by density so that distances are compared in density-independent
		// units rather than raw pixels.
		float density = activity.getApplication().getResources().getDisplayMetrics().density;
		x = x / density;
		y = y / density;
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downX = x;
			downY = y;
		}

		if (event.getAction() == MotionEvent.ACTION_UP) {
			float sx = Math.abs(x - downX);
			float sy = Math.abs(y - downY);
			// The tap limit is divided by density too. At density 2, a press at raw (100, 200)
			// released at (110, 205) becomes (50, 100) and (55, 102.5). dx = 5 is not below 10 / 2
			// = 5, so no tap is reported.
			if (sx < (10.0 / density) && sy < (10.0 / density)) {
				onTap(x, y);
			}
		}
		return false;
	}

	private void onTap(float x, float y) {
	}

    class ArticleWebViewClient extends WebViewClient {
    }

	class ImageClickBridge {
		Context context;

		public ImageClickBridge(Context context) {
			this.context = context;
		}

        @JavascriptInterface
        public void click(String imgSrc) {
        }
    }
}
