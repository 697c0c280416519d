/*
 * Handles the current-time reply for TimeManager: converts the server time to milliseconds, stores
 * its difference from the device clock in the manager, and saves it for later launches.
 */
package unnamed;

import android.util.Log;

import com.selnofen.service.response.RspCurrentTime;
import io.reactivex.functions.Consumer;

final class TimeSyncConsumer implements Consumer {
    private final TimeManager timeManager;

    private TimeSyncConsumer(TimeManager timeManager) {
        this.timeManager = timeManager;
    }

    public static Consumer create(TimeManager timeManager) {
        return new TimeSyncConsumer(timeManager);
    }

    @Override
    public void accept(Object o) throws Exception {
        RspCurrentTime result = (RspCurrentTime) o;
        // A null reply or missing data leaves the previous offset untouched.
        if (result != null && result.getData() != null) {
            // 更新本地偏移值
            //calculate the time difference between server and local
            long serverStamp = TimeFormatUtils.toMillis(result.getData());
            // A converted time of 0 resets the offset, so device time is used unchanged.
            if (serverStamp == 0) {
                timeManager.timeOffset = 0;
            } else {
                // E.g. server 1,000,500 ms and device 1,000,000 ms give an offset of +500.
                timeManager.timeOffset = serverStamp - System.currentTimeMillis();
            }
            // 保存服务器时间偏移，开机后使用
            SharedPreferencesUtils.saveExtraMils(timeManager.timeOffset);
            Log.d("TimeManager", "ExtraMils = " + timeManager.timeOffset);

        }

    }
}
