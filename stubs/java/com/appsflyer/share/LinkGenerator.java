// Stand-in for the AppsFlyer SDK's invite-link builder (the SDK is not served): instead of asking AppsFlyer's
// OneLink service, it writes the link itself, on the app's OneLink template, with the channel, referrer and
// parameters the app set. Only called members.
package com.appsflyer.share;

import android.content.Context;
import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class LinkGenerator {
    /** The OneLink template the service answers with; the app's SMS text swaps it for its own invite domain. */
    static final String ONE_LINK = "app.invite.example/Q8p5";

    private final String mediaSource;
    private final Map<String, String> parameters = new LinkedHashMap<>();

    public LinkGenerator(String mediaSource) {
        this.mediaSource = mediaSource;
    }

    public LinkGenerator addParameter(String key, String value) {
        parameters.put(key, value);
        return this;
    }

    public void generateLink(Context context, ResponseListener listener) {
        Uri.Builder link = Uri.parse("https://" + ONE_LINK).buildUpon().appendQueryParameter("pid", mediaSource);
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            link.appendQueryParameter(parameter.getKey(), parameter.getValue());
        }
        listener.onResponse(link.build().toString());
    }

    public interface ResponseListener {
        void onResponse(String link);

        void onResponseError(String error);
    }
}
