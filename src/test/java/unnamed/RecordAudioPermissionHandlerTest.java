package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 32: the record-audio permission answer (request code 1001). */
@RunWith(RobolectricTestRunner.class)
public final class RecordAudioPermissionHandlerTest {
    private static final String MIC = "android.permission.RECORD_AUDIO";
    private final List<Object> answers = new ArrayList<>();
    private final RecordAudioPermissionHandler handler = new RecordAudioPermissionHandler(RuntimeEnvironment.getApplication());

    private void waitFor(int count) {
        for (int i = 0; i < count; i++) {
            handler.pendingResults.add(new PendingResult(new MethodResult() {
                @Override
                public void success(Object result) {
                    answers.add(result);
                }

                @Override
                public void error(String code, String message, Object details) {
                    answers.add(code);
                }

                @Override
                public void notImplemented() {
                    answers.add("notImplemented");
                }
            }));
        }
    }

    @Test
    public void grantedAnswersEveryWaiterOnce() {
        waitFor(2);
        assertFalse(handler.onRequestPermissionsResult(1002, new String[]{MIC}, new int[]{0}));
        assertTrue(handler.onRequestPermissionsResult(1001, new String[]{"android.permission.CAMERA", MIC}, new int[]{-1, 0}));
        assertEquals(List.of(true, true), answers);
        assertFalse(handler.onRequestPermissionsResult(1001, new String[]{MIC}, new int[]{0}));
        assertEquals(2, answers.size());
    }

    @Test
    public void deniedOtherAndEmptyResults() {
        waitFor(1);
        assertFalse(handler.onRequestPermissionsResult(1001, new String[]{"android.permission.CAMERA"}, new int[]{0}));
        assertTrue(answers.isEmpty());
        assertTrue(handler.onRequestPermissionsResult(1001, new String[]{MIC}, new int[]{-1}));
        waitFor(1);
        assertTrue(handler.onRequestPermissionsResult(1001, new String[0], new int[0]));
        waitFor(1);
        assertTrue(handler.onRequestPermissionsResult(1001, new String[]{MIC}, new int[0]));
        assertEquals(List.of(false, false, false), answers);
    }
}
