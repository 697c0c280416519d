/*
 * Retrofit interface that POSTs a raw request body to a URL given per call and returns a String
 * call.
 */
package unnamed;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface UrlPostApi {
    @POST
    Call<String> postRequest(@Url String url, @Body RequestBody body);
}
