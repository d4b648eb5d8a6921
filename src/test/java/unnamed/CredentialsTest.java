/*
 * Tests the credential request base, the dispatchers and the deferred callbacks. Callbacks run on
 * an executor that only queues tasks and that the test drains. Every result or error lands in one
 * list, so each test can prove delivery happens through the executor and not inline.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Bundle;
import java.util.*;
import java.util.concurrent.Executor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Credential requests, callbacks and dispatchers. */
@RunWith(RobolectricTestRunner.class)
public class CredentialsTest {
    final List<Runnable> posted = new ArrayList<>();
    /**
     * Queues tasks instead of running them.
     */
    final Executor executor = posted::add;
    final List<Object> results = new ArrayList<>();
    final CredentialResultCallback callback = new CredentialResultCallback() {
        public void onResult(Object r) { results.add(r); }
        public void onError(CredentialException e) { results.add(e); }
    };

    /**
     * Fails if anything arrived before the queued tasks ran, then runs them in order and returns
     * the first result delivered.
     */
    Object runPosted() {
        assertTrue(results.isEmpty());
        posted.forEach(Runnable::run);
        return results.get(0);
    }

    @Test
    public void requestBaseSetsFlagsOnGivenBundles() {
        Bundle data = new Bundle(), query = new Bundle();
        data.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", true);
        new CredentialRequestBase("type", data, query, new CredentialDisplayInfo()) {};
        // The defaults passed to getBoolean are true, so false proves the value was written.
        // Auto-select is cleared in both bundles, even where the caller set it true;
        // prefer-immediately is written only to the data bundle.
        assertFalse(data.getBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", true));
        assertFalse(data.getBoolean("androidx.credentials.BUNDLE_KEY_PREFER_IMMEDIATELY_AVAILABLE_CREDENTIALS", true));
        assertFalse(query.getBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", true));
        assertFalse(query.containsKey("androidx.credentials.BUNDLE_KEY_PREFER_IMMEDIATELY_AVAILABLE_CREDENTIALS"));
    }

    @Test
    public void dispatcherPostsErrorOnExecutor() {
        CredentialException error = new UnknownCredentialException("x");
        // Kind 1 delivers the given error itself, through the executor.
        new CallbackDispatcher(executor, callback, (byte) 1).invoke(error);
        assertSame(error, runPosted());
    }

    @Test
    public void dispatcherTypeZeroStoresTextBeforeHandler() {
        RecordBuilder builder = new RecordBuilder();
        List<Object> seen = new ArrayList<>();
        RecordHandler handler = (b, text) -> seen.add(b.values.get(RecordHandler.KEY) + "/" + text);
        // Kind 0 runs inline: the builder already holds "hi" under KEY when the handler sees it.
        new CallbackDispatcher(handler, "hi", (byte) 0).invoke(builder);
        assertEquals(List.of("hi/hi"), seen);
    }

    @Test
    public void deferredCallbacksPostFailures() {
        CredentialException failure = new UnknownCredentialException("restore");
        new DeferredCallback(executor, callback, failure).invoke();
        assertSame(failure, runPosted());
        results.clear(); posted.clear();
        // An exception that is not a credential error is wrapped in UnknownCredentialException
        // with the same message.
        new DeferredCallback(new IllegalStateException("boom"), executor, callback).invoke();
        assertEquals("boom", ((UnknownCredentialException) runPosted()).getMessage());
    }

    @Test
    public void cleanerKindOnePostsResponse() {
        PendingResponse response = new PendingResponse();
        new RegistrationCleaner(executor, callback, response).invoke();
        assertSame(response, runPosted());
    }
}
