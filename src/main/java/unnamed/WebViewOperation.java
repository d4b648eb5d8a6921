/*
 * Handles one of two WebView channel calls, chosen by the operation byte: 0 sets the background
 * color, any other value clears the cache. The message is a list whose first item is the WebView
 * and whose second is the argument. The reply is always a list: [null] on success, or three items
 * describing the error.
 */
package unnamed;

import android.util.Log;
import android.webkit.WebView;

import java.util.List;

public final class WebViewOperation implements MessageHandler {
    public final WebViewHostApi guard;
    public final byte operation;

    public WebViewOperation(WebViewHostApi api, byte operation) {
        this.operation = operation;
        this.guard = api;
    }

    @Override
    public final void onMessage(Object message, MessageReply resolver) {
        List list;
        WebViewHostApi guard = this.guard;
        switch (this.operation) {
            case 0:
                ((List) message).getClass();
                WebView webView = (WebView) ((List) message).get(0);
                webView.getClass();
                // The color arrives as a Long and is cast to int, keeping the low 32 bits:
                // 0xFF00FF00 becomes -16711936, the same ARGB color.
                long color = ((Long) ((List) message).get(1)).longValue();
                // Argument casts happen before the try, so a malformed message throws to the
                // caller instead of producing an error reply.
                try {
                    guard.getClass();
                    webView.setBackgroundColor((int) color);
                    list = Lists.listOf((Object) null);
                } catch (Throwable error) {
                    // A FlutterError keeps its own code, message and details; any other Throwable
                    // is reported as its simple class name, toString and a cause-plus-stack-trace
                    // string.
                    if (error instanceof FlutterError) {
                        FlutterError channelError = (FlutterError) error;
                        list = Lists.listOf(new Object[]{channelError.code, channelError.message, channelError.details});
                    } else {
                        list = Lists.listOf(new String[]{error.getClass().getSimpleName(), error.toString(), TextJoiner.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                }
                resolver.reply(list);
                return;
            default:
                ((List) message).getClass();
                WebView view = (WebView) ((List) message).get(0);
                view.getClass();
                // true also clears disk files, as WebView.clearCache defines.
                boolean includeDiskFiles = ((Boolean) ((List) message).get(1)).booleanValue();
                try {
                    guard.getClass();
                    view.clearCache(includeDiskFiles);
                    list = Lists.listOf((Object) null);
                } catch (Throwable error) {
                    if (error instanceof FlutterError) {
                        FlutterError channelError = (FlutterError) error;
                        list = Lists.listOf(new Object[]{channelError.code, channelError.message, channelError.details});
                    } else {
                        list = Lists.listOf(new String[]{error.getClass().getSimpleName(), error.toString(), TextJoiner.concat("Cause: ", error.getCause(), ", Stacktrace: ", Log.getStackTraceString(error))});
                    }
                }
                resolver.reply(list);
                return;
        }
    }
}
