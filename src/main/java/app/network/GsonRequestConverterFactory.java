/*
 * Retrofit converter factory that builds request bodies with GsonRequestBodyConverter and hands
 * response parsing to the standard GsonConverterFactory. Both directions use the same Gson
 * instance given at construction.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class GsonRequestConverterFactory extends Converter.Factory {
    public final Gson gson;

    public GsonRequestConverterFactory(Gson gson) {
        // Null is rejected at construction, so the failure shows up when the factory is built
        // rather than on the first request.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
    }

    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter is looked up for the exact declared type, so a generic type such as
        // List<Foo> keeps its element type; the annotations are not consulted.
        TypeToken typeToken = TypeToken.get(type);
        Gson gson = this.gson;
        return new GsonRequestBodyConverter(gson, gson.getAdapter(typeToken));
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // A new GsonConverterFactory is created on every call, and its response converter is
        // returned as is.
        return GsonConverterFactory.create(this.gson).responseBodyConverter(type, annotations, retrofit);
    }
}
