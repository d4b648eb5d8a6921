/*
 * Implements several small callback interfaces in one class, and the byte given to the constructor
 * picks the behavior where it matters. reply turns a message-channel response into success or a
 * FlutterError failure, and the byte picks which channel the connection error names. onMessage
 * answers a request holding a certificate with the certificate's encoded bytes or with a
 * three-part error list. The other methods keep no state: they unbox a value for conversion, build
 * an empty list, copy window insets into view padding, or throw exceptions with composed messages.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.SigningInfo;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;

import com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;

import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.List;

import kotlin.Unit;

public final class FlutterPigeonHandler implements ObjectConstructor, ValueMapper, WindowInsetsListener, MessageReply, MessageHandler {
    /**
     * Selects behavior in reply: 12 picks the custom-view channel error and any other value the
     * resource-load one. The other methods ignore it.
     */
    public final byte type;

    public FlutterPigeonHandler(byte type) {
        this.type = type;
    }

    public static SigningInfo getSigningInfo(PackageInfo info) {
        return info.signingInfo;
    }

    public static WindowInsets consumedInsets() {
        return WindowInsets.CONSUMED;
    }

    /**
     * Builds the message by plain concatenation, so value 5 with suffix " out of range" gives
     * "Integer value 5 out of range". It never returns normally.
     */
    public static void throwIntegerValue(long value, Object suffix) throws IntegerValueException {
        throw new IntegerValueException("Integer value " + value + suffix);
    }

    /**
     * The prefix comes first, then the value's string form. Always throws.
     */
    public static void throwIllegalState(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    @Override
    public Object apply(Object callback) {
        // Expects a ValueBox; any other argument fails the cast with ClassCastException.
        return Converters.convert(((ValueBox) callback).content);
    }

    @Override
    public void reply(Object reply) {
        FlutterError error;
        switch (type) {
            case 12:
                if (reply instanceof List) {
                    List errorList = (List) reply;
                    // A list with more than one element is read as code, message and details
                    // strings. A shorter list, including an empty one, counts as success.
                    if (errorList.size() > 1) {
                        error = new FlutterError((String) errorList.get(0), (String) errorList.get(1), (String) errorList.get(2));
                    } else {
                        Result.box_impl(Result.constructor_impl(Unit.INSTANCE));
                        return;
                    }
                } else {
                    error = new FlutterError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebChromeClient.onShowCustomView'.", "");
                }
                // Both branches above build the error that is wrapped here as a failure. The
                // success branch has already returned.
                CommonUtils.createFailure(error);
                break;
            default:
                if (reply instanceof List) {
                    List errorList = (List) reply;
                    if (errorList.size() > 1) {
                        error = new FlutterError((String) errorList.get(0), (String) errorList.get(1), (String) errorList.get(2));
                    } else {
                        Result.box_impl(Result.constructor_impl(Unit.INSTANCE));
                        return;
                    }
                } else {
                    error = new FlutterError("channel-error", "Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.WebViewClient.onLoadResource'.", "");
                }
                CommonUtils.createFailure(error);
                break;
        }
    }

    @Override
    public Object construct() {
        return ConstructorConstructor.newArrayList();
    }

    @Override
    public void onMessage(Object message, MessageReply reply) {
        List args = (List) message;
        // The cast and index run before the try, so a wrong type or an empty list throws instead
        // of being sent back as an error reply.
        Certificate certificate = (Certificate) args.get(0);
        List wrappedResult;

        try {
            byte[] encoded;
            try {
                encoded = certificate.getEncoded();
            } catch (CertificateEncodingException e) {
                // Wrapping the checked exception lets the outer catch report it like any other
                // failure, as a RuntimeException whose cause is the encoding error.
                throw new RuntimeException(e);
            }
            // Success is a one-element list holding the encoded bytes.
            wrappedResult = Lists.listOf(encoded);
        } catch (Throwable exception) {
            // Both kinds of failure share one positional shape: code, message and details.
            if (exception instanceof FlutterError) {
                FlutterError error = (FlutterError) exception;
                wrappedResult = Lists.listOf(new Object[]{error.code, error.message, error.details});
            } else {
                // Other throwables use the simple class name as code, and put the cause and full
                // stack trace in the details.
                wrappedResult = Lists.listOf(new String[]{exception.getClass().getSimpleName(), exception.toString(),
                        TextJoiner.concat("Cause: ", exception.getCause(), ", Stacktrace: ", Log.getStackTraceString(exception))});
            }
        }

        reply.reply(wrappedResult);
    }

    @Override
    public WindowInsetsState onApplyWindowInsets(View view, WindowInsetsState earlyWindowInsets) {
        // Reads the insets for the given type mask and copies each side into the view's padding,
        // replacing any padding set before.
        InsetValues earlyInsets = earlyWindowInsets.impl.getInsets(655);
        view.setPadding(earlyInsets.left, earlyInsets.top, earlyInsets.right, earlyInsets.bottom);
        return WindowInsetsState.CONSUMED;
    }

    /**
     * The owner argument is not stored; only the type byte is kept.
     */
    public FlutterPigeonHandler(Object owner, byte type) {
        this.type = type;
    }
}
