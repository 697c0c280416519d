/*
 * Shows a channel page in an InteractWebView, loading the URL from the "page_url" argument. The
 * root view is inflated once and reused across onCreateView calls. Links of other schemes, and
 * URLs that isWeixinUrl accepts, are handed to outside activities, while the rest load in the web
 * view. From onCreate to onDestroy the fragment listens on EventBus and reloads when a "refresh"
 * event carries this web view's hash code.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ir.app.android.StubInterface;
import com.seltara.crhtv.R;
import com.selnofen.interactwebview.InteractWebView;
import com.selnofen.webview.WebViewActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChannelListFragment extends Fragment {

	protected InteractWebView webView;
	View noDataView;

	private ProgressBar progressBar;
	private View rootView;

	private String pageUrl;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {
			rootView = inflater.inflate(R.layout.child_fragment_web, null);
			bindView(rootView);
			// Runs only on first inflation, so a recreated view keeps its current page and
			// history.
			loadPageUrl();
		}
		return rootView;
	}

	/**
	 * Stores the URL in pageUrl as well; with no arguments nothing loads.
	 */
	private void loadPageUrl() {
		Bundle arguments = getArguments();
		if (arguments != null) {
			pageUrl = arguments.getString("page_url");
			webView.loadUrl(pageUrl);
		}
	}

	/**
	 * Connects the web view to the activity, the login callback and webViewClient, and makes the
	 * no-data view hide itself on click.
	 */
	private void bindView(View view) {
		webView = (InteractWebView) view.findViewById(R.id.iwv);
		webView.setActivity(getActivity());
		webView.setOnLoginListener(WebLoginListener.create(this));
		webView.setWebViewClient(webViewClient);
		progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
		progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.progress));

		noDataView = view.findViewById(R.id.layout_no_data);
		noDataView.setOnClickListener(NoDataClickListener.create(this));

		webView.loadUrl(getArguments().getString("page_url"));
	}

	/**
	 * Called through WebLoginListener when the web view asks for login; empty here, so subclasses
	 * supply the behaviour.
	 */
	protected void onLogin() {

	}

	/**
	 * Created with the fragment, so it already exists when bindView installs it.
	 */
	private WebViewClient webViewClient = new WebViewClient() {
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// If no activity can open the link, the exception message goes to analytics as
			// "webview_catch" instead of crashing.
			if (WebViewActivity.isOtherScheme(url)){
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(intent);
				} catch (Exception e) {
					HashMap<String, String> map = new HashMap<>();
					map.put("exception_info", e.getMessage());
					AnalyticsFacade.sendEvent(getActivity(), "webview_catch", map);
				}
				// Returning true tells the WebView the URL was handled, so it does not try to load
				// it itself.
				return true;
			}else if(WebViewActivity.isWeixinUrl(url)){
				try{
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(url));
					getActivity().startActivity(intent);
				}catch (ActivityNotFoundException e){
					// Only ActivityNotFoundException is caught here; a short toast is shown
					// instead.
					Toast.makeText(StubInterface.getApplicationContext(), "请安装微信最新版！", Toast.LENGTH_SHORT).show();
				}
				return true;
			}else{
				// False lets the WebView load the URL itself.
				return false;
			}
		}

	};

	/**
	 * Returns true only when the web view existed, had history and went back; otherwise false,
	 * including before the view is created.
	 */
	public boolean goBackIfPossible() {
		boolean isGoBack = false;
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
			isGoBack = true;
		}
		return isGoBack;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration spans the fragment's whole life, not just its view, so events arrive while
		// the view is detached.
		EventBusHelper.registerEventBus(this);
	}

	@Override
	public void onDestroy() {
		EventBusHelper.unregisterEventBus(this);
		super.onDestroy();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventLogin(EventMessage<String> busEvent) {
		// Matching the code to this web view's hash code keeps refresh events for other web views
		// from reloading this one.
		if (TextUtils.equals(busEvent.tag, "refresh") && webView.hashCode() == busEvent.code) {
			reload();
		}
	}

	/**
	 * With history, the current page is reloaded; without it, the original "page_url" is loaded
	 * again.
	 */
	private void reload() {
		if (webView.canGoBack()) {
			webView.reload();
		} else {
			webView.loadUrl(getArguments().getString("page_url"));
		}
	}

}
