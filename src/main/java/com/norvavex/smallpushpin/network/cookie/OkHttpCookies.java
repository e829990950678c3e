/*
 * Wraps an OkHttp Cookie so it can be stored with Java serialization. Both cookie fields are
 * transient, so default serialization skips them and the private writeObject and readObject hooks
 * do all the work. writeObject writes the cookie's attributes in a fixed order, and readObject
 * reads them back in that same order and rebuilds a Cookie into clientCookies. getCookies returns
 * the rebuilt cookie when there is one, else the one given to the constructor.
 */
package com.norvavex.smallpushpin.network.cookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class OkHttpCookies implements Serializable {
    /**
     * Set only by the constructor; being transient, it is left null on an instance produced by
     * deserialization.
     */
    private final transient Cookie cookies;
    /**
     * Filled only by readObject, so it stays null on an instance built through the constructor.
     */
    private transient Cookie clientCookies;

    public OkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }

    /**
     * On a constructed instance clientCookies is null and the original cookie is returned; on a
     * deserialized one the original is null and the rebuilt cookie wins.
     */
    public Cookie getCookies() {
        Cookie bestCookies = cookies;
        if (clientCookies != null) {
            bestCookies = clientCookies;
        }
        return bestCookies;
    }

    /**
     * Writes nine values in order: name, value, expiry, domain, path, then the secure, httpOnly,
     * hostOnly and persistent flags; readObject depends on this exact order and these types.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookies.name());
        out.writeObject(cookies.value());
        out.writeLong(cookies.expiresAt());
        out.writeObject(cookies.domain());
        out.writeObject(cookies.path());
        out.writeBoolean(cookies.secure());
        out.writeBoolean(cookies.httpOnly());
        out.writeBoolean(cookies.hostOnly());
        out.writeBoolean(cookies.persistent());
    }

    /**
     * Reads the nine values in the same order writeObject wrote them; reordering either method
     * alone would shift every later value into the wrong field.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        // persistent flag is read but not applied
        in.readBoolean();
        Cookie.Builder builder = new Cookie.Builder().name(name).value(value).expiresAt(expiresAt);
        // A host-only cookie is rebuilt with hostOnlyDomain so it matches only that exact host,
        // while otherwise domain lets it also match subdomains.
        if (hostOnly) {
            builder = builder.hostOnlyDomain(domain);
        } else {
            builder = builder.domain(domain);
        }
        builder = builder.path(path);
        // The builder's secure and httpOnly setters take no argument and can only turn a flag on,
        // so each is called only when the stored flag is true.
        if (secure) {
            builder = builder.secure();
        }
        if (httpOnly) {
            builder = builder.httpOnly();
        }
        // The result goes here rather than into cookies because a final field cannot be assigned
        // outside the constructor.
        clientCookies = builder.build();
    }
}
