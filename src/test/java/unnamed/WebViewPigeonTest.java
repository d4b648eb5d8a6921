/*
 * Exercises Pigeon-style message handlers in process. Each handler takes its arguments as a list
 * and replies with a list holding either the result or the error fields. The tests cover the three
 * outcomes of the Dart-reply callback, WebView creation and calls through the instance manager,
 * how exceptions become replies, and a Gson-style instance constructor.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import java.security.PublicKey;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewPigeonTest {
    private final List<Object> replies = new ArrayList<>();
    private final WebViewHostApi api = new WebViewHostApi(new ProxyApiRegistrar(RuntimeEnvironment.getApplication()));

    private List reply(MessageHandler handler, Object... args) {
        // These handlers reply synchronously, so the last entry in replies is this call's answer.
        handler.onMessage(Lists.listOf(args), replies::add);
        return (List) replies.get(replies.size() - 1);
    }

    @Test
    public void replyCallbackGivesErrorSuccessOrChannelError() {
        List<Object> got = new ArrayList<>();
        ChannelHandler callback = new ChannelHandler((kotlin.jvm.functions.Function1) r -> got.add(((Result) r).value), (byte) 9);
        // A three-element reply becomes a FlutterError with code, message and details. An empty
        // list is success with Unit, and null means the channel itself failed, giving
        // "channel-error".
        callback.reply(Lists.listOf("code", "message", "details"));
        callback.reply(Lists.listOf());
        callback.reply(null);
        FlutterError error = (FlutterError) ((Result.Failure) got.get(0)).exception;
        assertEquals("code message details", error.code + " " + error.message + " " + error.details);
        assertEquals(kotlin.Unit.INSTANCE, got.get(1));
        assertEquals("channel-error", ((FlutterError) ((Result.Failure) got.get(2)).exception).code);
    }

    @Test
    public void webViewCallsReplyWithTheirResult() {
        // Selector 0 creates a WebView registered under identifier 5 and replies null. Selector 1
        // then answers false for that view.
        assertEquals(Lists.listOf((Object) null), reply(new ChannelMessageHandler(api, (byte) 0), 5L));
        WebView view = (WebView) api.registrar.instanceManager.instances.get(5L);
        assertEquals(Lists.listOf(false), reply(new ChannelMessageHandler(api, (byte) 1), view));
        // The long color 0xFF00FF00 is applied as the view's background.
        assertEquals(Lists.listOf((Object) null), reply(new WebViewOperation(api, (byte) 0), view, 0xFF00FF00L));
        assertEquals(0xFF00FF00, shadowOf(view).getBackgroundColor());
    }

    @Test
    public void failuresReplyCodeMessageAndDetails() {
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        // With no API, the call throws NullPointerException. The reply carries the class's simple
        // name first and a details string holding the cause and stack trace third.
        List error = reply(new WebViewOperation(null, (byte) 0), view, 1L);
        assertEquals("NullPointerException", error.get(0));
        assertTrue(((String) error.get(2)).startsWith("Cause: null, Stacktrace: java.lang.NullPointerException"));

        // A FlutterError thrown inside keeps its own code, message and details. Otherwise the
        // encoded bytes come back as the single element.
        assertEquals(Lists.listOf("bad", "no bytes", "d"), reply(new FlutterPigeonHandler((byte) 0), cert(null)));
        assertArrayEquals(new byte[] {1, 2}, (byte[]) reply(new FlutterPigeonHandler((byte) 0), cert(new byte[] {1, 2})).get(0));
    }

    @Test
    public void gsonConstructor() {
        // Bomb's constructor throws, so getting an instance shows that construct makes it without
        // running that constructor. For Class, construct fails with a message naming the class.
        assertTrue(new MultiTypeHandler(Bomb.class, (byte) 0).construct() instanceof Bomb);
        try {
            new MultiTypeHandler(Class.class, (byte) 0).construct();
            fail();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().startsWith("Unable to create instance of class java.lang.Class."));
        }
    }

    static final class Bomb {
        Bomb() {
            throw new IllegalStateException();
        }
    }

    private static Certificate cert(byte[] encoded) {
        return new Certificate("X.509") {
            public byte[] getEncoded() {
                if (encoded == null) throw new FlutterError("bad", "no bytes", "d");
                return encoded;
            }
            public void verify(PublicKey key) { }
            public void verify(PublicKey key, String provider) { }
            public String toString() { return "cert"; }
            public PublicKey getPublicKey() { return null; }
        };
    }
}
