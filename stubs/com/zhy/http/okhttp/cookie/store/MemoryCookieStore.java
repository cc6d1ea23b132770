// Stand-in for okhttputils' in-memory cookie store: cookies by host, a newer one replacing the
// one of the same name.
package com.zhy.http.okhttp.cookie.store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class MemoryCookieStore implements CookieStore {
    private final Map<String, List<Cookie>> cookies = new HashMap<>();

    @Override
    public synchronized void add(HttpUrl uri, List<Cookie> newCookies) {
        List<Cookie> kept = cookies.computeIfAbsent(uri.host(), h -> new ArrayList<>());
        for (Cookie cookie : newCookies) {
            kept.removeIf(c -> c.name().equals(cookie.name()));
            kept.add(cookie);
        }
    }

    @Override
    public synchronized List<Cookie> get(HttpUrl uri) {
        List<Cookie> result = new ArrayList<>();
        for (Cookie cookie : cookies.getOrDefault(uri.host(), new ArrayList<>())) {
            if (cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(uri)) {
                result.add(cookie);
            }
        }
        return result;
    }
}
