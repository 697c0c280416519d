/*
 * Holds search-bar state and handlers, all built by the constructor through setupBindings.
 * queryText holds the action button's label, not the typed query. The text watcher switches that
 * label between the cancel and search strings as the field empties or fills, and posts
 * "show_search_history" when it empties. The class also owns the history and result view models
 * and passes onStart and onStop on to the history one, whose event subscription follows that
 * lifecycle.
 */
package unnamed;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.seltara.crhtv.R;

import org.greenrobot.eventbus.EventBus;

public class SearchBarViewModel extends BasePresenter {
    /**
     * Both visibility flags start true and change only through the setters.
     */
    private ObservableBoolean clearVisible = new ObservableBoolean(true);
    private ObservableBoolean searchVisible = new ObservableBoolean(true);
    private ObservableField<String> queryText = new ObservableField<>();
    private ObservableField<String> hintText = new ObservableField<>();

    private View.OnClickListener cancelClick;
    private View.OnClickListener searchClick;
    private TextView.OnEditorActionListener editorAction;
    private TextWatcher textWatcher;

    private SearchHistoryViewModel searchViewModel;
    private SearchResultViewModel resultViewModel;
    /**
     * Package-private so the click and editor-action handlers can reach it and cast it to
     * SearchActivity.
     */
    final Activity activity;

    public SearchBarViewModel(Activity activity) {
        this.activity = activity;
        setupBindings();
    }

    public ObservableBoolean getClearVisible() {
        return clearVisible;
    }

    public ObservableBoolean getSearchVisible() {
        return searchVisible;
    }

    public ObservableField<String> getHintText() {
        return hintText;
    }

    public void setClearVisible(boolean visible) {
        this.clearVisible.set(visible);
    }

    public void setSearchVisible(boolean visible) {
        this.searchVisible.set(visible);
    }

    public SearchHistoryViewModel getSearchViewModel() {
        return searchViewModel;
    }

    public SearchResultViewModel getResultViewModel() {
        return resultViewModel;
    }

    public ObservableField<String> getQueryText() {
        return queryText;
    }

    public View.OnClickListener getCancelClick() {
        return cancelClick;
    }

    public View.OnClickListener getSearchClick() {
        return searchClick;
    }

    public TextView.OnEditorActionListener getEditorAction() {
        return editorAction;
    }

    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    private void setupBindings() {
        // The label starts as the cancel string, which matches an empty field.
        queryText.set(ResourceUtils.getStringById(R.string.cancel));

        cancelClick = SearchBarCancelClick.create(this);
        searchClick = SearchBarSearchClick.create(this);
        editorAction = SearchBarEditorAction.create(this);
        textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text is checked, not just the change. For example, deleting
                // the last character gives an empty s, so the label becomes cancel and the history
                // event is posted.
                if (s.toString().isEmpty()) {
                    SearchBarViewModel.this.getQueryText().set(ResourceUtils.getStringById(R.string.cancel));
                    EventBus.getDefault().post(new EventMessage("show_search_history", null));
                } else {
                    SearchBarViewModel.this.getQueryText().set(ResourceUtils.getStringById(R.string.search));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        // Both are created once here, so the getters return the same instances for this object's
        // whole life. Only the history view model receives lifecycle calls from this class.
        this.searchViewModel = new SearchHistoryViewModel();
        this.resultViewModel = new SearchResultViewModel();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The history view model's event-bus registration follows this view model's start and
        // stop.
        this.searchViewModel.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.searchViewModel.onStop();
    }
}
