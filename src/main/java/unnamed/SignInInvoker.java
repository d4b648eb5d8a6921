/*
 * Function1 that, given a SignInOutcome, starts the sign-in flow by calling
 * CredentialProviderBeginSignInController.startSignInFlow with the cancellation signal and
 * controller stored at construction, and returns whatever that call returns.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.credentials.playservices.controllers.identityauth.beginsignin.CredentialProviderBeginSignInController;

import kotlin.jvm.functions.Function1;

public final class SignInInvoker 
  implements 
  Function1
  {
	  
   public final CredentialProviderBeginSignInController controller;
   public final CancellationSignal cancellationSignal;

   public SignInInvoker(
      CancellationSignal cancellationSignal, 
      CredentialProviderBeginSignInController controller
   ) {
      super();
      this.cancellationSignal = cancellationSignal;
      this.controller = controller;
   }

   @Override
   public final Object invoke(Object value) {
      // The value must be a SignInOutcome; any other type fails with a ClassCastException.
      SignInOutcome outcome = (SignInOutcome) value;
      return CredentialProviderBeginSignInController.startSignInFlow(
            cancellationSignal, controller, outcome);
   }
}
