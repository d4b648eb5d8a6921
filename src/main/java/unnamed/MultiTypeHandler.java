/*
 * One class serves many callback interfaces: each method casts the untyped target to what it
 * needs, and the type byte picks a branch where one interface method has several uses. The
 * branches build renderer lists, collect caption samples, decode Pigeon replies, serve webview
 * proxy API messages, look up a car host, construct instances reflectively, report sign-in results
 * and store an encrypted session. An instance must be built with the target object and type code
 * that match the method that will be called, or the cast throws ClassCastException.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.http.SslError;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebSettings;

import androidx.car.app.IAppHost;
import androidx.car.app.ICarHost;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;

import com.galvito.galvito.GalvitoWidgetProvider;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class MultiTypeHandler implements MethodCallReceiver, RendererListFactory, HostCall, InstanceConstructor,
        FailureCallback, SuccessCallback, ListenerEvent, MessageHandler, MessageReply, ItemConsumer {
    /**
     * Selects the branch in reply, onMessage and onSuccess; every other method ignores it.
     */
    public final byte type;
    /**
     * Object the callbacks act on; its runtime type must suit the branch taken, since each method
     * casts it unchecked.
     */
    public final Object target;

    public MultiTypeHandler(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public MediaRenderer[] createRenderers(Handler handler, RendererOutput videoListener, RendererOutput audioListener,
            RendererOutput textOutput, RendererOutput metadataOutput) {
        ExtendedRenderersFactory factory = (ExtendedRenderersFactory) this.target;
        // Delegates to a BaseRenderersFactory built from the factory's context, then adds one
        // renderer of its own.
        MediaRenderer[] renderers = new BaseRenderersFactory(factory.context, (byte) 1).createRenderers(handler,
                videoListener, audioListener, textOutput, metadataOutput);
        // copyOf grows the array by one with a null last slot that the next line fills; e.g. 4
        // renderers become 5, with ExtraRenderer at index 4.
        MediaRenderer[] withExtra = Arrays.copyOf(renderers, renderers.length + 1);
        withExtra[renderers.length] = new ExtraRenderer(factory);
        return withExtra;
    }

    @Override
    public void accept(Object item) {
        SampleCollector collector = (SampleCollector) this.target;
        TimedCues timedCues = (TimedCues) item;
        // Each cue group becomes a sample at its start time, with the cues and duration encoded as
        // its payload.
        TimedSample sample = new TimedSample(timedCues.startTimeUs, CueEncoder.encode(timedCues.cues, timedCues.durationUs));
        // Every sample is kept in the collector, whether or not it is output now.
        collector.samples.add(sample);
        long startTimeUs = collector.startTimeUs;
        // -9223372036854775807L marks an unset start time
        if (startTimeUs == -9223372036854775807L || timedCues.startTimeUs >= startTimeUs) {
            // Only samples at or after the start time are output at once; e.g. with a start of
            // 1,000,000 us, a sample at 900,000 us is stored but not output.
            collector.output(sample);
        }
    }

    @Override
    public void reply(Object reply) {
        // Both branches decode a Pigeon reply the same way and differ only in the channel named in
        // the connection error.
        switch (this.type) {
            case 13: {
                Function1 callback = (Function1) this.target;
                if (reply instanceof List) {
                    List list = (List) reply;
                    // A list of more than one element is read as an error of code, message and
                    // details; a shorter list means success with Unit.
                    if (list.size() > 1) {
                        FlutterError error = new FlutterError((String) list.get(0), (String) list.get(1), (String) list.get(2));
                        callback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(error))));
                        return;
                    } else {
                        callback.invoke(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
                        return;
                    }
                }
                // A reply that is not a list, null included, means the channel could not be
                // reached.
                FlutterError error = new FlutterError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.SslCertificate.pigeon_newInstance'.", "");
                callback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(error))));
                return;
            }
            default: {
                Function1 callback = (Function1) this.target;
                if (reply instanceof List) {
                    List list = (List) reply;
                    if (list.size() > 1) {
                        FlutterError error = new FlutterError((String) list.get(0), (String) list.get(1), (String) list.get(2));
                        callback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(error))));
                        return;
                    } else {
                        callback.invoke(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
                        return;
                    }
                }
                FlutterError error = new FlutterError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebStorage.pigeon_newInstance'.", "");
                callback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(error))));
                return;
            }
        }
    }

    @Override
    public Object call() {
        ICarHost carHost = ((androidx.car.app.HostDispatcher) this.target).carHost;
        // Fails fast with NullPointerException if the dispatcher has no car host yet; otherwise
        // asks the host for its "app" binder and wraps it as IAppHost.
        Objects.requireNonNull(carHost);
        return IAppHost.Stub.asInterface(carHost.getHost("app"));
    }

    @Override
    public Object construct() {
        Class cls = (Class) this.target;
        try {
            // Any exception from allocation is wrapped in a RuntimeException that names the class.
            return InstanceAllocator.INSTANCE.newInstance(cls);
        } catch (Exception e) {
            throw new RuntimeException(("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem."), e);
        }
    }

    @Override
    public void onMessage(Object message, MessageReply reply) {
        // Each branch takes positional arguments from the message list, performs one action and
        // replies exactly once.
        switch (this.type) {
            // This branch replies with a map: an error goes under "error", and on success the same
            // map is handed to the api inside a MapReply for it to fill and send.
            case 10: {
                MessageApi api = (MessageApi) this.target;
                HashMap hashMap = new HashMap();
                try {
                    // The first argument must be a non-null ApiMessage; a null raises
                    // NullPointerException, which the catch below turns into an error reply.
                    ApiMessage apiMessage = (ApiMessage) ((ArrayList) message).get(0);
                    if (apiMessage == null) {
                        throw new NullPointerException("messageArg unexpectedly null.");
                    }
                    MapReply replyResult = new MapReply();
                    replyResult.wrapped = hashMap;
                    replyResult.reply = reply;
                    api.handleMessage(apiMessage, replyResult);
                    return;
                } catch (Error | RuntimeException e) {
                    hashMap.put("error", PigeonCodecUtils.wrapError(e));
                    reply.reply(hashMap);
                    return;
                }
            }
            case 11: {
                CookieManagerProxyApi api = (CookieManagerProxyApi) this.target;
                List args = (List) message;
                CookieManager cookieManager = (CookieManager) args.get(0);
                String url = (String) args.get(1);
                String value = (String) args.get(2);
                List wrapped;
                try {
                    cookieManager.setCookie(url, value);
                    // Success is a one-element list holding null.
                    wrapped = Lists.listOf((Object) null);
                } catch (Throwable th) {
                    // A FlutterError keeps its own code, message and details; any other throwable
                    // becomes its class name, its text, and its cause with a stack trace. The
                    // branches below repeat this layout.
                    if (th instanceof FlutterError) {
                        FlutterError flutterError = (FlutterError) th;
                        wrapped = Lists.listOf(new Object[]{flutterError.code, flutterError.message, flutterError.details});
                    } else {
                        wrapped = Lists.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)});
                    }
                }
                reply.reply(wrapped);
                return;
            }
            case 12: {
                LookupProxyApi api = (LookupProxyApi) this.target;
                List args = (List) message;
                LookupInstance instance = (LookupInstance) args.get(0);
                String key = (String) args.get(1);
                List wrapped;
                try {
                    // The key is resolved through the instance's binding resolver, and the result
                    // is sent back as the single list element.
                    wrapped = Lists.listOf(((PathResolver) instance.binding.resolver).resolve(key));
                } catch (Throwable th) {
                    if (th instanceof FlutterError) {
                        FlutterError flutterError = (FlutterError) th;
                        wrapped = Lists.listOf(new Object[]{flutterError.code, flutterError.message, flutterError.details});
                    } else {
                        wrapped = Lists.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)});
                    }
                }
                reply.reply(wrapped);
                return;
            }
            case 14: {
                ValueHolder holder = (ValueHolder) this.target;
                List args = (List) message;
                SslError sslError = (SslError) args.get(0);
                SslErrorKind kind = (SslErrorKind) args.get(1);
                List wrapped;
                int errorCode;
                try {
                    // maps the Dart-side error kind to the SslError constant
                    switch (kind.ordinal()) {
                        case 0:
                            errorCode = SslError.SSL_DATE_INVALID;
                            break;
                        case 1:
                            errorCode = SslError.SSL_EXPIRED;
                            break;
                        case 2:
                            errorCode = SslError.SSL_IDMISMATCH;
                            break;
                        case 3:
                            errorCode = SslError.SSL_INVALID;
                            break;
                        case 4:
                            errorCode = SslError.SSL_NOTYETVALID;
                            break;
                        case 5:
                            errorCode = SslError.SSL_UNTRUSTED;
                            break;
                        case 6:
                            // Ordinal 6 has no SslError constant, so it throws, and the catch
                            // reports it as an error list.
                            throw new IllegalArgumentException(kind + " doesn't represent a native value.");
                        default:
                            // Any ordinal beyond those listed passes -1 to hasError.
                            errorCode = -1;
                            break;
                    }
                    // The reply tells whether the SSL error includes that code.
                    wrapped = Lists.listOf(sslError.hasError(errorCode));
                } catch (Throwable th) {
                    if (th instanceof FlutterError) {
                        FlutterError flutterError = (FlutterError) th;
                        wrapped = Lists.listOf(new Object[]{flutterError.code, flutterError.message, flutterError.details});
                    } else {
                        wrapped = Lists.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)});
                    }
                }
                reply.reply(wrapped);
                return;
            }
            case 15: {
                FlagProxyApi api = (FlagProxyApi) this.target;
                List args = (List) message;
                FlagHolder flagHolder = (FlagHolder) args.get(0);
                boolean booleanValue = (Boolean) args.get(1);
                List wrapped;
                try {
                    // The flag is stored straight on the holder passed as the first argument.
                    flagHolder.enabled = booleanValue;
                    wrapped = Lists.listOf((Object) null);
                } catch (Throwable th) {
                    if (th instanceof FlutterError) {
                        FlutterError flutterError = (FlutterError) th;
                        wrapped = Lists.listOf(new Object[]{flutterError.code, flutterError.message, flutterError.details});
                    } else {
                        wrapped = Lists.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)});
                    }
                }
                reply.reply(wrapped);
                return;
            }
            default: {
                WebSettingsProxyApi api = (WebSettingsProxyApi) this.target;
                List args = (List) message;
                WebSettings webSettings = (WebSettings) args.get(0);
                boolean booleanValue = (Boolean) args.get(1);
                List wrapped;
                try {
                    // Applies the wide-viewport setting to the WebSettings passed as the first
                    // argument.
                    webSettings.setUseWideViewPort(booleanValue);
                    wrapped = Lists.listOf((Object) null);
                } catch (Throwable th) {
                    if (th instanceof FlutterError) {
                        FlutterError flutterError = (FlutterError) th;
                        wrapped = Lists.listOf(new Object[]{flutterError.code, flutterError.message, flutterError.details});
                    } else {
                        wrapped = Lists.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th)});
                    }
                }
                reply.reply(wrapped);
                return;
            }
        }
    }

    @Override
    public void invoke(Object listener) {
        // Passes the controller's current playback state to the listener it is applied to.
        PlaybackController controller = (PlaybackController) this.target;
        ((PlaybackListener) listener).onStateChanged(controller.playbackInfo.state);
    }

    @Override
    public void onFailure(Exception exception) {
        // Every failure becomes a failed Result with AUTHORIZE_FAILURE, the exception message and
        // no further details.
        Function1 callback = (Function1) this.target;
        String message = exception.getMessage();
        SignInErrorType code = SignInErrorType.AUTHORIZE_FAILURE;
        callback.invoke(Result.box_impl(Result.constructor_impl(new SignInFailure(code, message, null))));
    }

    @Override
    public void onMethodCall(MethodCallData call, MethodResult result) throws IOException, InvalidAlgorithmParameterException,
            InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
            UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException, JSONException {
        Context context = (Context) this.target;
        // Only "session" is handled; any other method is reported as not implemented.
        if (!Intrinsics.areEqual(call.method, "session")) {
            result.notImplemented();
            return;
        }
        Object arguments = call.arguments;
        // Arguments that are not a map, null included, give a null session, which clears the
        // stored one.
        Map map = arguments instanceof Map ? (Map) arguments : null;
        String session;
        // Missing or non-string fields are stored as empty strings, so the JSON always has all
        // three keys; e.g. {token: "t"} gives apiBaseUrl "", token "t" and expiresAt "".
        if (map != null) {
            JSONObject object = new JSONObject();
            Object apiBaseUrlValue = map.get("apiBaseUrl");
            String apiBaseUrl = apiBaseUrlValue instanceof String ? (String) apiBaseUrlValue : null;
            object.put("apiBaseUrl", apiBaseUrl == null ? "" : apiBaseUrl);
            Object tokenValue = map.get("token");
            String token = tokenValue instanceof String ? (String) tokenValue : null;
            object.put("token", token == null ? "" : token);
            Object expiresAtValue = map.get("expiresAt");
            String expiresAt = expiresAtValue instanceof String ? (String) expiresAtValue : null;
            object.put("expiresAt", expiresAt != null ? expiresAt : "");
            session = object.toString();
        } else {
            session = null;
        }
        // Nothing is written, notified or broadcast when the new value equals what readSession
        // returns, yet success is still reported below.
        if (!Intrinsics.areEqual(session, NativeUtils.readSession(context))) {
            SharedPreferences.Editor editor = context.getApplicationContext()
                    .getSharedPreferences("galvito.native-session", Context.MODE_PRIVATE).edit();
            if (session == null) {
                // A null session removes the stored entry instead of encrypting anything.
                editor.remove("session");
            } else {
                // stored as IV followed by the AES-GCM ciphertext, Base64 without line wraps
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                // No IV is supplied, so each write gets a fresh one that
                // must be stored alongside the ciphertext.
                cipher.init(Cipher.ENCRYPT_MODE, NativeUtils.getSessionKey());
                // The IV can only be read after init, since the cipher picks it there.
                byte[] iv = cipher.getIV();
                byte[] encrypted = cipher.doFinal(session.getBytes(Charsets.UTF_8));
                int ivLength = iv.length;
                int encryptedLength = encrypted.length;
                // IV comes first, then ciphertext; e.g. a 12-byte IV and a 40-byte ciphertext give
                // 52 bytes before Base64.
                byte[] combined = Arrays.copyOf(iv, ivLength + encryptedLength);
                System.arraycopy(encrypted, 0, combined, ivLength, encryptedLength);
                editor.putString("session", Base64.encodeToString(combined, Base64.NO_WRAP));
            }
            // apply updates the preferences in memory at once and writes to disk in the
            // background, so the listener below does not wait for the disk write.
            editor.apply();
            Function1 listener = NativeUtils.sessionListener;
            if (listener != null) {
                // The listener gets the plaintext JSON, or null when the session was cleared.
                listener.invoke(session);
            }
            int[] appWidgetIds = AppWidgetManager.getInstance(context)
                    .getAppWidgetIds(new ComponentName(context, GalvitoWidgetProvider.class));
            // The widgets are asked to refresh only when at least one is placed; the standard
            // update broadcast carries their ids.
            if (appWidgetIds.length != 0) {
                context.sendBroadcast(new Intent(context, GalvitoWidgetProvider.class)
                        .setAction("android.appwidget.action.APPWIDGET_UPDATE").putExtra("appWidgetIds", appWidgetIds));
            }
        }
        result.success(null);
    }

    @Override
    public void onSuccess(Object obj) {
        // Types 3 and 4 pass the result to the credential controllers' static success handlers,
        // with the target as callback; other types add the Boolean to a pending reply.
        switch (this.type) {
            case 3:
                CreatePublicKeyCredentialController.onSuccess((Function1) this.target, obj);
                return;
            case 4:
                CredentialProviderGetSignInIntentController.onSuccess((Function1) this.target, obj);
                return;
            default:
                ReplyCollector pendingReply = (ReplyCollector) this.target;
                Boolean bool = (Boolean) obj;
                ArrayList results = pendingReply.results;
                // Index 0 puts the value ahead of the results already collected before the list is
                // sent as the reply.
                results.add(0, bool);
                pendingReply.reply.reply(results);
                return;
        }
    }
}
