/*
 * Sends one analytics event to the stats server twice: postEventAsync fires a plain-text copy to a
 * fixed upload URL without waiting, and upload then posts a form to a saveAction endpoint and
 * blocks for the reply. Both payloads are the event text gzipped, Base64-encoded and URL-encoded
 * by gzipEncode. Because upload blocks on the network, it has to run off the Android main thread,
 * as EventDispatcher does from its own thread.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.zip.GZIPOutputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Response;
import io.reactivex.Observable;

public class AnalyticsUploader {
    public static final MediaType FORM_TYPE =
            MediaType.parse("application/x-www-form-urlencoded;charset=utf-8");

    public boolean upload(AnalyticsEvent event) {
        // The asynchronous copy goes out on every attempt, including retries of stored events,
        // whatever the form post below returns.
        postEventAsync(event);
        // The form body carries e and data; the URL also carries e=android and an empty data
        // parameter.
        String param = "&e=android" + "&data=" + gzipEncode(event.eventInfo);

        try {
            URL url;
            // Events without their own host fall back to ServerConfig.statsHost; both paths append
            // the same query.
            if (TextUtils.isEmpty(event.url)) {
                String synthParam =
                        ServerConfig.statsHost + "/index.php?m=Api&a=saveAction&e=android&data=";
                url = new URL(synthParam);
            } else {
                String synthParam = event.url + "/index.php?m=Api&a=saveAction"
                        + "&e=android&data=";
                url = new URL(synthParam);
            }

            RequestBody body = RequestBody.create(FORM_TYPE, param);

            Response<String> response = ResponseInterceptor.getRetrofit().create(
                    UrlPostApi.class).postRequest(url.toString(), body).execute();

            // A 502 status also counts as delivered, so the caller deletes the stored event
            // instead of retrying; any other code or an exception returns false.
            if (response.code() == 200 || response.code() == 502) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Gzips the UTF-8 text, encodes it with Base64, then URL-encodes it for the form.
     */
    private String gzipEncode(String data) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        GZIPOutputStream gzos;

        try {
            // Closing writes the gzip trailer before the buffer is read below; after an
            // IOException the buffer may be partial or empty.
            gzos = new GZIPOutputStream(baos);
            // eventInfo must not be null: a null throws NullPointerException, which the
            // IOException handler does not catch.
            byte[] bytes = data.getBytes("UTF-8");
            gzos.write(bytes);
            gzos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // NO_WRAP keeps the Base64 text on one line with no newlines.
        String encode = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);

        try {
            encode = URLEncoder.encode(encode, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return encode;
    }

    public void postEventAsync(AnalyticsEvent event) {
        String content = gzipEncode(event.eventInfo);
        MediaType type = MediaType.parse("text/plain");
        RequestBody body = RequestBody.create(type, content);

        Observable<String> observable = ResponseInterceptor.getPlainRetrofit()
                .create(ResponseInterceptor.PostApi.class).postRequest(
                        ServerConfig.statsUploadUrl, body);
        // The subscription is not kept, so the post cannot be cancelled; its result is only
        // logged.
        observable.subscribe(LogSuccessConsumer.getInstance(), LogErrorConsumer.getInstance());
    }
}
