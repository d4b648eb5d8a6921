/*
 * Lets one Function1 class serve several callbacks, choosing the behaviour by the type byte given
 * at construction. For type 0 the invoked value is a RecordBuilder: the stored text is written
 * under RecordHandler.KEY, then the builder and text are passed to the stored handler, and null is
 * returned.
 */
package unnamed;

import androidx.credentials.playservices.controllers.ResponseUtils;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

public final class CallbackDispatcher implements Function1 {
   public final byte type;
   public final Object target;
   public final Object argument;

   public CallbackDispatcher(Object target, Object argument, byte type) {
      super();
      this.type = type;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final Object invoke(Object value) {
      switch (type) {
    	  case 0: {
    	   RecordHandler handler = (RecordHandler) target;
    	   String text = (String) argument;
    	   RecordBuilder builder = (RecordBuilder) value;
    	   builder.set(RecordHandler.KEY, text);
    	   handler.apply(builder, text);
  		   return null;
    	  }
		default:
			return ((ResponseUtils.Companion) null)
			        .postError((Executor) target, (CredentialResultCallback) argument, (CredentialException) value);
      }
	}
}
