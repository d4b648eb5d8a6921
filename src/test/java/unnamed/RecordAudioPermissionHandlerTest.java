/*
 * Checks how RecordAudioPermissionHandler answers its queued results when a permission outcome
 * arrives for request code 1001. Each waiter added by waitFor is a dynamic proxy of MethodResult
 * that records the called method name followed by its first argument, such as "successtrue". Grant
 * codes are Android's 0 for granted and -1 for denied.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The record-audio permission answer (request code 1001). */
@RunWith(RobolectricTestRunner.class)
public final class RecordAudioPermissionHandlerTest {
    private static final String MIC = "android.permission.RECORD_AUDIO";
    private final List<Object> answers = new ArrayList<>();
    private final RecordAudioPermissionHandler handler = new RecordAudioPermissionHandler(RuntimeEnvironment.getApplication());

    private void waitFor(int count) {
        for (int i = 0; i < count; i++) {
            // The proxy's handler reads args[0], so any method the handler calls on a waiter must
            // take at least one argument.
            handler.pendingResults.add(new PendingResult((MethodResult) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class[]{MethodResult.class}, (proxy, method, args) -> answers.add(method.getName() + args[0]))));
        }
    }

    @Test
    public void grantedAnswersEveryWaiterOnce() {
        waitFor(2);
        // Request code 1002 is not handled: the call returns false and no waiter is answered.
        assertFalse(handler.onRequestPermissionsResult(1002, new String[]{MIC}, new int[]{0}));
        // The microphone is granted at index 1 although the camera is denied, so both waiters get
        // success(true) and the call returns true.
        assertTrue(handler.onRequestPermissionsResult(1001, new String[]{"android.permission.CAMERA", MIC}, new int[]{-1, 0}));
        assertEquals(List.of("successtrue", "successtrue"), answers);
        // Answered waiters leave the queue, so a second grant has no one to answer and returns
        // false.
        assertFalse(handler.onRequestPermissionsResult(1001, new String[]{MIC}, new int[]{0}));
        assertEquals(2, answers.size());
    }

    @Test
    public void deniedOtherAndEmptyResults() {
        waitFor(1);
        // A result without the microphone returns false and leaves the waiter queued; the denial
        // on the next line answers it.
        assertFalse(handler.onRequestPermissionsResult(1001, new String[]{"android.permission.CAMERA"}, new int[]{0}));
        assertTrue(answers.isEmpty());
        assertTrue(handler.onRequestPermissionsResult(1001, new String[]{MIC}, new int[]{-1}));
        waitFor(1);
        // Empty arrays, or a microphone entry with no grant value, are still handled and answer
        // false.
        assertTrue(handler.onRequestPermissionsResult(1001, new String[0], new int[0]));
        waitFor(1);
        assertTrue(handler.onRequestPermissionsResult(1001, new String[]{MIC}, new int[0]));
        assertEquals(List.of("successfalse", "successfalse", "successfalse"), answers);
    }
}
