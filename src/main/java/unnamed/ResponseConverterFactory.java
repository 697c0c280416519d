/*
 * Retrofit converter factory that wraps the next converter in the chain for each response type: a
 * body with zero content length becomes null, anything else goes to that delegate. It has to be
 * added before the real converter factory, since nextResponseBodyConverter only searches the
 * factories after this one.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ResponseConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final Converter<ResponseBody, Object> delegate = (Converter<ResponseBody, Object>) retrofit.nextResponseBodyConverter(this, type, annotations);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody responseBody) throws IOException {
                return readBody(responseBody);
            }

            // An empty body yields null instead of reaching the delegate converter
            Object readBody(ResponseBody body) throws IOException {
                // An unknown length of -1 is not treated as empty, so such a body still reaches
                // the delegate.
                return body.contentLength() == 0 ? null : delegate.convert(body);
            }
        };
    }
}
