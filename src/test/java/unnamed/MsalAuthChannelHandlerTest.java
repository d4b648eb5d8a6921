/*
 * Drives MsalAuthChannelHandler through its several roles. The MSAL tests use a FlutterEngine with
 * every plugin registered and send method calls on "msal_auth" the way Dart does. They wait on a
 * latch because some answers come from another thread, then check each envelope for success, an
 * error code or not-implemented. The other tests build the handler directly. They cover key
 * wrapping in the device key store, the flutter/textinput channel, a basic message channel, and
 * forwarding of event replies through a main-looper handler.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Key;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** msal_auth, key wrapping, and the text-input, basic-message and event-reply roles. */
@RunWith(RobolectricTestRunner.class)
public final class MsalAuthChannelHandlerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Field initializers run in source order, so context is already set when engine() reads it.
     */
    private final ChannelMessenger messenger = engine();

    /**
     * Plugins are registered before the messenger is returned, so msal_auth already has a handler
     * when call sends to it.
     */
    private ChannelMessenger engine() {
        FlutterEngine engine = new FlutterEngine(context);
        Bootstrap.registerPlugins(engine);
        return engine.dartExecutor.binaryMessenger;
    }

    /**
     * Reads the arguments as alternating key and value, so map("a", 1, "b", 2) gives {a=1, b=2};
     * an odd count makes pairs[i + 1] run past the end and throw.
     */
    private static HashMap map(Object... pairs) {
        HashMap map = new HashMap();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** Calls msal_auth as Dart does and waits for the answer (some come from a worker thread). */
    private PlatformChannel.Envelope call(String method, Object arguments) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        // A one-element array lets the reply lambda pass the envelope back out to the waiting
        // thread.
        PlatformChannel.Envelope[] answer = new PlatformChannel.Envelope[1];
        messenger.sendFromDart("msal_auth", new MethodCallData(method, arguments), reply -> {
            answer[0] = (PlatformChannel.Envelope) reply;
            done.countDown();
        });
        // If no reply comes within ten seconds the assertion fails, with the method name as its
        // message.
        assertTrue(method, done.await(10, TimeUnit.SECONDS));
        return answer[0];
    }

    private static Object ok(PlatformChannel.Envelope envelope) {
        // The envelope's toString is the failure message, so an unexpected error shows its code
        // and details.
        assertEquals(envelope.toString(), PlatformChannel.Envelope.SUCCESS, envelope.kind);
        return envelope.result;
    }

    private static void failsWith(String code, PlatformChannel.Envelope envelope) {
        assertEquals(envelope.toString(), PlatformChannel.Envelope.ERROR, envelope.kind);
        assertEquals(code, envelope.code);
    }

    private HashMap config(String mode) {
        // Wraps the client id and the given account_mode in a "config" map, the shape both create
        // calls take.
        return map("config", map("client_id", "client-1", "account_mode", mode));
    }

    @Test
    public void emitValuePassesSuspensionOnAndOtherwiseAnswersUnit() {
        Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ValueFlow suspending = (collector, completion) -> suspended;
        ValueFlow done = (collector, completion) -> "done";
        // When the flow returns the coroutine suspension marker, emitValue hands back that same
        // object; any other result, such as "done", becomes Unit.
        assertSame(suspended, new MsalAuthChannelHandler(suspending, null, (byte) 0, true).emitValue(null, null));
        assertSame(kotlin.Unit.INSTANCE, new MsalAuthChannelHandler(done, null, (byte) 0, true).emitValue(null, null));
    }

    @Test
    public void singleAccountSignInThroughTheRegisteredHandler() throws Exception {
        // Before any PCA is created, both account and token calls fail with PCA_INIT.
        failsWith("PCA_INIT", call("currentAccount", null));
        failsWith("PCA_INIT", call("acquireToken", map("scopes", List.of("User.Read"))));
        // A single-account create rejects a config whose account_mode is MULTIPLE.
        failsWith("invalid_parameter", call("createSingleAccountPca", config("MULTIPLE")));
        assertEquals(true, ok(call("createSingleAccountPca", config("SINGLE"))));
        // The config is written to msal_config.json in the cache directory and keeps the account
        // mode it was given.
        String written = Files.readString(new File(context.getCacheDir(), "msal_config.json").toPath());
        assertEquals("SINGLE", new JSONObject(written).getString("account_mode"));

        // An interactive request with a login hint signs in that user: the token echoes the
        // requested scopes, and the account's username is the hint.
        Map token = (Map) ok(call("acquireToken", map("scopes", List.of("User.Read"), "prompt", "login", "loginHint", "ann@example.com")));
        assertEquals(List.of("User.Read"), token.get("scopes"));
        Map account = (Map) token.get("account");
        assertEquals("ann@example.com", account.get("username"));
        assertEquals(account, ok(call("currentAccount", null)));
        // While ann is signed in, a request hinting a different user fails with
        // current_account_mismatch instead of switching accounts.
        failsWith("current_account_mismatch", call("acquireToken", map("scopes", List.of("x"), "loginHint", "bob@example.com")));
        assertEquals(account, ((Map) ok(call("acquireTokenSilent", map("scopes", List.of("Mail.Read"))))).get("account"));
        assertEquals(false, ok(call("isSharedDevice", null)));
        // getAccounts belongs to the multiple-account mode, so a single-account PCA answers
        // not-implemented, as it does for the unknown "nope".
        assertEquals(PlatformChannel.Envelope.NOT_IMPLEMENTED, call("getAccounts", null).kind);

        // After signOut there is no current account: currentAccount gives null, a second signOut
        // fails with no_current_account, and a silent request fails with no_account_found.
        assertEquals(true, ok(call("signOut", null)));
        assertNull(ok(call("currentAccount", null)));
        failsWith("no_current_account", call("signOut", null));
        failsWith("no_account_found", call("acquireTokenSilent", map("scopes", List.of("x"))));
        assertEquals(PlatformChannel.Envelope.NOT_IMPLEMENTED, call("nope", null).kind);
    }

    @Test
    public void multipleAccountsAreListedFoundAndRemoved() throws Exception {
        assertEquals(true, ok(call("createMultipleAccountPca", config("MULTIPLE"))));
        // ann's account id is kept so that later calls can address her by identifier.
        String ann = (String) ((Map) ((Map) ok(call("acquireToken", map("scopes", List.of("a"), "loginHint", "ann@example.com")))).get("account")).get("id");
        // An explicit authority given at sign-in is stored with bob's account, as the check after
        // the removal shows.
        ok(call("acquireToken", map("scopes", List.of("a"), "loginHint", "bob@example.com", "authority", "https://login.example/t")));
        assertEquals(2, ((List) ok(call("getAccounts", null))).size());
        // currentAccount is a single-account call, so it answers not-implemented here.
        assertEquals(PlatformChannel.Envelope.NOT_IMPLEMENTED, call("currentAccount", null).kind);
        assertEquals("ann@example.com", ((Map) ok(call("getAccount", ann))).get("username"));
        ok(call("acquireTokenSilent", map("scopes", List.of("a"), "identifier", ann)));

        // Removing ann leaves only bob; removing her again, or asking for a silent token with her
        // id, fails with no_account_found.
        assertEquals(true, ok(call("removeAccount", ann)));
        List accounts = (List) ok(call("getAccounts", null));
        assertEquals(1, accounts.size());
        assertEquals("https://login.example/t", ((Map) accounts.get(0)).get("authority"));
        failsWith("no_account_found", call("removeAccount", ann));
        failsWith("no_account_found", call("acquireTokenSilent", map("scopes", List.of("a"), "identifier", ann)));
    }

    @Test
    public void keyWrapRoundTripAndDelete() throws Exception {
        DeviceKeyStore.install();
        // All four handler constructions share these options, so each one addresses the same key
        // pair.
        KeyOptions options = new KeyOptions("_test");
        // A 16-byte AES key holding the bytes 1 to 16.
        Key aes = new SecretKeySpec(new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16}, "AES");
        byte[] wrapped = new MsalAuthChannelHandler(context, options).wrapKey(aes);
        // A second construction keeps the pair under the alias, so it unwraps the first one's key.
        assertArrayEquals(aes.getEncoded(), new MsalAuthChannelHandler(context, options).unwrapKey(wrapped).getEncoded());

        // After deleteKey, a handler built afresh can no longer unwrap the earlier blob, and the
        // unwrap throws.
        new MsalAuthChannelHandler(context, options).deleteKey();
        assertThrows(Exception.class, () -> new MsalAuthChannelHandler(context, options).unwrapKey(wrapped));
    }

    @Test
    public void textInputCallsReachTheAttachedPlugin() throws Exception {
        ChannelMessenger engine = new ChannelMessenger();
        // The handler is attached to a messenger of its own, and its target is then set directly.
        MsalAuthChannelHandler channel = new MsalAuthChannelHandler(engine);
        List<Object> seen = new ArrayList<>();
        // Each target call is recorded as a string, so the test can check both the order of calls
        // and their arguments.
        channel.target = new TextInputCallHandler.Target() {
            public void show() { seen.add("show"); }
            public void hide() { seen.add("hide"); }
            public void setClient(int id, JSONObject configuration) { seen.add(id + configuration.optString("inputAction")); }
            public void setEditingState(String text, int sb, int se, int cb, int ce) { seen.add(text + sb + se + cb + ce); }
            public void clearClient() { seen.add("clear"); }
        };
        List<Object> replies = new ArrayList<>();
        // Text "hi" with selection 1 to 2 and composing -1 to -1 is recorded as "hi12-1-1".
        JSONObject state = new JSONObject(MsalAuthChannelHandler.buildEditingState("hi", 1, 2, -1, -1));
        engine.sendFromDart("flutter/textinput", new MethodCallData("TextInput.setEditingState", state), replies::add);
        // setClient takes an [id, configuration] array; id 3 with inputAction "go" is recorded as
        // "3go".
        engine.sendFromDart("flutter/textinput", new MethodCallData("TextInput.setClient", new JSONArray("[3,{\"inputAction\":\"go\"}]")), replies::add);
        engine.sendFromDart("flutter/textinput", new MethodCallData("TextInput.show", null), replies::add);
        // A setClient with no configuration gets an error reply, and an unknown method gets
        // not-implemented; neither reaches the target, so only three calls are seen.
        engine.sendFromDart("flutter/textinput", new MethodCallData("TextInput.setClient", new JSONArray("[3]")), replies::add);
        engine.sendFromDart("flutter/textinput", new MethodCallData("TextInput.other", null), replies::add);
        assertEquals(List.of("hi12-1-1", "3go", "show"), seen);
        // The three calls that succeeded each reply with a null result.
        assertEquals("[success null, success null, success null]", replies.subList(0, 3).toString());
        assertEquals(PlatformChannel.Envelope.ERROR, ((PlatformChannel.Envelope) replies.get(3)).kind);
        assertEquals(PlatformChannel.Envelope.NOT_IMPLEMENTED, ((PlatformChannel.Envelope) replies.get(4)).kind);
    }

    @Test
    public void basicMessageIsDecodedAnsweredAndAFailureGetsNull() {
        // The same UTF-8 codec is used for the channel and for reading the replies back.
        MessageDecoder utf8 = new MessageDecoder() {
            public ByteBuffer encode(Object message) { return ByteBuffer.wrap(((String) message).getBytes(StandardCharsets.UTF_8)); }
            public Object decode(ByteBuffer message) { return StandardCharsets.UTF_8.decode(message).toString(); }
        };
        MessageHandler upper = (message, reply) -> reply.reply(((String) message).toUpperCase());
        List<String> replies = new ArrayList<>();
        // The sink records a null reply as null; any other reply is decoded from bytes back to
        // text.
        ReplySink sink = reply -> replies.add(reply == null ? null : (String) utf8.decode(reply));
        MessageChannelRef channel = new MessageChannelRef("chat", utf8);
        // The message is decoded with the channel's codec and handed to the handler, and its
        // answer is encoded back: "hi" becomes "HI".
        new MsalAuthChannelHandler(channel, upper, (byte) 0).handleMessage(utf8.encode("hi"), sink);
        MessageHandler failing = (message, reply) -> { throw new IllegalStateException("boom"); };
        // The throwing handler does not let its exception out of handleMessage; the sink receives
        // a null reply in its place.
        new MsalAuthChannelHandler(channel, failing, (byte) 0).handleMessage(utf8.encode("hi"), sink);
        // Arrays.asList is used because List.of does not accept a null element.
        assertEquals(java.util.Arrays.asList("HI", null), replies);
    }

    @Test
    public void eventRepliesResolveTheirPeriodOrAreDropped() {
        List<String> events = new ArrayList<>();
        ReplyListener listener = new ReplyListener() {
            public void onSuccessReply(int w, ResponseFactory p, ReplyInfo i) { events.add("success " + w + " " + p.key + " " + p.sequence); }
            public void onErrorReply(int w, ResponseFactory p, ReplyInfo i) { events.add("error " + w); }
            public void onResultReply(int w, ResponseFactory p, ReplyData d, ReplyInfo i) { events.add("result " + w); }
            public void onRequestReply(int w, ResponseFactory p, ReplyData d, ReplyInfo i) { events.add("request " + w); }
            public void onDataReply(int w, ResponseFactory p, ReplyData d, ReplyInfo i) { events.add("data " + w); }
            public void onStreamError(int w, ResponseFactory p, ReplyData d, ReplyInfo i, java.io.IOException e, boolean c) { events.add("stream " + w + c); }
        };
        ResponseSource source = new ResponseSource("child");
        // The offset of 10 is added to each window index, so 3 becomes 13 and 4 becomes 14.
        source.indexOffset = 10;
        // The source has only the factory ("period", 7) registered, and replies are matched
        // against it.
        source.factories.add(new ResponseFactory("period", 7));
        EventDispatcherHost host = new EventDispatcherHost(new Handler(Looper.getMainLooper()), listener);
        MsalAuthChannelHandler forwarder = new MsalAuthChannelHandler(host, source, (byte) 0);
        // A reply for the registered factory is forwarded with window 13, the key pair (child,
        // period) and sequence 7.
        forwarder.onSuccessReply(3, new ResponseFactory("period", 7), new ReplyInfo());
        // Sequence 8 matches no registered factory, so this error reply is dropped.
        forwarder.onErrorReply(3, new ResponseFactory("period", 8), new ReplyInfo());
        // A stream error with a null factory is still forwarded, carrying window 14 and the true
        // flag.
        forwarder.onStreamError(4, null, new ReplyData(), new ReplyInfo(), new java.io.IOException(), true);
        // Forwarding is posted to the main looper, so nothing arrives until the looper runs; then
        // the two events arrive in the order they were sent.
        assertTrue(events.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("success 13 " + Pair.create("child", "period") + " 7", "stream 14true"), events);
    }
}
