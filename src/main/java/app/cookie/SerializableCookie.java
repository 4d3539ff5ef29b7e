package app.cookie;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import nd.m_2;

/**
 * Only decodedCookie survives deserialization. cookie is transient, so it is null in an instance
 * that was read back.
 */
public class SerializableCookie implements Serializable {

    public final transient m_2 cookie;
    public transient m_2 decodedCookie;

    public SerializableCookie(m_2 cookie) {
        this.cookie = cookie;
    }

    /**
     * Returns the read-back cookie when there is one, else the wrapped one.
     */
    public m_2 getCookies() {
        m_2 bestCookie = cookie;
        if (decodedCookie != null) {
            bestCookie = decodedCookie;
        }
        return bestCookie;
    }


    /**
     * Must read in exactly the order writeObject writes. Changing either side breaks cookies
     * already stored. The persistent flag is read to keep the stream aligned, but it is not passed
     * to the builder.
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
        boolean persistent = in.readBoolean();


        m_2.a_2 builder = new m_2.a_2();
        builder = builder.c(name);
        builder = builder.e(value);
        builder = builder.a(expiresAt);
        // When hostOnly is set the domain goes to b(domain), otherwise to a(domain).
        builder = hostOnly ? builder.b(domain) : builder.a(domain);
        builder = builder.d(path);
        builder = secure ? builder.c() : builder;
        builder = httpOnly ? builder.b() : builder;
        decodedCookie = builder.a();
    }


    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookie.e());
        out.writeObject(cookie.i());
        out.writeLong(cookie.b());
        out.writeObject(cookie.a());
        out.writeObject(cookie.f());
        out.writeBoolean(cookie.h());
        out.writeBoolean(cookie.d());
        out.writeBoolean(cookie.c());
        out.writeBoolean(cookie.g());
    }
}
