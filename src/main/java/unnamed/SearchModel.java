/*
 * A singleton that keeps search history in the database through DbBizService and publishes results
 * on EventBus. Each successful insert, delete or clear calls refreshHistory. refreshHistory reads
 * keywords newest first and posts at most MAXIMUM_HISTORY_ITEM_SHOWN of them under
 * on_history_view_model. fetchHotSearch runs the hot-search request and leaves the hot-search
 * consumers to post its result.
 */
package unnamed;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SearchModel {
    private static SearchModel jInstance;
    public static final int MAXIMUM_HISTORY_ITEM_SHOWN = 5;


    private SearchModel() {
    }

    public static SearchModel getInstance() {
        if (jInstance == null) {
            jInstance = new SearchModel();
        }
        return jInstance;
    }

    public void refreshHistory() {
        DbBizService.getInstance().queryKeywordsByTimeDesc(new TypedResultCallback<ArrayList<String>>() {
            @Override
            public void onResult(ArrayList<String> strings, PayloadItem payload) {
                if (strings != null) {

                    EventMessage event;
                    // With more than five rows, the first five are posted and the row at index 5
                    // is deleted. For example, seven rows post five and delete the sixth-newest;
                    // one row is removed per refresh.
                    if (strings.size() > MAXIMUM_HISTORY_ITEM_SHOWN) {
                        // The sublist is copied into a new list before posting, so the event does
                        // not hold a view onto the callback's list.
                        event = new EventMessage<>("on_history_view_model", new ArrayList<>(strings.subList(0, MAXIMUM_HISTORY_ITEM_SHOWN)));
                        //从数据库删除超出显示数量的那一条
                        DbBizService.getInstance().deleteKeyword(strings.get(MAXIMUM_HISTORY_ITEM_SHOWN), null);
                    } else {

                        event = new EventMessage<>("on_history_view_model", strings);
                    }
                    EventBus.getDefault().post(event);
                }
            }

            @Override
            public void onError(String error, PayloadItem payload) {

            }
        });
    }

    /**
     * Check if user has searched for certain keyword.
     * If not, insert this keyword.
     */
    public void saveKeyword(final String keyword) {
        // Only the onError path inserts. onResult just logs, so a keyword that is reported as
        // saved is not written again.
        DbBizService.getInstance().isKeywordSaved(keyword, new TypedResultCallback(){

            @Override
            public void onResult(Object result, Payload payload) {
                LogUtils.debug("SearchModel", "SearchModel saveKeyword! isKeywordsSaved() have been saved!");
            }

            @Override
            public void onError(String error, Payload payload) {
                insertKeyword(keyword);
            }
        });
    }

    private void insertKeyword(String s) {
        // The current time in milliseconds is stored with the keyword, and refreshHistory orders
        // by that time, newest first.
        DbBizService.getInstance().insertSearchKeyword(System.currentTimeMillis(), s, new TypedResultCallback() {
            @Override
            public void onResult(Object result, Payload payload) {
                refreshHistory();
            }

            @Override
            public void onError(String error, Payload payload) {

            }
        });
        LogUtils.debug("SearchModel", "[SaveKeywordTask/doInBackground]");
    }

    /**
     * Remove a keyword from database.
     *
     * @param keyword to be deleted.
     */
    public void deleteKeyword(String keyword) {
        DbBizService.getInstance().deleteKeyword(keyword, new TypedResultCallback() {
            @Override
            public void onResult(Object result, Payload payload) {
                refreshHistory();
            }

            @Override
            public void onError(String error, Payload payload) {

            }
        });
    }

    /**
     * Remove all search keywords
     */
    public void clearHistory() {
        DbBizService.getInstance().deleteAllKeywords(new TypedResultCallback() {
            @Override
            public void onResult(Object result, Payload payload) {
                refreshHistory();
            }

            @Override
            public void onError(String error, Payload payload) {

            }
        });
    }

    /**
     * Runs on the IO scheduler and delivers on the main one. Both success and failure become
     * on_hot_response_view_model events through the two consumers.
     */
    public void fetchHotSearch() {
        ApiClient.getRetrofit().create(HotSearchApi.class).getHotSearch(
                new RequestParams().toFlatMap()
        ).subscribeOn(IoScheduler.get()).observeOn(MainScheduler.get())
                .subscribe(HotSearchConsumer.getInstance(), HotSearchErrorConsumer.getInstance());
    }

}
