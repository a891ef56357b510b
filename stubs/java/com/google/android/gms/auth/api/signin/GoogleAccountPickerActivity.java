/*
 * Stand-in for Google's account picker (play-services-auth is not served here): lists the device's
 * Google accounts (AccountManager, type "com.google"), one button each, and hands the tapped one
 * back: its e-mail, a name (the e-mail's local part) and an ID token naming it, which the server
 * stand-in reads. The token is header.payload.signature in base64url with an empty signature: no
 * Google key signs it. Back, or no account, answers RESULT_CANCELED.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.widget.Button;
import android.widget.LinearLayout;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

public class GoogleAccountPickerActivity extends Activity {
    static final String EXTRA_EMAIL = "email";
    static final String EXTRA_NAME = "name";
    static final String EXTRA_ID_TOKEN = "idToken";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        for (Account account : AccountManager.get(this).getAccountsByType("com.google")) {
            Button button = new Button(this);
            button.setText(account.name);
            button.setOnClickListener(v -> pick(account.name));
            root.addView(button);
        }
        setContentView(root);
    }

    private void pick(String email) {
        String name = email.substring(0, Math.max(email.indexOf('@'), 0));
        try {
            JSONObject claims = new JSONObject().put("email", email).put("name", name);
            String token = base64Url("{\"alg\":\"none\"}") + "." + base64Url(claims.toString()) + ".";
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_EMAIL, email).putExtra(EXTRA_NAME, name)
                    .putExtra(EXTRA_ID_TOKEN, token));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        finish();
    }

    private static String base64Url(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
