/*
 * Channel message handler whose behaviour is picked by the type byte. Type 0 creates an object
 * through the host API and registers it in the instance manager under the id sent as the first
 * list element. Any other type reports whether the WebView sent as the first element can go
 * forward. Each message that gets past its checks gets exactly one reply: a one-element list with
 * the result on success, or an error list on failure.
 */
package unnamed;

import android.util.Log;
import android.webkit.WebView;

import java.util.List;

public final class ChannelMessageHandler implements MessageHandler {
   public final byte type;
   public final WebViewHostApi handler;

   public ChannelMessageHandler(WebViewHostApi handler, byte type) {
      this.type = type;
      this.handler = handler;
   }

   @Override
   public final void onMessage(Object message, MessageReply reply) {
      switch(this.type) {
      case 0: {
		  // The message must be a list; a null message or null first element fails here, before
		  // any reply is sent.
		  message.getClass();
		  Object first = ((List) message).get(0);
		  first.getClass();
		  long instanceId = (Long) first;

		  List list;
		  try {
			// Success replies with a list holding only null, as registration returns no value.
			handler.registrar.instanceManager.addInstance(instanceId, handler.create());
		     list = Lists.listOf((Object)null);
		  } catch (Throwable throwable) {
		     // Failure replies are three elements: code, message and details for a FlutterError.
		     // Any other throwable gives its class name, its text, and its cause with the stack
		     // trace.
		     if (throwable instanceof FlutterError) {
		        FlutterError error = (FlutterError) throwable;
		        list = Lists.listOf(new Object[]{error.code, error.message, error.details});
		     } else {
		        list = Lists.listOf(new String[]{
		         throwable
		         .getClass()
		         .getSimpleName(), 
		          	   throwable
		                    .toString(), 
		                    TextJoiner
			                .concat("Cause: ", 
					                throwable
		                .getCause(),
				                 ", Stacktrace: ", 
		                                 Log
			                              .getStackTraceString(throwable))});
		     }
		  }
		  reply.reply(list);
          return;
      }
      default: {
		  message.getClass();
		  Object first = ((List) message).get(0);
		  first.getClass();
		  WebView view = (WebView) first;

		  List list;
		  try {
		     handler.getClass();
		     // Replies with a one-element list holding the boolean.
		     list = Lists.listOf(view.canGoForward());
		  } catch (Throwable throwable) {
		     if (throwable instanceof FlutterError) {
		        FlutterError error = (FlutterError) throwable;
		        list = Lists.listOf(new Object[]{error.code, error.message, error.details});
		     } else {
		        list = Lists.listOf(new String[]{
		         throwable
		         .getClass()
		         .getSimpleName(), 
		          	   throwable
		                    .toString(), 
		                    TextJoiner
			                .concat("Cause: ", 
					                throwable
		                .getCause(),
				                 ", Stacktrace: ", 
		                                 Log
			                              .getStackTraceString(throwable))});
		     }
		  }
		  reply.reply(list);
          return;
      }
      }
   }
}
