/*
 * Shows the mine page through a data-bound layout driven by MineViewModel. The view is built once
 * and returned again on later onCreateView calls; the view model's cache size and play history are
 * wired to their views by hand, and onResume and activity results with request code 1 call back
 * into the view model.
 */
package unnamed;

import android.content.Intent;
import android.databinding.Observable;
import android.databinding.ObservableList;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltara.crhtv.R;
import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

public class MineFragment extends RxFragment {
    private View rootView;
    private FragmentMineBinding binding;
    private MineViewModel presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Once a binding exists its root is returned again instead of inflating a new one.
        if (binding != null) {
            rootView = binding.getRoot();
            // reuse the existing view: detach it from its previous parent first
            ViewGroup parent = (ViewGroup) rootView.getParent();
            // A view can have only one parent; adding it under the new container while still
            // attached to the old one would throw IllegalStateException.
            if (null != parent) {
                parent.removeView(rootView);
            }
        } else {
            // Inflated against the container for its layout params but not attached; the fragment
            // framework adds the returned view itself.
            binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_mine, container, false);
            rootView = binding.getRoot();

            // Announces this fragment's tag on the event bus once, when the view is first built.
            EventBus.getDefault().post(new TextHolder(getTag()));
            presenter = new MineViewModel(this);
            binding.setViewModel(presenter);
            bindCacheSizeAndHistory();
            // init runs after the callbacks are added, so values it sets reach the text and the
            // list.
            presenter.init();
        }

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 reloads the user info; any other code is ignored.
        switch (requestCode) {
            case 1:
                refresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // presenter exists here, since onResume follows onCreateView.
        presenter.onResume();
    }

    @Override
    public void onDestroy() {
        // presenter is null if no view was ever created.
        if (presenter != null) {
            presenter.unregisterEventBus();
        }
        super.onDestroy();
    }

    /**
     * The binding shows neither the cache size nor the last six plays: they are hooked to their
     * views here, the list through the play history's own adapter.
     */
    private void bindCacheSizeAndHistory() {
        final TextView cacheText = (TextView) rootView.findViewById(R.id.text_cache_size);
        // The text follows every change to cacheSize.
        presenter.cacheSize.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                cacheText.setText(presenter.cacheSize.get());
            }
        });
        final HistoryAdapter adapter = new HistoryAdapter(getActivity(), presenter.playHistory, ResourceUtils.getStringById(R.string.mine_title));
        RecyclerView list = (RecyclerView) rootView.findViewById(R.id.list_mine_history);
        // Three columns per row.
        list.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        list.setAdapter(adapter);
        // Any change, even to a single item, triggers a full notifyDataSetChanged.
        presenter.playHistory.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<ContentItem>>() {
            @Override
            public void onChanged(ObservableList<ContentItem> sender) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(ObservableList<ContentItem> sender, int positionStart, int itemCount) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(ObservableList<ContentItem> sender, int positionStart, int itemCount) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(ObservableList<ContentItem> sender, int fromPosition, int toPosition, int itemCount) {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(ObservableList<ContentItem> sender, int positionStart, int itemCount) {
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void refresh() {
        presenter.loadUserInfo();
    }

}
