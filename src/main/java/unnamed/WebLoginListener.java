/*
 * Forwards the web view's login request to ChannelListFragment.onLogin, which does nothing unless
 * a subclass overrides it. Because that method is protected, this class must stay in the
 * fragment's package.
 */
package unnamed;

import com.selnofen.interactwebview.InteractWebView;

final class WebLoginListener implements InteractWebView.OnLoginListener {

    private final ChannelListFragment fragment;

    private WebLoginListener(ChannelListFragment fragment) {
        this.fragment = fragment;
    }

    public static InteractWebView.OnLoginListener create(ChannelListFragment fragment) {
        return new WebLoginListener(fragment);
    }


    @Override
    public void login() {
        fragment.onLogin();
    }
}
