package unnamed;

import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Reflection;

/**
 * Stand-in for androidx.biometric's BiometricFragment on the platform's BiometricPrompt. Once a
 * transaction adds it to an activity it shares that activity's PromptViewModel, and shows the
 * prompt that the model describes, reporting to the model's callback on its executor.
 */
public final class BiometricPromptFragment {
    public FlutterFragmentActivity activity;
    public PromptViewModel viewModel;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public FlutterFragmentActivity getActivity() {
        return activity;
    }

    void onAttach(FlutterFragmentActivity host) {
        activity = host;
        viewModel = (PromptViewModel) new ModelProvider(host.getViewModelStore(), host.getDefaultViewModelProviderFactory(),
                host.getDefaultViewModelCreationExtras()).get(Reflection.getOrCreateKotlinClass(PromptViewModel.class),
                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + PromptViewModel.class.getName());
    }

    public String getString(int resId) {
        return activity.getString(resId);
    }

    /** Before API 29 the platform prompt has no device-credential option, so this fragment offers it itself. */
    public boolean managesCredentialButton() {
        return Build.VERSION.SDK_INT <= 28 && StreamUtils.allowsDeviceCredential(viewModel.promptInfo.authenticators);
    }

    /** Asks the keyguard for the device credential; with none set up the callback gets an error. */
    public void launchCredentialConfirmation() {
        KeyguardManager keyguard = activity.getSystemService(KeyguardManager.class);
        Intent intent = keyguard == null ? null : keyguard.createConfirmDeviceCredentialIntent(viewModel.promptInfo.title, null);
        if (intent == null) {
            viewModel.executor.execute(() -> viewModel.callback.onAuthenticationError(
                    BiometricPrompt.BIOMETRIC_ERROR_NO_DEVICE_CREDENTIAL, "No device credential"));
            return;
        }
        activity.startActivityForResult(intent, 1);
    }

    public void showPrompt() {
        PromptViewModel model = viewModel;
        BiometricPrompt.Builder builder = new BiometricPrompt.Builder(activity).setTitle(model.promptInfo.title);
        if (model.negativeTextOverride != null) {
            builder.setNegativeButton(model.negativeTextOverride, model.executor, (dialog, which) -> launchCredentialConfirmation());
        } else if (Build.VERSION.SDK_INT >= 30) {
            builder.setAllowedAuthenticators(model.promptInfo.authenticators);
        } else {
            builder.setDeviceCredentialAllowed(StreamUtils.allowsDeviceCredential(model.promptInfo.authenticators));
        }
        BiometricPrompt prompt = builder.build();
        if (model.cryptoObject != null) {
            prompt.authenticate(model.cryptoObject, new CancellationSignal(), model.executor, model.callback);
        } else {
            prompt.authenticate(new CancellationSignal(), model.executor, model.callback);
        }
    }
}
