/*
 * Shows a channel page as a pull-to-refresh list whose data comes from a FeedViewModel. The model
 * and the data-binding root are kept for the fragment's whole life, so each onCreateView
 * reattaches the root, rebuilds the adapter, header and carousel, and asks for data only when the
 * model has no items. onRefresh hands the fragment arguments to the model, and results come back
 * through property callbacks that call showFeed. Lifecycle methods register and release the model,
 * and pass resume and visibility state to the carousel.
 */
package unnamed;

import android.databinding.Observable;
import android.databinding.ObservableList;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.seltara.crhtv.R;
import com.selnofen.customview.CarouselView;
import com.selnofen.customview.swipetoload.OnLoadMoreListener;
import com.selnofen.customview.swipetoload.OnRefreshListener;
import com.selnofen.customview.swipetoload.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.Iterator;

public class BaseFragment extends Fragment
		implements OnLoadMoreListener, OnRefreshListener {

	public final String TAG = "PageFragment";

	private LinearLayout headerLayout;
	private CarouselView carousel;

	public ChannelGroupAdapter adapter;

	private String pageName;

	private boolean firstVisibleHint = true;
	private boolean firstResume = true;

	/**
	 * Guards the model callbacks, which are added once, because the model outlives each view.
	 */
	private boolean callbacksBound = false;

	protected PageFragmentBinding binding;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LogUtils.debug(TAG, "[onCreate]");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The binding outlives the view, so on a recreated view its root may still sit in the old
		// container; a view that has a parent cannot be added again.
		if (binding != null) {
			ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
			if (parent != null) {
				parent.removeView(binding.getRoot());
			}
		} else {
			// Inflated with no parent and not attached; the fragment container attaches the
			// returned root.
			binding = (PageFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.page_fragment, null, false);
			setupTitleBar();
		}

		binding.setViewModel(viewModel);

		initViews();

		bindViewModel();

		// When the model still holds items, showFeed is not called here, so the RecyclerView keeps
		// its earlier adapter; the new adapter from bindViewModel is attached only on the next
		// item change.
		if (AppUtils.isEmpty(viewModel.getItems().get())) {
			onRefresh();
		}

		return binding.getRoot();
	}

	private void initViews() {
	}

	/**
	 * Called once, when the binding is first inflated; pages with a title bar add it to
	 * titleContainer here.
	 */
	protected void setupTitleBar() {
	}

	/**
	 * This runs on every onCreateView. Each call builds a new adapter, header and carousel; the
	 * property listeners are added only on the first call.
	 */
	private void bindViewModel() {
		// Must run before createCarousel below, which reads pageName.
		loadArguments();

		//Register swipe layout listeners
		swipeLayout = binding.swipeLayout;
		swipeLayout.setOnRefreshListener(this);
		swipeLayout.setOnLoadMoreListener(this);
		// Stays off until the hasMore callback turns it on.
		swipeLayout.setLoadMoreEnabled(false);

		recyclerView = binding.recyclerView;
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		adapter = new ChannelGroupAdapter(getActivity());
		headerLayout = new LinearLayout(getContext());
		headerLayout.setOrientation(LinearLayout.VERTICAL);
		carousel = createCarousel();

		// Adding the callbacks again would make each one fire twice per change. They read the
		// swipeLayout and binding fields when they fire, so they act on whatever the latest
		// bindViewModel set up.
		if (callbacksBound) {
			return;
		}
		callbacksBound = true;

		//bind items
		viewModel.getItems().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable observable, int i) {
				// Passes the model's own list, which showFeed edits in place.
				showFeed(viewModel.getItems().get());
			}
		});

		//bind view.hasMore
		viewModel.getHasMore().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@SuppressWarnings("unchecked")
			@Override
			public void onPropertyChanged(Observable observable, int i) {
				if (observable instanceof ObservableBoolean) {
					swipeLayout.setLoadMoreEnabled(((ObservableBoolean) observable).get());
				}
			}
		});

		//bind view.loadingFeed
		viewModel.getLoadingFeed().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@SuppressWarnings("unchecked")
			@Override
			public void onPropertyChanged(Observable observable, int i) {
				if (observable instanceof ObservableBoolean) {
					swipeLayout.setLoadingMore(((ObservableBoolean) observable).get());
				}
			}
		});

		//bind PendingMore
		viewModel.getPendingMore().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@SuppressWarnings("unchecked")
			@Override
			public void onPropertyChanged(Observable observable, int i) {
				// PendingMore is a one-shot signal: on true it finishes the footer and resets
				// itself. The reset fires this callback again with false, which the get() check
				// ignores.
				if (observable instanceof ObservableBoolean && ((ObservableBoolean) observable).get()) {
					binding.loadMoreView.onComplete();
					binding.swipeLayout.setLoadingMore(false);
					((ObservableBoolean) observable).set(false);
				}
			}
		});

		//bind CanLoadFeed
		viewModel.getCanLoadFeed().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@SuppressWarnings("unchecked")
			@Override
			public void onPropertyChanged(Observable observable, int i) {
				// Same one-shot pattern as PendingMore: re-enables the footer, then resets to
				// false.
				if (observable instanceof ObservableBoolean && ((ObservableBoolean) observable).get()) {
					binding.loadMoreView.setHasMore(true);
					((ObservableBoolean) observable).set(false);
				}
			}
		});

		// Only insertions are handled; addItems gets the whole sender list, not just the inserted
		// range.
		viewModel.getList().addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<ChannelSection>>() {
			@Override
			public void onChanged(ObservableList<ChannelSection> sender) {

			}

			@Override
			public void onItemRangeChanged(ObservableList<ChannelSection> sender, int positionStart, int itemCount) {

			}

			@Override
			public void onItemRangeInserted(ObservableList<ChannelSection> sender, int positionStart, int itemCount) {
				((ChannelGroupAdapter)binding.recyclerView.getAdapter()).addItems(sender);
			}

			@Override
			public void onItemRangeMoved(ObservableList<ChannelSection> sender, int fromPosition, int toPosition, int itemCount) {

			}

			@Override
			public void onItemRangeRemoved(ObservableList<ChannelSection> sender, int positionStart, int itemCount) {

			}
		});
	}

	private ChannelPage page;

	/**
	 * Reads the page stored under "key_page" by ChannelFragmentFactory. With no arguments or no
	 * page, pageName keeps its previous value, null the first time.
	 */
	protected void loadArguments() {
		Bundle arguments = getArguments();
		if (arguments != null) {
			page = (ChannelPage) arguments.getSerializable("key_page");
			if (page != null) {
				pageName = page.getName();
			}
		}
	}

	/**
	 * The given list is changed in place. Example: sections [A type 2, B type 6, C type 6] send
	 * B's items to the carousel and leave [A, C] for the adapter. The adapter is set on the
	 * RecyclerView on every call.
	 */
	public void showFeed(ArrayList<ChannelSection> feedItems) {
		// the first section of type 6 feeds the carousel header instead of the list
		Iterator<ChannelSection> iterator = feedItems.iterator();
		while (iterator.hasNext()) {
			ChannelSection item = iterator.next();
			if (item.type == 6) {
				showCarousel(item.items);
				iterator.remove();
				break;
			}
		}
		// The header is added only once it holds the carousel and is not already attached, so a
		// feed without a type-6 section gets no header.
		if (headerLayout.getParent() == null && headerLayout.getChildCount() > 0) {
			adapter.setHeaderView(headerLayout);
		}
		recyclerView.setAdapter(adapter);

		adapter.setExtras(getArguments());
		adapter.setItems(feedItems);
		// Ends the pull-to-refresh spinner that started the request.
		if (swipeLayout.isRefreshing()) {
			swipeLayout.setRefreshing(false);
		}

	}

	/**
	 * A null or empty item list leaves the header unchanged.
	 */
	private void showCarousel(ArrayList<FeedItem> items) {
		if (items == null || items.size() <= 0) {
			return;
		}
		if (carousel == null) {
			carousel = createCarousel();
		}
		// Repeated showFeed calls add the same carousel again; detaching it first keeps one copy
		// and avoids the already-has-parent error.
		if (carousel.getParent() != null) {
			ViewGroup parent = (ViewGroup) carousel.getParent();
			parent.removeView(carousel);
		}
		carousel.setBackgroundColor(getResources().getColor(R.color.white));
		headerLayout.addView(carousel);

		// Only a visible hint is passed here; a later hidden hint reaches the carousel through
		// setUserVisibleHint.
		if (getUserVisibleHint()) {
			carousel.setParentUserVisibleHint(true);
		}

		if (isResumed()) {
			carousel.setParentResume(true);
		} else {
			carousel.setParentResume(false);
		}

		carousel.setData(items);
	}

	/**
	 * Example of the height rule: a 1080-pixel-wide screen gives 504, 720 gives 336, and 1440
	 * gives 672 after integer division.
	 */
	private CarouselView createCarousel() {
		final CarouselView carousel = new CarouselView(getContext(), pageName);
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
		LogUtils.info(TAG, "dm is " + dm.widthPixels + " X " + dm.heightPixels);
		// height keeps a 1080:504 ratio to the screen width
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				(dm.widthPixels * 504) / 1080);
		carousel.setLayoutParams(params);
		carousel.setInterval(4000);
		carousel.setAutoScrollDurationFactor(3.0);
		return carousel;
	}

	private SwipeToLoadLayout swipeLayout;
	private RecyclerView recyclerView;

	/**
	 * Called by the pull gesture and by onCreateView on an empty model; results arrive through the
	 * items callback, not a return value.
	 */
	@Override
	public void onRefresh() {
		LogUtils.info(TAG, "[onRefresh]");
		viewModel.setArguments(getArguments());
	}

	/**
	 * Created with the fragment, not the view, so items survive view recreation.
	 */
	private FeedViewModel viewModel = new FeedViewModel();

	@Override
	public void onStart() {
		super.onStart();

		viewModel.register();
	}

	@Override
	public void onStop() {
		viewModel.unregister();

		super.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();

		LogUtils.info(TAG, "[onResume]");

		if (carousel != null) {
			carousel.setParentResume(true);
		}

		if (firstResume) {
			firstResume = false;
		}

		// Redraws the existing rows with current data after the page returns.
		if (binding != null) {
			RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		LogUtils.info(TAG, "[onPause]");

		if (carousel != null) {
			carousel.setParentResume(false);
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		LogUtils.info(TAG, "[setUserVisibleHint] " + isVisibleToUser);

		super.setUserVisibleHint(isVisibleToUser);

		// Null until the first bindViewModel, since visibility hints can arrive before the view
		// exists.
		if (carousel != null) {
			carousel.setParentUserVisibleHint(isVisibleToUser);
		}

		if (isVisibleToUser && firstVisibleHint) {
			firstVisibleHint = false;
		}
	}

	@Override
	public void onDestroy() {
		viewModel.release();

		super.onDestroy();
	}

	/**
	 * Reachable only after the hasMore callback enabled load-more.
	 */
	@Override
	public void onLoadMore() {
		viewModel.loadMore();
	}
}
