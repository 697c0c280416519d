/*
 * Success callback for uploadAvatar: passes LoginModel.buildResult's summary of the update
 * response, with the uploaded URL, to onSuccess.
 */
package unnamed;

import com.selnofen.service.response.ResponseListener;
import com.selnofen.service.response.RspUser;
import io.reactivex.functions.Consumer;

final class UploadAvatarConsumer implements Consumer {

    private final LoginModel model;
    private final ResponseListener listener;
    private final String[] url;

    private UploadAvatarConsumer(LoginModel model, ResponseListener listener, String[] url) {
        this.model = model;
        this.listener = listener;
        this.url = url;
    }

    public static Consumer create(LoginModel model, ResponseListener listener, String[] url) {
        return new UploadAvatarConsumer(model, listener, url);
    }

    @Override
    public void accept(Object responseUser) throws Exception {
        // url[0] is read at delivery time, after the flatMap filled it, which is why the array
        // rather than its value was captured.
        listener.onSuccess(model.buildResult((RspUser) responseUser, url[0]));
    }
}
