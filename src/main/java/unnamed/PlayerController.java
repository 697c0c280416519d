/*
 * Asks DbBizService for recent play records and posts the list on EventBus under a tag chosen from
 * the request. Callers get the result only through that event.
 */
package unnamed;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Reads the play history from the database, newest first, and posts it on the bus: a limited
 * list as "get_play_history_six" (mine tab), the whole list (number 0) as "get_play_history_all"
 * (record screen), or as "get_detail_record_list" when detail records are asked for.
 */
public class PlayerController {

    public void requestPlayHistory(int number, final boolean detail) {
        // detail wins over number. For example, (6, false) gives "get_play_history_six", (0,
        // false) gives "get_play_history_all", and (0, true) gives "get_detail_record_list".
        final String tag = detail ? "get_detail_record_list"
                : number == 0 ? "get_play_history_all" : "get_play_history_six";
        DbBizService.getInstance().getRecentPlayChannels(number, new DbCallback<List<ContentItem>>() {
            @Override
            public void onResult(List<ContentItem> records, PayloadItem payload) {
                // The tag was fixed before the query, so the callback posts under the tag that
                // matches the request.
                EventBus.getDefault().post(new EventMessage<ContentItem>(tag, records));
            }

            // A database error posts nothing, so subscribers get no event at all and no empty
            // list.
            @Override
            public void onError(String message, PayloadItem payload) {
            }
        });
    }
}
