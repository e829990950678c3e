/*
 * Acts as OkHttp's cookie jar backed by one private preferences file. saveFromResponse stores each
 * cookie as Base64 text of its serialized OkHttpCookies wrapper. loadForRequest decodes every
 * entry and prunes the dead ones while building its result. Both methods are synchronized on the
 * jar, so their preference edits never interleave.
 */
package com.norvavex.smallpushpin.network.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the server's cookies across app starts: each one is stored (serialized through
 * OkHttpCookies) in preferences under host + name, and sent back while it has not expired.
 */
public class CookieManager implements CookieJar {

    private static final String PREFS = "cookies";

    private final SharedPreferences prefs;

    public CookieManager(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            // The key is domain, a bar and name, so a later cookie with the same domain and name
            // overwrites the stored one; the URL argument is not used here.
            editor.putString(cookie.domain() + "|" + cookie.name(), encode(new OkHttpCookies(cookie)));
        }
        editor.apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        SharedPreferences.Editor editor = prefs.edit();
        // Every stored entry is decoded on each request, whatever its domain; matches() then
        // applies OkHttp's domain, path and https rules.
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            Cookie cookie = decode((String) entry.getValue());
            // Entries that fail to decode, or whose expiry time has already passed, are removed
            // from storage instead of returned.
            if (cookie == null || cookie.expiresAt() < System.currentTimeMillis()) {
                editor.remove(entry.getKey());
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        editor.apply();
        return result;
    }

    private static String encode(OkHttpCookies cookie) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(cookie);
        } catch (IOException e) {
            return null;
        }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    private static Cookie decode(String text) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)))) {
            return ((OkHttpCookies) in.readObject()).getCookies();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            // Bad Base64 raises IllegalArgumentException, which also lands here; the null makes
            // loadForRequest delete that entry.
            return null;
        }
    }
}
