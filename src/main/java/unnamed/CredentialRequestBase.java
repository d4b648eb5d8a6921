/*
 * Holds a credential request's type, its credential and candidate query bundles and its display
 * info, and writes fixed flags into the bundles when constructed.
 */
package unnamed;

import android.os.Bundle;

public abstract class CredentialRequestBase {

    public final String requestType;
    public final Bundle credentialData;
    public final Bundle candidateQueryData;
    public final CredentialDisplayInfo displayInfo;

    public CredentialRequestBase(String requestType, Bundle bundle, Bundle candidateQueryData, CredentialDisplayInfo displayInfo) {
        this.requestType = requestType;
        this.credentialData = bundle;
        this.candidateQueryData = candidateQueryData;
        this.displayInfo = displayInfo;
        // The given bundles are changed in place, so callers see these flags. Auto-select is
        // turned off in both bundles, but prefer-immediately-available is set only in the
        // credential bundle. A null bundle throws here.
        bundle.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", false);
        bundle.putBoolean("androidx.credentials.BUNDLE_KEY_PREFER_IMMEDIATELY_AVAILABLE_CREDENTIALS", false);
        candidateQueryData.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", false);
    }
}
