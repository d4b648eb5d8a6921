package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.os.Build;
import android.os.Handler;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.graphics.drawable.IconCompat;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;

import com.google.android.gms.auth.api.identity.ClearTokenRequest;
import com.galvito.galvito.MainActivity;
import com.galvito.galvito.R;
import com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelHandler implements ObjectConstructor, EntryMatcher, InstanceFactory, ValueProvider,
        MessageHandler, SuccessCallback, FailureCallback, MessageReply, MethodCallReceiver {

    public final byte type;
    public final Object target;

    public ChannelHandler(final Object target, final byte type) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public int matches(final Object value) {
        final MatchTarget matchTarget = (MatchTarget)this.target;
        final MatchEntry entry = (MatchEntry)value;
        final String key = entry.key;
        if (key.equals(matchTarget.name) || key.equals(TargetNames.qualifiedName(matchTarget))) {
            if (entry.appliesTo(matchTarget, false)) {
                return 1;
            }
        }
        return 0;
    }
    
    @Override
    public void reply(final Object o) {
        switch (this.type) {
            case 9: {
                final Function1 callback = (Function1)this.target;
                if (o instanceof List) {
                    final List list = (List)o;
                    if (list.size() > 1) {
                        final Object codeValue = list.get(0);
                        codeValue.getClass();
                        final String code = (String)codeValue;
                        final Object messageValue = list.get(1);
                        messageValue.getClass();
                        final String message = (String)messageValue;
                        final String details = (String)list.get(2);
                        callback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(new FlutterError(code, message, details)))));
                    }
                    else {
                        callback.invoke(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
                    }
                }
                else {
                    callback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(new FlutterError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.ConsoleMessage.pigeon_newInstance'.", "")))));
                }
                break;
            }
            default: {
                final Function1 callback = (Function1)this.target;
                if (o instanceof List) {
                    final List list = (List)o;
                    if (list.size() > 1) {
                        final Object codeValue = list.get(0);
                        codeValue.getClass();
                        final String code = (String)codeValue;
                        final Object messageValue = list.get(1);
                        messageValue.getClass();
                        final String message = (String)messageValue;
                        final String details = (String)list.get(2);
                        callback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(new FlutterError(code, message, details)))));
                    }
                    else {
                        callback.invoke(Result.box_impl(Result.constructor_impl(Unit.INSTANCE)));
                    }
                }
                else {
                    callback.invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(new FlutterError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.FlutterAssetManager.pigeon_newInstance'.", "")))));
                }
                break;
            }
        }
    }
    
    @Override
    public Object construct() {
        return ConstructorConstructor.allocateInstance((Class)this.target);
    }
    
    @Override
    public Object create(final DependencyContainer container) {
        final QualifiedKey executorKey = (QualifiedKey)this.target;
        return new ContainerService((Context)container.get(Context.class), ((HostApp)container.get(HostApp.class)).identifier(), container.getProvider(QualifiedKey.unqualified(ProvidedComponent.class)), container.getDeferred(DeferredComponent.class), (Executor)container.getQualified(executorKey));
    }
    
    @Override
    public void onMessage(final Object o, final MessageReply reply) {
        switch (this.type) {
            case 13: {
                final ProxyApi proxyApi = (ProxyApi)this.target;
                o.getClass();
                final Object value = ((List)o).get(0);
                value.getClass();
                final long longValue = (Long)value;
                List result;
                try {
                    proxyApi.registrar.instanceManager.addInstance(longValue, new ProxyInstance(proxyApi));
                    result = Lists.listOf((Object) null);
                }
                catch (Throwable t) {
                    if (t instanceof FlutterError) {
                        final FlutterError error = (FlutterError)t;
                        result = Lists.listOf(new Object[] { error.code, error.message, error.details });
                    }
                    else {
                        result = Lists.listOf(new String[] { t.getClass().getSimpleName(), t.toString(), "Cause: " + t.getCause() + ", Stacktrace: " + Log.getStackTraceString(t) });
                    }
                }
                reply.reply(result);
                break;
            }
            case 11: {
                final ProxyApiHandler proxyApiHandler = (ProxyApiHandler)this.target;
                o.getClass();
                final Object value = ((List)o).get(0);
                value.getClass();
                final SslCertificate.DName dName = (SslCertificate.DName)value;
                List result;
                try {
                    proxyApiHandler.getClass();
                    result = Lists.listOf(dName.getUName());
                }
                catch (Throwable t) {
                    if (t instanceof FlutterError) {
                        final FlutterError error = (FlutterError)t;
                        result = Lists.listOf(new Object[] { error.code, error.message, error.details });
                    }
                    else {
                        result = Lists.listOf(new String[] { t.getClass().getSimpleName(), t.toString(), "Cause: " + t.getCause() + ", Stacktrace: " + Log.getStackTraceString(t) });
                    }
                }
                reply.reply(result);
                break;
            }
            case 12: {
                final ProxyApiHandler proxyApiHandler = (ProxyApiHandler)this.target;
                o.getClass();
                final List list = (List)o;
                final Object viewValue = list.get(0);
                viewValue.getClass();
                final View view = (View)viewValue;
                final Object modeValue = list.get(1);
                modeValue.getClass();
                final OverScrollModeValue mode = (OverScrollModeValue)modeValue;
                List result;
                try {
                    proxyApiHandler.getClass();
                    switch (mode.ordinal()) {
                        case 2: {
                            view.setOverScrollMode(View.OVER_SCROLL_NEVER);
                            break;
                        }
                        case 1: {
                            view.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
                            break;
                        }
                        case 3: {
                            final ProxyApiRegistrar registrar = proxyApiHandler.registrar;
                            final OverScrollModeValue unknown = OverScrollModeValue.UNKNOWN;
                            registrar.getClass();
                            throw new IllegalArgumentException(unknown + " doesn't represent a native value.");
                        }
                        case 0: {
                            view.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
                            break;
                        }
                    }
                    result = Lists.listOf((Object) null);
                }
                catch (Throwable t) {
                    if (t instanceof FlutterError) {
                        final FlutterError error = (FlutterError)t;
                        result = Lists.listOf(new Object[] { error.code, error.message, error.details });
                    }
                    else {
                        result = Lists.listOf(new String[] { t.getClass().getSimpleName(), t.toString(), "Cause: " + t.getCause() + ", Stacktrace: " + Log.getStackTraceString(t) });
                    }
                }
                reply.reply(result);
                break;
            }
            case 8: {
                final HostMessageApi messageApi = (HostMessageApi)this.target;
                final HashMap hashMap = new HashMap();
                Throwable failure;
                try {
                    final HostMessage message = (HostMessage)((ArrayList)o).get(0);
                    if (message == null) {
                        throw new NullPointerException("messageArg unexpectedly null.");
                    }
                    messageApi.handleMessage(message, new MapReply(hashMap, reply, (byte)4));
                    return;
                }
                catch (Error error) {
                    failure = error;
                }
                catch (RuntimeException exception) {
                    failure = exception;
                }
                hashMap.put("error", PigeonCodecUtils.wrapError(failure));
                reply.reply(hashMap);
                break;
            }
            case 7: {
                final JsonRequestSubmitter requestTarget = (JsonRequestSubmitter)this.target;
                final ArrayList results = new ArrayList();
                final ArrayList arguments = (ArrayList)o;
                final String rpId = (String)arguments.get(0);
                final String credentialId = (String)arguments.get(1);
                final ReplyCollector collector = new ReplyCollector(results, reply);
                requestTarget.getClass();
                try {
                    final JSONObject obj = new JSONObject();
                    obj.put("rpId", rpId);
                    obj.put("credentialId", credentialId);
                    requestTarget.submitRequest(new JsonRequest(obj.toString()), collector);
                }
                catch (JSONException ex) {
                    collector.onError(ex);
                }
                break;
            }
            case 4: {
                final SignInApi signInHost = (SignInApi)this.target;
                o.getClass();
                final Object value = ((List)o).get(0);
                value.getClass();
                final String token = (String)value;
                final ReplyAdapter replyAdapter = new ReplyAdapter(reply, (byte)1);
                final GoogleSignInHandler googleSignInHandler = (GoogleSignInHandler)signInHost;
                final IdentityClient client = (IdentityClient)ContextAction.INSTANCE.invoke(googleSignInHandler.context);
                final String sessionId = client.sessionId;
                final ClearTokenRequest request = new ClearTokenRequest(token, sessionId);
                final ApiCallBuilder builder = ApiCalls.builder();
                builder.features = new ApiFeature[] { ApiFeatures.CLEAR_TOKEN };
                builder.call = new ClearTokenCall(client, request);
                builder.methodKey = 1721;
                final PendingTask task = client.execute(1, builder.build());
                final SuccessForwarder successForwarder = new SuccessForwarder(replyAdapter, (byte)2);
                task.addOnSuccessListener(SharedInstances.MAIN_EXECUTOR, new SuccessListenerAdapter(successForwarder, (byte)8));
                task.addOnFailureListener(new FailureListenerAdapter(replyAdapter, (byte)10));
                break;
            }
            default: {
                final UrlLauncherApi urlLauncherApi = (UrlLauncherApi)this.target;
                List result;
                try {
                    ((UrlLauncher)urlLauncherApi).context.sendBroadcast(new Intent("close action"));
                    result = Lists.listOf((Object) null);
                }
                catch (Throwable t) {
                    result = t instanceof NoActivityException
                            ? Lists.listOf("NO_ACTIVITY", "Launching a URL requires a foreground activity.", null)
                            : Lists.listOf(new String[] { t.getClass().getSimpleName(), t.toString(), "Cause: " + t.getCause() + ", Stacktrace: " + Log.getStackTraceString(t) });
                }
                reply.reply(result);
                break;
            }
        }
    }
    
    @Override
    public Object get() {
        return ((ValueHolder)this.target).value;
    }
    
    @Override
    public void onFailure(final Exception ex) {
        ((Function1)this.target).invoke(Result.box_impl(Result.constructor_impl(new Result.Failure(new FlutterError("revokeAccess failed", ex.getMessage(), null)))));
    }
    
    @Override
    public void onMethodCall(final MethodCallData call, final MethodResult result) {
        final SystemChannelHandler systemChannelHandler = (SystemChannelHandler)this.target;
        call.getClass();
        final char allowedAuthenticators = systemChannelHandler.allowedAuthenticators;
        final MainActivity activity = systemChannelHandler.activity;
        final String method = call.method;
        if (method != null) {
            final int hashCode = method.hashCode();
            List defaultList = kotlin.collections.EmptyList.INSTANCE;
            int index = 0;
            switch (hashCode) {
                case -2012922357: {
                    if (!method.equals("takeSharedFiles")) {
                        break;
                    }
                    Object[] inboxEntries = new File(activity.getCacheDir(), "ShareInbox").listFiles();
                    if (inboxEntries != null) {
                        final FileComparator comparator = new FileComparator((byte)0);
                        if (inboxEntries.length != 0) {
                            inboxEntries = Arrays.copyOf(inboxEntries, inboxEntries.length);
                            if (inboxEntries.length > 1) {
                                Arrays.sort(inboxEntries, comparator);
                            }
                        }
                        final List inbox = Arrays.asList(inboxEntries);
                        inbox.getClass();
                        final File sharedDir = new File(activity.getCacheDir(), "shared-" + UUID.randomUUID());
                        sharedDir.mkdirs();
                        final ArrayList sharedFiles = new ArrayList<>();
                        defaultList = sharedFiles;
                        for (final File entryDir : (List<File>)inbox) {
                            final File[] files = entryDir.listFiles();
                            if (files != null) {
                                for (final File file : files) {
                                    final File movedFile = new File(sharedDir, sharedFiles.size() + "-" + file.getName());
                                    if (file.renameTo(movedFile)) {
                                        final KeyValuePair[] pairs = new KeyValuePair[2];
                                        pairs[0] = new KeyValuePair("path", movedFile.getPath());
                                        pairs[1] = new KeyValuePair("name", file.getName());
                                        sharedFiles.add(Maps.mapOf(pairs));
                                    }
                                }
                            }
                            // delete the processed inbox entry recursively
                            final Iterator walkIterator = kotlin.io.FilesKt.walkBottomUp(entryDir).iterator();
                            deleteLoop:
                            while (true) {
                                int allDeleted = 1;
                                while (walkIterator.hasNext()) {
                                    final File walked = (File)walkIterator.next();
                                    if ((walked.delete() || !walked.exists()) && allDeleted != 0) {
                                        continue deleteLoop;
                                    }
                                    allDeleted = 0;
                                }
                                break;
                            }
                        }
                    }
                    result.success(defaultList);
                    return;
                }
                case -1772776478: {
                    if (!method.equals("removeCalendar")) {
                        break;
                    }
                    final SharedPreferences sharedPreferences = activity.getSharedPreferences("galvito.system", Context.MODE_PRIVATE);
                    final long calendarId = sharedPreferences.getLong("calendarId", -1L);
                    sharedPreferences.edit().remove("calendarId").apply();
                    if (calendarId >= 0L && PermissionChecks.checkSelfPermission(activity, "android.permission.WRITE_CALENDAR") == PackageManager.PERMISSION_GRANTED) {
                        final ContentResolver contentResolver = activity.getContentResolver();
                        final Uri uri = ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI, calendarId);
                        uri.getClass();
                        contentResolver.delete(SystemChannelHandler.withSyncAdapterParams(uri), null, null);
                    }
                    result.success(null);
                    return;
                }
                case -1487597642: {
                    if (!method.equals("capabilities")) {
                        break;
                    }
                    final List capabilities = Lists.listOf(new String[] { "biometrics", "shortcuts", "calendar", "share" });
                    result.success(capabilities);
                    return;
                }
                case -833809675: {
                    if (!method.equals("biometryType")) {
                        break;
                    }
                    final BiometricChecker checker = new BiometricChecker(new BiometricInjector(activity));
                    final int status = checker.canAuthenticate(255);
                    String biometryType = "biometric";
                    if (status != 0) {
                        if (checker.canAuthenticate(allowedAuthenticators) != 0) {
                            biometryType = "none";
                        }
                    }
                    else {
                        final PackageManager packageManager = activity.getPackageManager();
                        if (packageManager.hasSystemFeature("android.hardware.fingerprint")) {
                            biometryType = "fingerprint";
                        }
                        else if (packageManager.hasSystemFeature("android.hardware.biometrics.face")) {
                            biometryType = "face";
                        }
                    }
                    result.success(biometryType);
                    return;
                }
                case -488186197: {
                    if (!method.equals("setShortcuts")) {
                        break;
                    }
                    final List items = (List)call.argument("items");
                    final List itemList = items != null ? items : defaultList;
                    final ArrayList shortcuts = new ArrayList<>();
                    for (final Map item : (List<Map>)itemList) {
                        final Object typeValue = item.get("type");
                        final String shortcutType = typeValue instanceof String ? (String)typeValue : null;
                        ShortcutEntry shortcut = null;
                        if (shortcutType != null) {
                            final Object titleValue = item.get("title");
                            String title = titleValue instanceof String ? (String)titleValue : null;
                            if (title != null) {
                                final Object routeValue = item.get("route");
                                final String route = routeValue instanceof String ? (String)routeValue : null;
                                if (route != null) {
                                    final int typeHash = shortcutType.hashCode();
                                    int iconRes;
                                    if (typeHash != -906336856) {
                                        if (typeHash != 110534465) {
                                            if (typeHash == 1845199685 && shortcutType.equals("newTask")) {
                                                iconRes = android.R.drawable.ic_menu_add;
                                            }
                                            else {
                                                iconRes = android.R.drawable.ic_dialog_email;
                                            }
                                        }
                                        else if (shortcutType.equals("today")) {
                                            iconRes = android.R.drawable.ic_menu_my_calendar;
                                        }
                                        else {
                                            iconRes = android.R.drawable.ic_dialog_email;
                                        }
                                    }
                                    else if (shortcutType.equals("search")) {
                                        iconRes = android.R.drawable.ic_menu_search;
                                    }
                                    else {
                                        iconRes = android.R.drawable.ic_dialog_email;
                                    }
                                    shortcut = new ShortcutEntry();
                                    shortcut.context = activity;
                                    shortcut.id = shortcutType;
                                    shortcut.shortLabel = title;
                                    final Object subtitleValue = item.get("subtitle");
                                    String subtitle = subtitleValue instanceof String ? (String)subtitleValue : null;
                                    if (subtitle != null) {
                                        if (subtitle.length() <= 0) {
                                            subtitle = null;
                                        }
                                        if (subtitle != null) {
                                            title = subtitle;
                                        }
                                    }
                                    shortcut.longLabel = title;
                                    final PorterDuff.Mode tintMode = IconCompat.DEFAULT_TINT_MODE;
                                    shortcut.icon = IconCompat.createWithResource(activity.getResources(), activity.getPackageName(), iconRes);
                                    shortcut.intents = new Intent[] { new Intent(activity, MainActivity.class)
                                            .setAction("android.intent.action.VIEW")
                                            .putExtra("com.galvito.galvito.route", route).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) };
                                    if (TextUtils.isEmpty(shortcut.shortLabel)) {
                                        Checks.fail("Shortcut must have a non-empty label");
                                        return;
                                    }
                                    final Intent[] intents = shortcut.intents;
                                    if (intents == null || intents.length == 0) {
                                        Checks.fail("Shortcut must have an intent");
                                        return;
                                    }
                                }
                            }
                        }
                        if (shortcut != null) {
                            shortcuts.add(shortcut);
                        }
                    }
                    if (shortcuts.isEmpty()) {
                        ShortcutsHelper.removeAll(activity);
                    }
                    else {
                        ShortcutsHelper.setShortcuts(activity, CollectionUtils.take(ShortcutsHelper.maxCount(activity), shortcuts));
                    }
                    result.success(null);
                    return;
                }
                case 108386723: {
                    if (!method.equals("ready")) {
                        break;
                    }
                    systemChannelHandler.flutterReady = true;
                    final String pendingRoute = systemChannelHandler.pendingRoute;
                    if (pendingRoute != null) {
                        systemChannelHandler.channel.invokeMethod("openRoute", pendingRoute, null);
                    }
                    systemChannelHandler.pendingRoute = null;
                    result.success(null);
                    return;
                }
                case 472166137: {
                    if (!method.equals("syncCalendar")) {
                        break;
                    }
                    final MethodResult channelResult = result;
                    final DeferredAction syncAction = new DeferredAction(channelResult, systemChannelHandler, call, (byte)2);
                    final ResultForwarder permissionDenied = new ResultForwarder(channelResult, (byte)3);
                    final String[] permissions = { "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR" };
                    // ask for the calendar permissions first and sync once they are granted
                    for (; index < 2; index++) {
                        if (PermissionChecks.checkSelfPermission(activity, permissions[index]) != PackageManager.PERMISSION_GRANTED) {
                            systemChannelHandler.sharedData = syncAction;
                            systemChannelHandler.pendingEvent = permissionDenied;
                            ActivityPermissions.requestPermissions(activity, permissions, 7341);
                            return;
                        }
                    }
                    syncAction.invoke();
                    return;
                }
                case 1721116373: {
                    if (!method.equals("authenticate")) {
                        break;
                    }
                    String reason = (String)call.argument("reason");
                    if (reason == null) {
                        reason = "Tessaly";
                    }
                    if (new BiometricChecker(new BiometricInjector(activity)).canAuthenticate(allowedAuthenticators) != 0) {
                        result.success(Boolean.FALSE);
                        return;
                    }
                    final AuthState authState = new AuthState();
                    final int sdkInt = Build.VERSION.SDK_INT;
                    Executor executor;
                    if (sdkInt >= Build.VERSION_CODES.P) {
                        executor = ContextApi28.mainExecutor(activity);
                    }
                    else {
                        executor = new HandlerExecutor(new Handler(activity.getMainLooper()));
                    }
                    final AuthCallback authCallback = new AuthCallback(authState, result);
                    if (executor == null) {
                        Checks.fail("Executor must not be null.");
                        return;
                    }
                    final FragmentRegistry fragmentRegistry = activity.getSupportFragmentManager();
                    final ModelStore viewModelStore = activity.getViewModelStore();
                    final ModelFactory defaultFactory = activity.getDefaultViewModelProviderFactory();
                    final ModelExtras creationExtras = activity.getDefaultViewModelCreationExtras();
                    defaultFactory.getClass();
                    final ModelProvider modelProvider = new ModelProvider(viewModelStore, defaultFactory, creationExtras);
                    final KClass modelClass = Reflection.getOrCreateKotlinClass(PromptViewModel.class);
                    final String qualifiedName = modelClass.getQualifiedName();
                    if (qualifiedName == null) {
                        Checks.fail("Local and anonymous classes can not be ViewModels");
                        return;
                    }
                    final PromptViewModel promptModel = (PromptViewModel)modelProvider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                    promptModel.executor = executor;
                    promptModel.callback = authCallback;
                    if (TextUtils.isEmpty(reason)) {
                        Checks.fail("Title must be set and non-empty.");
                        return;
                    }
                    if (!StreamUtils.isSupportedCombination(allowedAuthenticators)) {
                        throw new IllegalArgumentException(new StringBuilder("Authenticator combination is unsupported on API ").append(sdkInt).append(": ")
                                .append(allowedAuthenticators != '\u000f'
                                        ? allowedAuthenticators != '\u00ff'
                                        ? allowedAuthenticators != '\u8000'
                                        ? allowedAuthenticators != '\u800f'
                                        ? allowedAuthenticators != '\u80ff' ? String.valueOf((int)allowedAuthenticators)
                                        : "BIOMETRIC_WEAK | DEVICE_CREDENTIAL"
                                        : "BIOMETRIC_STRONG | DEVICE_CREDENTIAL" : "DEVICE_CREDENTIAL"
                                        : "BIOMETRIC_WEAK" : "BIOMETRIC_STRONG").toString());
                    }
                    final boolean credentialAllowed;
                    if (allowedAuthenticators != '\0') {
                        credentialAllowed = StreamUtils.allowsDeviceCredential(allowedAuthenticators);
                    }
                    else {
                        credentialAllowed = false;
                    }
                    if (TextUtils.isEmpty(null) && !credentialAllowed) {
                        Checks.fail("Negative text must be set and non-empty.");
                        return;
                    }
                    if (!TextUtils.isEmpty(null) && credentialAllowed) {
                        Checks.fail("Negative text must not be set if device credential authentication is allowed.");
                        return;
                    }
                    final PromptSettings promptSettings = new PromptSettings(reason, allowedAuthenticators);
                    if (fragmentRegistry.isStateSaved()) {
                        Log.e("BiometricPromptCompat", "Unable to start authentication. Called after onSaveInstanceState().");
                        return;
                    }
                    BiometricPromptFragment fragment = (BiometricPromptFragment)fragmentRegistry.findByTag("androidx.biometric.BiometricFragment");
                    if (fragment == null) {
                        fragment = new BiometricPromptFragment();
                        final FragmentTransactionRecord transaction = new FragmentTransactionRecord(fragmentRegistry);
                        transaction.addOp(0, fragment, "androidx.biometric.BiometricFragment", 1);
                        transaction.commit(true);
                        fragmentRegistry.executePending(true);
                        fragmentRegistry.forcePostponed();
                    }
                    final FlutterFragmentActivity fragmentActivity = fragment.getActivity();
                    if (fragmentActivity == null) {
                        Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
                        return;
                    }
                    final PromptViewModel fragmentModel = fragment.viewModel;
                    fragmentModel.promptInfo = promptSettings;
                    if (sdkInt < Build.VERSION_CODES.R && (allowedAuthenticators == '\0' ? '\u00ff' : allowedAuthenticators) == '\u000f') {
                        fragmentModel.cryptoObject = CryptoObjects.createDefault();
                    }
                    else {
                        fragmentModel.cryptoObject = null;
                    }
                    final boolean managesButton = fragment.managesCredentialButton();
                    final PromptViewModel currentModel = fragment.viewModel;
                    if (managesButton) {
                        currentModel.negativeTextOverride = fragment.getString(R.string.confirm_device_credential_password);
                    }
                    else {
                        currentModel.negativeTextOverride = null;
                    }
                    if (fragment.managesCredentialButton() && new BiometricChecker(new BiometricInjector(fragmentActivity)).canAuthenticate(255) != 0) {
                        fragment.viewModel.ignoringCancel = true;
                        fragment.launchCredentialConfirmation();
                        return;
                    }
                    if (fragment.viewModel.delayingPrompt) {
                        fragment.handler.postDelayed(new ShowPromptRunnable(fragment), 600L);
                        return;
                    }
                    fragment.showPrompt();
                    return;
                }
                default: {
                    break;
                }
            }
        }
        result.notImplemented();
    }
    
    @Override
    public void onSuccess(final Object o) {
        CredentialProviderCreateRestoreCredentialController.onSuccess((Function1)this.target, o);
    }
}
