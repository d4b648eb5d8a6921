/*
 * Tests how GalvitoCarAppService picks a host validator and admits car hosts. A helper builds the
 * service over a context whose debuggable flag and allowlist array the test controls. Another
 * helper installs host packages with chosen certificates. A debuggable build must allow every
 * host. Otherwise a host is admitted only when an allowlist entry matches both its package name
 * and its signing digest. One malformed entry must log an error and make every host be refused.
 */
package com.galvito.galvito.car;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.res.Resources;

import com.galvito.galvito.R;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.HexFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import unnamed.BriefingScreen;
import unnamed.HostValidator;

/** The host validator and the session, as a car host binding the service meets them. */
@RunWith(RobolectricTestRunner.class)
public final class GalvitoCarAppServiceTest {
    private static final String HOST = "com.example.carhost";
    private final Application app = RuntimeEnvironment.getApplication();

    /** The service over the app's context, with its debuggable flag and, if given, its allowlist set. */
    private GalvitoCarAppService service(boolean debuggable, String... allowlist) throws Exception {
        // Changes a copy so the flag never leaks into the shared application's info and other
        // tests.
        ApplicationInfo info = new ApplicationInfo(app.getApplicationInfo());
        info.flags = debuggable ? info.flags | ApplicationInfo.FLAG_DEBUGGABLE : info.flags & ~ApplicationInfo.FLAG_DEBUGGABLE;
        Resources base = app.getResources();
        // Overrides only the allowlist array, and only when entries are given, so service(false)
        // reads the shipped allowlist.
        Resources resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
            @Override
            public String[] getStringArray(int id) {
                return id == R.array.hosts_allowlist_sample && allowlist.length > 0 ? allowlist : super.getStringArray(id);
            }
        };
        GalvitoCarAppService service = new GalvitoCarAppService();
        // attachBaseContext is protected, so reflection attaches the wrapping context that
        // supplies the chosen ApplicationInfo and Resources.
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(service, new ContextWrapper(app) {
            @Override
            public ApplicationInfo getApplicationInfo() {
                return info;
            }

            @Override
            public Resources getResources() {
                return resources;
            }
        });
        return service;
    }

    /** Installs a host package signed with cert; gives the certificate's SHA-256 in hex. */
    private String install(String packageName, String cert) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.signatures = new Signature[]{new Signature(cert.getBytes())};
        shadowOf(app.getPackageManager()).installPackage(info);
        // Digests the same bytes given to the Signature, so the returned lowercase hex matches
        // what the service computes for that package.
        return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(cert.getBytes()));
    }

    @Test
    public void debuggableAllowsAnyHostAndTheSessionShowsTheBriefing() throws Exception {
        GalvitoCarAppService service = service(true);
        assertSame(HostValidator.ALLOW_ALL_HOSTS_VALIDATOR, service.createHostValidator());
        assertTrue(service.onAppCreate("com.example.unknown", null, new Intent()).screen instanceof BriefingScreen);
    }

    @Test
    public void allowlistMatchesPackageAndSigningDigest() throws Exception {
        String digest = install(HOST, "host-cert");
        install("com.example.other", "host-cert");
        install("com.google.android.projection.gearhead", "host-cert");
        // entries are "digest,package"; case and spaces do not matter
        GalvitoCarAppService service = service(false, digest.toUpperCase() + ", Com.Example.CarHost", "abc,x.y");
        // The uppercase digest and the spaced, mixed-case package must still match HOST; the entry
        // "abc,x.y" is well-formed but matches nothing.
        assertTrue(service.onAppCreate(HOST, null, new Intent()).screen instanceof BriefingScreen);
        // The other package has the same certificate but no allowlist entry, so it is refused; a
        // package that is not installed is refused as well.
        assertThrows(SecurityException.class, () -> service.onAppCreate("com.example.other", null, new Intent()));
        assertThrows(SecurityException.class, () -> service.onAppCreate("com.example.missing", null, new Intent()));
        // the shipped allowlist knows the real hosts' certificates only
        GalvitoCarAppService shipped = service(false);
        // The test certificate must not satisfy the shipped allowlist, even under a real host's
        // package name.
        assertThrows(SecurityException.class, () -> shipped.onAppCreate("com.google.android.projection.gearhead", null, new Intent()));
        assertThrows(SecurityException.class, () -> shipped.onAppCreate(HOST, null, new Intent()));
    }

    @Test
    public void malformedEntryIsLoggedAndRefusesEveryHost() throws Exception {
        String digest = install(HOST, "host-cert");
        // The first entry would match HOST, but the three-field entry makes the validator null.
        GalvitoCarAppService service = service(false, digest + "," + HOST, "a,b,c");
        assertNull(service.createHostValidator());
        // The log message quotes the offending entry in single quotes.
        assertEquals("Invalid allowed host entry: 'a,b,c'", ShadowLog.getLogs().get(ShadowLog.getLogs().size() - 1).msg);
        assertThrows(SecurityException.class, () -> service.onAppCreate(HOST, null, new Intent()));
    }
}
