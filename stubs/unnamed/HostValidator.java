package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

/**
 * Stands in for androidx.car.app's HostValidator: a car host may bind when all hosts are allowed,
 * or when its package lists the SHA-256 digest (lowercase hex) of one of its signing certificates.
 */
public final class HostValidator {
    public static final HostValidator ALLOW_ALL_HOSTS_VALIDATOR = new HostValidator(null, Collections.emptyMap(), true);

    private final PackageManager packageManager;
    private final Map<String, List<String>> allowed;
    private final boolean allowAll;

    public HostValidator(PackageManager packageManager, Map<String, List<String>> allowed, boolean allowAll) {
        this.packageManager = packageManager;
        this.allowed = allowed;
        this.allowAll = allowAll;
    }

    /**
     * This takes a package name where androidx takes a HostInfo, so it checks no caller uid.
     * Unlike androidx, it also never accepts a host for holding the template-renderer permission;
     * only the listed signing digests count.
     */
    public boolean isValidHost(String packageName) {
        if (allowAll) {
            return true;
        }
        PackageInfo info;
        try {
            info = packageManager.getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES | PackageManager.GET_SIGNING_CERTIFICATES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        Signature[] signers = info.signingInfo != null ? info.signingInfo.getApkContentsSigners() : info.signatures;
        if (signers == null) {
            return false;
        }
        List<String> digests = allowed.get(packageName);
        if (digests == null) {
            return false;
        }
        for (Signature signer : signers) {
            if (digests.contains(sha256(signer.toByteArray()))) {
                return true;
            }
        }
        return false;
    }

    private static String sha256(byte[] bytes) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
