/*
 * Covers Google sign-in: activity results delivered to a pending callback, the clear-token channel
 * call with and without the Google Play services package installed, mapping of revoke and
 * authorize failures, and content equality of the result types. The shared callback unboxes each
 * Kotlin Result into got, in call order.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import java.util.*;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Google sign-in's activity result, clear token, revoke and authorize failures, result values. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    final Context context = RuntimeEnvironment.getApplication();
    final List<Object> got = new ArrayList<>();
    /**
     * The list receives whatever the Result holds, so a test can cast the entry to the value or
     * failure type it expects.
     */
    final Function1<Object, Object> callback = r -> got.add(((Result) r).unbox_impl());

    @Test
    public void activityResultReachesPendingCallbackOnce() {
        GoogleSignInHandler handler = new GoogleSignInHandler(context, null, null);
        handler.pendingCallback = callback;
        Intent data = new Intent().putExtra("accessToken", "tok").putExtra("serverAuthCode", "code")
                .putStringArrayListExtra("grantedScopes", new ArrayList<>(List.of("email")));
        // Request code 1 is ignored, while 53294 is handled.
        assertFalse(handler.onActivityResult(1, -1, data));
        // Result code -1 with extras gives an AuthorizationResult built from the access token,
        // server auth code and granted scopes.
        assertTrue(handler.onActivityResult(53294, -1, data));
        assertEquals(List.of(new AuthorizationResult("tok", "code", List.of("email"))), got);
        // The pending callback is used once, so the same result a second time returns false and
        // adds nothing.
        assertFalse(handler.onActivityResult(53294, -1, data));
        handler.pendingCallback = callback;
        // A cancelled result with no data returns false but still delivers an API_EXCEPTION
        // failure to the callback.
        assertFalse(handler.onActivityResult(53294, 0, null));
        assertEquals(SignInErrorType.API_EXCEPTION, ((SignInFailure) got.get(1)).type);
        assertEquals(2, got.size());
    }

    List<Object> clearToken() {
        List<Object> replies = new ArrayList<>();
        // Selector 4 makes the ChannelHandler clear the token; the main looper is idled so the
        // reply posted there arrives before the list is returned.
        new ChannelHandler(new GoogleSignInHandler(context, null, null), (byte) 4).onMessage(List.of("tok"), replies::add);
        shadowOf(Looper.getMainLooper()).idle();
        return replies;
    }

    @Test
    public void clearTokenRepliesOnSuccessAndFailure() {
        // Without the services package, the reply is a list that starts with the error code
        // "clearAuthorizationToken failed".
        List<Object> failed = (List<Object>) clearToken().get(0);
        assertEquals("clearAuthorizationToken failed", failed.get(0));
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        // Once the package is installed, the reply is a single-element list holding null.
        shadowOf(context.getPackageManager()).installPackage(gms);
        assertEquals(List.of(Arrays.asList((Object) null)), clearToken());
    }

    @Test
    public void revokeAndAuthorizeFailures() {
        // A revoke failure reaches the callback as a Result.Failure wrapping a FlutterError with
        // code "revokeAccess failed" and the exception's message.
        new ChannelHandler(callback, (byte) 0).onFailure(new Exception("gone"));
        FlutterError error = (FlutterError) ((Result.Failure) got.get(0)).exception;
        assertEquals("revokeAccess failed/gone", error.code + "/" + error.message);
        // An authorize failure becomes a SignInFailure of type AUTHORIZE_FAILURE that carries the
        // exception's message.
        new MultiTypeHandler(callback, (byte) 0).onFailure(new Exception("denied"));
        SignInFailure failure = (SignInFailure) got.get(1);
        assertEquals(SignInErrorType.AUTHORIZE_FAILURE + "/denied", failure.type + "/" + failure.message);
    }

    @Test
    public void resultValuesCompareByContent() {
        // Equality and hash compare list contents, so a mutable ArrayList and an immutable list
        // with the same items match.
        AuthorizationResult a = new AuthorizationResult("t", null, new ArrayList<>(List.of("s")));
        AuthorizationResult b = new AuthorizationResult("t", null, List.of("s"));
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new AuthorizationResult("t", null, List.of("s", "x")));
        PlatformAuthorizationRequest r = new PlatformAuthorizationRequest(List.of("s"), "d", "e", "id");
        assertEquals(r, new PlatformAuthorizationRequest(new ArrayList<>(List.of("s")), "d", "e", "id"));
        // With all four fields null, the hash is pinned to a fixed multiple of the class's own
        // hash code.
        assertEquals(PlatformAuthorizationRequest.class.hashCode() * 923521, new PlatformAuthorizationRequest(null, null, null, null).hashCode());
    }
}
