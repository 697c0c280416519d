package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.seltara.crhtv.R;
import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

public class MineFragment extends RxFragment {
    private View rootView;
    private FragmentMineBinding binding;
    private MineViewModel presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept across view recreation, so the presenter and its setup survive when
        // the fragment is detached and reattached.
        if (binding != null) {
            rootView = binding.getRoot();
            // reuse the existing view: detach it from its previous parent first
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(rootView);
            }
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_mine, container, false);
            rootView = binding.getRoot();

            // Posted only on first inflation, with this fragment's tag.
            EventBus.getDefault().post(new TextHolder(getTag()));
            presenter = new MineViewModel(this);
            binding.setViewModel(presenter);
            presenter.init();
        }

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 1 is the only one that reloads user info.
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
        // presenter is set in onCreateView, which runs before onResume.
        presenter.onResume();
    }

    @Override
    public void onDestroy() {
        // Null when no view was ever created.
        if (presenter != null) {
            presenter.unregisterEventBus();
        }
        super.onDestroy();
    }

    public void refresh() {
        presenter.loadUserInfo();
    }

}
