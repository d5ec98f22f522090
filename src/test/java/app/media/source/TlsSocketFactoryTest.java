package app.media.source;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.util.Set;

import javax.net.ssl.SSLSocket;

/**
 * With the JDK's TLS provider: Conscrypt, Robolectric's default like Android's, has no TLSv1.1 and
 * silently leaves it out, so there the sockets come out TLSv1.2-only.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class TlsSocketFactoryTest {

    @Test
    public void socketsEnableExactlyTls11And12() throws Exception {
        try (SSLSocket socket = (SSLSocket) new TlsSocketFactory().createSocket()) {
            assertEquals(Set.of("TLSv1.1", "TLSv1.2"), Set.of(socket.getEnabledProtocols()));
        }
    }
}
