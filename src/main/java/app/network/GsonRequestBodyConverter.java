/*
 * Serializes a value into a JSON request body. It writes the value through a Gson type adapter
 * into an in-memory buffer as UTF-8, then wraps the buffered bytes in a body labelled
 * application/json. The Gson instance supplies the writer settings, while the adapter decides the
 * JSON shape.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

public final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    public static final Charset UTF_8_CHARSET = Charset.forName("UTF-8");
    public final Gson gson;
    public final TypeAdapter adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(buffer.outputStream(), UTF_8_CHARSET);
        JsonWriter jsonWriter = this.gson.newJsonWriter(outputStreamWriter);
        try {
            this.adapter.write(jsonWriter, value);
            // The flush must come before the buffer is read, because the JsonWriter and the
            // OutputStreamWriter can still hold characters that have not reached the buffer;
            // without it the body could be truncated or empty.
            jsonWriter.flush();
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        } catch (IOException e) {
            // An IOException here is rethrown as an AssertionError, which is an Error, so callers
            // catching IOException will not see it.
            throw new AssertionError(e);
        }
    }
}
