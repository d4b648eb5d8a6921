/*
 * One class fills many unrelated roles, and the constructor used picks the role: RSA key wrapping
 * in the Android keystore, text input channel setup, MSAL method-call dispatch, reply forwarding,
 * stream and flow wrapping, and binary message handling. Each role keeps its two objects in target
 * and state, and each method casts them to the types it expects. A method called on an instance
 * built for another role fails with ClassCastException. Only replyWithResult and toString look at
 * kind to branch. The key-wrap role relies on the constructor having created the key pair under
 * the alias stored in state; wrapKey, unwrapKey, buildKeySpec and deleteKey all read that alias.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Parcel;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;
import android.util.Pair;

import com.example.msal_auth.MsalAuthLoadAccountsCallback;
import com.example.msal_auth.MsalAuthMultipleAccountApplicationCreatedListener;
import com.example.msal_auth.MsalAuthSignOutCallback;
import com.example.msal_auth.MsalAuthSingleAccountApplicationCreatedListener;
import com.google.gson.Gson;
import com.microsoft.identity.client.MultipleAccountPublicClientApplication;
import com.microsoft.identity.client.Prompt;
import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.SingleAccountPublicClientApplication;
import com.microsoft.identity.client.configuration.AccountMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.MGF1ParameterSpec;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.security.auth.x500.X500Principal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class MsalAuthChannelHandler implements KeyWrapCipher, StreamSourceFactory, ValueFlow, BinaryMessageReceiver, ReplyListener, RemoteCallAction, MethodCallReceiver, ChannelComponent, ReplyForwarder {
    public final byte kind;
    public Object target;
    public Object state;

    /**
     * Key-wrap role: the alias is the package name, a fixed suffix and options.keySuffix(). The
     * context is kept in target so applyLocale can reach its resources.
     */
    public MsalAuthChannelHandler(Context context, KeyOptions options) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        this.kind = 5;
        this.target = context;
        String keyId = context.getPackageName() + ".FlutterSecureStoragePluginKeyOAEP" + options.keySuffix();
        this.state = keyId;
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // A KeyStore must be loaded before getKey or getCertificate, or they throw
        // KeyStoreException; the keystore provider takes a null load parameter.
        keyStore.load(null);
        Key key = keyStore.getKey(keyId, null);
        Certificate certificate = keyStore.getCertificate(keyId);
        // A new pair is generated if either the key or the certificate is missing, so a
        // half-present entry is replaced.
        if (key == null || certificate == null) {
            // The key pair is generated with the default locale temporarily set to English.
            Locale originalLocale = Locale.getDefault();
            // The finally block puts the original default locale back even when generation throws.
            try {
                applyLocale(Locale.ENGLISH);
                Calendar cal = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                // The certificate runs from now until 25 years later; for example, a pair made at
                // some moment is valid until the same moment 25 years on.
                end.add(Calendar.YEAR, 25);
                KeyPairGenerator keyGen = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
                keyGen.initialize(buildKeySpec(cal, end));
                // The returned pair is not kept; the keystore stores it under the alias, where
                // wrapKey and unwrapKey look it up.
                keyGen.generateKeyPair();
            } finally {
                applyLocale(originalLocale);
            }
        }
    }

    /**
     * Text-input role: the handler is tagged 14 and bound to this instance. It is registered on
     * the "flutter/textinput" channel, which is kept in state.
     */
    public MsalAuthChannelHandler(ChannelMessenger binaryMessenger) {
        this.kind = 11;
        TextInputCallHandler handler = new TextInputCallHandler(this, (byte) 14);
        PlatformChannel channel = new PlatformChannel(binaryMessenger, "flutter/textinput", CallCodec.INSTANCE);
        this.state = channel;
        channel.setCallHandler(handler);
    }

    public MsalAuthChannelHandler(Object binaryMessenger, Object codec, byte b) {
        this.kind = b;
        this.target = binaryMessenger;
        this.state = codec;
    }

    /**
     * Unlike the three-argument constructor, first goes to state and second to target; the boolean
     * only selects this overload.
     */
    public MsalAuthChannelHandler(Object first, Object second, byte b, boolean unused) {
        this.kind = b;
        this.state = first;
        this.target = second;
    }

    public MsalAuthChannelHandler(byte b) {
        this.kind = b;
    }

    /**
     * The map holds the text and the two index pairs under the given key names, ready to send as
     * an editing-state message.
     */
    public static HashMap buildEditingState(String text, int selectionBase, int selectionExtent, int composingBase, int composingExtent) {
        HashMap map = new HashMap<>();
        map.put("text", text);
        TextUtil.putIntPair(selectionBase, map, "selectionBase", selectionExtent, "selectionExtent");
        TextUtil.putIntPair(composingBase, map, "composingBase", composingExtent, "composingExtent");
        return map;
    }

    /**
     * For example, a method of "signOut" gives code "PCA_INIT" with the message
     * "PublicClientApplication should be initialized to call signOut." and null details.
     */
    public static void replyPcaNotInitialized(String method, MethodResult result) {
        result.error("PCA_INIT", TextJoiner.concat("PublicClientApplication should be initialized to call ", method, "."), null);
    }

    /**
     * Encrypts the given key with the public key from the certificate under the alias, using RSA
     * OAEP. It throws if either the certificate or its public key is missing.
     */
    @Override
    public byte[] wrapKey(Key key) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        String keyId = (String) this.state;
        Certificate cert = keyStore.getCertificate(keyId);
        if (cert == null) {
            throw new Exception(TextJoiner.concat("No certificate found under alias: ", keyId));
        }
        PublicKey pubKey = cert.getPublicKey();
        if (pubKey == null) {
            throw new Exception(TextJoiner.concat("No key found under alias: ", keyId));
        }
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding", "AndroidKeyStoreBCWorkaround");
        // SHA-256 for the main digest and SHA-1 for MGF1 must match unwrapKey exactly, or
        // unwrapping the result fails.
        OAEPParameterSpec spec = new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT);
        cipher.init(Cipher.WRAP_MODE, pubKey, spec);
        return cipher.wrap(key);
    }

    /**
     * Entry-source role: target gets a GuardedEntries whose lock guards an insertion-ordered map.
     */
    public MsalAuthChannelHandler(EntrySource source) {
        this.kind = 13;
        GuardedEntries l = new GuardedEntries();
        l.lock = new ReentrantLock();
        l.entries = new LinkedHashMap();
        this.state = source;
        this.target = l;
    }

    @Override
    public void accept(Object serviceClient, Object taskCompletion) {
        CallContext callContext = (CallContext) this.state;
        TaskCompletion completion = (TaskCompletion) taskCompletion;
        ServiceClientBase client = (ServiceClient) serviceClient;
        ResultCallbackBinder callback = new ResultCallbackBinder(callContext, completion);
        RemoteProxy proxy = (RemoteServiceProxy) client.getRemoteService();
        RequestPayload request = (RequestPayload) this.target;
        ApiMetadata metadata = ApiMetadata.DEFAULT_METADATA;
        Parcel parcel = proxy.obtainRequestParcel();
        int marker = ParcelHelper.initMarker;
        parcel.writeStrongBinder(callback);
        ParcelHelper.writeTyped(parcel, request);
        ParcelHelper.writeTyped(parcel, metadata);
        proxy.transactOneway(parcel, 1);
    }

    @Override
    public void onSuccessReply(int requestId, ResponseFactory responseFactory, ReplyInfo userState) {
        Pair pair = resolvePair(requestId, responseFactory);
        if (pair != null) {
            ((EventDispatcherHost) this.target).handler.post(new SuccessReplyTask(this, pair, userState, (byte) 1));
        }
    }

    @Override
    public StreamSource openStream(StreamSpec remote, StreamState reply) {
        return new FilteredStreamSource(((StreamSourceFactory) this.state).openStream(remote, reply), (List) this.target);
    }

    @Override
    public Cipher getCipher(Context context) {
        return null;
    }

    @Override
    public void deleteKey() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        keyStore.deleteEntry((String) this.state);
    }

    @Override
    public void handleMessage(ByteBuffer message, ReplySink replySink) {
        MessageChannelRef channel = (MessageChannelRef) this.target;
        try {
            ((MessageHandler) this.state).onMessage(channel.codec.decode(message), new ReplyAdapter(this, replySink));
        } catch (RuntimeException exception) {
            Log.e("BasicMessageChannel#".concat(channel.name), "Failed to handle message", exception);
            // When the handler throws a RuntimeException, the sender still gets an answer, a null
            // reply, instead of none.
            replySink.reply(null);
        }
    }

    @Override
    public void onErrorReply(int requestId, ResponseFactory responseFactory, ReplyInfo userState) {
        Pair pair = resolvePair(requestId, responseFactory);
        if (pair != null) {
            ((EventDispatcherHost) this.target).handler.post(new SuccessReplyTask(this, pair, userState, (byte) 2));
        }
    }

    @Override
    public void onResultReply(int requestId, ResponseFactory responseFactory, ReplyData userState, ReplyInfo replyInfo) {
        Pair pair = resolvePair(requestId, responseFactory);
        if (pair != null) {
            ((EventDispatcherHost) this.target).handler.post(new ResultReplyTask(this, pair, userState, replyInfo, (byte) 0));
        }
    }

    /**
     * After this, any method that calls through target or state throws NullPointerException.
     */
    public void clear() {
        this.state = null;
        this.target = null;
    }

    @Override
    public StreamSource openDefaultStream() {
        return new FilteredStreamSource(((StreamSourceFactory) this.state).openDefaultStream(), (List) this.target);
    }

    @Override
    public void onRequestReply(int requestId, ResponseFactory responseFactory, ReplyData userState, ReplyInfo replyInfo) {
        Pair pair = resolvePair(requestId, responseFactory);
        if (pair != null) {
            ((EventDispatcherHost) this.target).handler.post(new RequestReplyTask(this, pair, userState, replyInfo));
        }
    }

    @Override
    public Key unwrapKey(byte[] rawKey) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        String keyId = (String) this.state;
        Key key = keyStore.getKey(keyId, null);
        if (key == null) {
            throw new Exception(TextJoiner.concat("No key found under alias: ", keyId));
        }
        if (!(key instanceof PrivateKey)) {
            throw new Exception("Not an instance of a PrivateKey");
        }
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding", "AndroidKeyStoreBCWorkaround");
        OAEPParameterSpec params = new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA1, PSource.PSpecified.DEFAULT);
        cipher.init(Cipher.UNWRAP_MODE, (PrivateKey) key, params);
        return cipher.unwrap(rawKey, "AES", Cipher.SECRET_KEY);
    }

    @Override
    public void onDataReply(int requestId, ResponseFactory responseFactory, ReplyData userState, ReplyInfo replyInfo) {
        Pair pair = resolvePair(requestId, responseFactory);
        if (pair != null) {
            ((EventDispatcherHost) this.target).handler.post(new ResultReplyTask(this, pair, userState, replyInfo, (byte) 1));
        }
    }

    @Override
    public Object emitValue(ValueCollector value, Continuation completion) {
        ValueHolder holder = new ValueHolder();
        Object outcome = ((ValueFlow) this.state).emitValue(new TransformingCollector(holder, value, (ValueTransform) this.target), completion);
        // If upstream suspended, the suspension marker is passed back so the coroutine resumes
        // later; otherwise the call finished and Unit is returned.
        return outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? outcome : Unit.INSTANCE;
    }

    @Override
    public void onStreamError(int requestId, ResponseFactory responseFactory, ReplyData userState, ReplyInfo replyInfo, IOException exception, boolean closed) {
        Pair pair = resolvePair(requestId, responseFactory);
        if (pair != null) {
            ((EventDispatcherHost) this.target).handler.post(new StreamErrorTask(this, pair, userState, replyInfo, exception, closed));
        }
    }

    @Override
    public void onMethodCall(MethodCallData methodCall, MethodResult result) throws IOException {
        MsalClientHolder msalAuthPlugin = (MsalClientHolder) this.state;
        Context context = msalAuthPlugin.context;
        // Throws NullPointerException when methodCall is null.
        methodCall.getClass();
        Object arguments = methodCall.arguments;
        String method = methodCall.method;
        if (method != null) {
            boolean multipleAccount;
            switch (method) {
                case "createSingleAccountPca":
                    multipleAccount = false;
                    break;
                case "createMultipleAccountPca":
                    multipleAccount = true;
                    break;
                case "acquireToken":
                    Object scopes = methodCall.argument("scopes");
                    // Scopes are required: if the argument is missing, this throws
                    // NullPointerException before any thread starts.
                    scopes.getClass();
                    Prompt prompt;
                    List list = CollectionUtils.toList((Iterable) scopes);
                    String promptName = (String) methodCall.argument("prompt");
                    String loginHint = (String) methodCall.argument("loginHint");
                    String authority = (String) methodCall.argument("authority");
                    // Names outside the four listed, and a missing name, become WHEN_REQUIRED; for
                    // example, "none" maps to WHEN_REQUIRED.
                    if (promptName != null) {
                        switch (promptName) {
                            case "create":
                                prompt = Prompt.CREATE;
                                break;
                            case "selectAccount":
                                prompt = Prompt.SELECT_ACCOUNT;
                                break;
                            case "login":
                                prompt = Prompt.LOGIN;
                                break;
                            case "consent":
                                prompt = Prompt.CONSENT;
                                break;
                            default:
                                prompt = Prompt.WHEN_REQUIRED;
                                break;
                        }
                    } else {
                        prompt = Prompt.WHEN_REQUIRED;
                    }
                    // Each token request starts its own thread. The task receives result and is
                    // responsible for answering it.
                    new Thread(new AcquireTokenTask(this, list, prompt, loginHint, authority, result)).start();
                    return;
                case "acquireTokenSilent":
                    Object silentScopes = methodCall.argument("scopes");
                    silentScopes.getClass();
                    List silentScopeList = CollectionUtils.toList((Iterable) silentScopes);
                    String identifier = (String) methodCall.argument("identifier");
                    String silentAuthority = (String) methodCall.argument("authority");
                    // Identifier and authority are passed on even when null.
                    new Thread(new AcquireTokenSilentTask(this, silentScopeList, identifier, silentAuthority, result)).start();
                    return;
                case "currentAccount":
                    if (!msalAuthPlugin.isInitialized()) {
                        replyPcaNotInitialized("currentAccount", result);
                        return;
                    }
                    // Only a single-account application supports this query; a holder in
                    // multiple-account mode answers notImplemented.
                    SingleAccountPublicClientApplication singleAccountPublicClientApplication = msalAuthPlugin.singleAccountApp;
                    if (singleAccountPublicClientApplication != null) {
                        ValueHolder holder = new ValueHolder();
                        CurrentAccountCallback currentAccountCallback = new CurrentAccountCallback(holder, msalAuthPlugin, result);
                        singleAccountPublicClientApplication.getCurrentAccountAsync(currentAccountCallback);
                    } else {
                        // The client was created in the other account mode.
                        result.notImplemented();
                    }
                    return;
                case "signOut":
                    if (!msalAuthPlugin.isInitialized()) {
                        replyPcaNotInitialized("signOut", result);
                        return;
                    }
                    SingleAccountPublicClientApplication singleAccountApp = msalAuthPlugin.singleAccountApp;
                    if (singleAccountApp != null) {
                        MsalAuthSignOutCallback signOutCallback = new MsalAuthSignOutCallback(result, msalAuthPlugin);
                        singleAccountApp.signOut(signOutCallback);
                    } else {
                        result.notImplemented();
                    }
                    return;
                case "removeAccount":
                    Object removeArgument = arguments;
                    removeArgument.getClass();
                    // The plain call arguments are the account identifier. This case starts the
                    // task without checking that the client is initialized.
                    new Thread(new RemoveAccountTask(this, (String) removeArgument, result, (byte) 2)).start();
                    return;
                case "getAccounts":
                    if (!msalAuthPlugin.isInitialized()) {
                        replyPcaNotInitialized("getAccounts", result);
                        return;
                    }
                    MultipleAccountPublicClientApplication multipleAccountPublicClientApplication = msalAuthPlugin.multipleAccountApp;
                    if (multipleAccountPublicClientApplication != null) {
                        MsalAuthLoadAccountsCallback loadAccountsCallback = new MsalAuthLoadAccountsCallback(result, msalAuthPlugin);
                        multipleAccountPublicClientApplication.getAccounts(loadAccountsCallback);
                    } else {
                        result.notImplemented();
                    }
                    return;
                case "isSharedDevice":
                    if (!msalAuthPlugin.isInitialized()) {
                        replyPcaNotInitialized("isSharedDevice", result);
                        return;
                    } else {
                        // Works in either account mode because it goes through the
                        // mode-independent application.
                        boolean sharedDevice = msalAuthPlugin.getApplication().isSharedDevice();
                        result.success(Boolean.valueOf(sharedDevice));
                        return;
                    }
                case "getAccount":
                    Object accountArgument = arguments;
                    // The argument is null-checked before the initialization check, so a null
                    // argument throws even when the client is uninitialized.
                    accountArgument.getClass();
                    String accountId = (String) accountArgument;
                    if (!msalAuthPlugin.isInitialized()) {
                        replyPcaNotInitialized("getAccount", result);
                        return;
                    }
                    MultipleAccountPublicClientApplication multipleAccountApp = msalAuthPlugin.multipleAccountApp;
                    if (multipleAccountApp != null) {
                        GetAccountCallback accountCallback = new GetAccountCallback(result, msalAuthPlugin);
                        multipleAccountApp.getAccount(accountId, accountCallback);
                    } else {
                        result.notImplemented();
                    }
                    return;
                default:
                    result.notImplemented();
                    return;
            }
            // The config map is written as JSON to msal_config.json in the cache directory,
            // replacing any earlier file, and that file is handed to the create call.
            Object config = methodCall.argument("config");
            config.getClass();
            HashMap hashMap = (HashMap) config;
            File file = new File(context.getCacheDir(), "msal_config.json");
            String json = new Gson().toJson(hashMap);
            Charset charset = kotlin.text.Charsets.UTF_8;
            charset.getClass();
            // If the write fails, closeFinally closes the stream and the original error is
            // rethrown. On success the stream is closed just after.
            FileOutputStream stream = new FileOutputStream(file);
            try {
                StreamText.write(stream, json, charset);
                Unit unit = Unit.INSTANCE;
            } catch (Throwable error) {
                try {
                    throw error;
                } catch (Throwable rethrown) {
                    kotlin.io.CloseableKt.closeFinally(stream, error);
                    throw rethrown;
                }
            }
            stream.close();
            // A client already made in the requested mode is reused, and true is sent. Otherwise a
            // new client is built asynchronously and the listener answers result. For example, an
            // existing SINGLE client plus createMultipleAccountPca builds a multiple-account
            // client.
            if (multipleAccount) {
                if (msalAuthPlugin.isInitialized()) {
                    AccountMode accountMode = msalAuthPlugin.getApplication().getConfiguration().getAccountMode();
                    accountMode.getClass();
                    if (accountMode == AccountMode.MULTIPLE) {
                        result.success(true);
                        return;
                    }
                }
                MsalAuthMultipleAccountApplicationCreatedListener listener = new MsalAuthMultipleAccountApplicationCreatedListener(result, msalAuthPlugin);
                PublicClientApplication.createMultipleAccountPublicClientApplication(context, file, listener);
            } else {
                if (msalAuthPlugin.isInitialized()) {
                    AccountMode accountMode = msalAuthPlugin.getApplication().getConfiguration().getAccountMode();
                    accountMode.getClass();
                    if (accountMode == AccountMode.SINGLE) {
                        result.success(true);
                        return;
                    }
                }
                MsalAuthSingleAccountApplicationCreatedListener listener = new MsalAuthSingleAccountApplicationCreatedListener(result, msalAuthPlugin);
                PublicClientApplication.createSingleAccountPublicClientApplication(context, file, listener);
            }
            return;
        }
        // A call with no method name is answered as not implemented.
        result.notImplemented();
    }

    /**
     * The key is restricted to encrypt and decrypt with SHA-256, ECB and OAEP padding, which
     * matches the "RSA/ECB/OAEPPadding" transform used in wrapKey and unwrapKey. The certificate
     * has subject "CN=<alias>", serial 1 and the given validity window.
     */
    public KeyGenParameterSpec buildKeySpec(Calendar start, Calendar end) {
        String keyAlias = (String) this.state;
        return new KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setCertificateSubject(new X500Principal(TextJoiner.concat("CN=", keyAlias))).setDigests("SHA-256").setBlockModes("ECB").setEncryptionPaddings("OAEPPadding").setCertificateSerialNumber(BigInteger.valueOf(1L)).setCertificateNotBefore(start.getTime()).setCertificateNotAfter(end.getTime()).build();
    }

    /**
     * Changes the process-wide default locale and the locale in the context's resource
     * configuration. The constructor calls it twice so the original default is restored.
     */
    public void applyLocale(Locale locale) {
        Locale.setDefault(locale);
        Context context = (Context) this.target;
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(locale);
        context.createConfigurationContext(config);
    }

    public void replyWithResult(Object obj) {
        // Kind 7 inserts the entry at the front of the list in state and sends the list; for
        // example, [a] becomes [entry, a]. Any other kind sends the map in state with "result" set
        // to null.
        switch (this.kind) {
            case 7:
                ReplyEntry entry = (ReplyEntry) obj;
                ArrayList list = (ArrayList) this.state;
                list.add(0, entry);
                ((ReplyAdapter) this.target).send(list);
                return;
            default:
                HashMap hashMap = (HashMap) this.state;
                hashMap.put("result", null);
                ((ReplyAdapter) this.target).send(hashMap);
        }
    }

    /**
     * MSAL role: onMethodCall reads the holder from state.
     */
    public MsalAuthChannelHandler(MsalClientHolder msalAuthPlugin) {
        this.kind = 8;
        this.state = msalAuthPlugin;
    }

    @Override
    public String toString() {
        // Kind 12 joins the two strings in state and target, for example "a, b"; other kinds use
        // the default form.
        switch (this.kind) {
            case 12:
                return ((String) this.state) + ", " + ((String) this.target);
            default:
                return super.toString();
        }
    }

    public void replyWithException(Exception e) {
        // Sends the error list built from the exception through the adapter in target.
        ArrayList errorResult = ErrorCodecUtil.wrapError(e);
        ((ReplyAdapter) this.target).send(errorResult);
    }

    public void replyWithError(Throwable error) {
        // Adds the wrapped error under "error" to the map in state and sends the whole map.
        HashMap map = (HashMap) this.state;
        map.put("error", PigeonCodecUtils.wrapError(error));
        ((ReplyAdapter) this.target).send(map);
    }

    // Returns null when the factory's sequence is not among this source's factories.
    public Pair resolvePair(int requestId, ResponseFactory responseFactory) {
        ResponseSource responseInfo = (ResponseSource) this.state;
        ResponseFactory keyedFactory = null;
        if (responseFactory != null) {
            int i = 0;
            while (true) {
                if (i < responseInfo.factories.size()) {
                    // Only sequence numbers are compared; keys play no part in the match.
                    if (((ResponseFactory) responseInfo.factories.get(i)).sequence != responseFactory.sequence) {
                        i++;
                        continue;
                    } else {
                        Object factoryKey = responseFactory.key;
                        Object sourceKey = responseInfo.sourceKey;
                        int i2 = SequenceConstants.base;
                        keyedFactory = responseFactory.withKey(Pair.create(sourceKey, factoryKey));
                    }
                } else {
                    keyedFactory = null;
                }
                if (keyedFactory == null) {
                    return null;
                }
                break;
            }
        }
        // The request id is shifted by the source's offset; for example, requestId 3 with
        // indexOffset 10 gives 13.
        return Pair.create(requestId + responseInfo.indexOffset, keyedFactory);
    }
}
