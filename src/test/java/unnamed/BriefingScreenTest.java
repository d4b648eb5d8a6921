/*
 * Drives the car BriefingScreen as a host would. Each test writes a briefing JSON file, which a
 * local backend started before the test serves. A signIn step stores the session, and start
 * creates the session through GalvitoCarAppService with a host stub that counts invalidate calls.
 * Starting the screen begins a fetch, and fetched waits for it to finish before reading the
 * template. The tests cover the template without a session, sections and overflow for a long
 * queue, the "Now" section, the error status, and text-to-speech that waits for engine init.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import androidx.car.app.IAppHost;
import androidx.car.app.model.Row;
import androidx.car.app.model.SectionedItemList;

import com.galvito.galvito.car.GalvitoCarAppService;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.OffsetDateTime;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The briefing screen as a car host drives it, fetching from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public final class BriefingScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Path data;
    private BackendServer backend;
    /**
     * Counts how often the screen asked the host to redraw.
     */
    private int invalidations;

    @Before
    public void startBackend() throws Exception {
        DeviceKeyStore.install();
        data = Files.createTempFile("briefing", ".json");
        backend = BackendServer.start(0, data, "tok-1");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Writes status "<queued> waiting" and queued items numbered from 1, each with title, subtitle
     * and details; schedule is inserted as raw JSON array contents.
     */
    private void serve(int queued, String schedule) throws Exception {
        StringBuilder queue = new StringBuilder();
        for (int i = 1; i <= queued; i++) {
            queue.append(i > 1 ? "," : "").append("{\"title\":\"Item ").append(i).append("\",\"subtitle\":\"Sub ")
                    .append(i).append("\",\"details\":\"Details ").append(i).append("\"}");
        }
        Files.writeString(data, "{\"status\":\"" + queued + " waiting\",\"queue\":[" + queue + "],\"schedule\":[" + schedule + "]}");
    }

    /** Stores the session as the watch channel does. */
    private void signIn(String token) throws Exception {
        // Every reply is ignored, so a failed store only shows up in later assertions.
        new MultiTypeHandler(app, (byte) 0).onMethodCall(new MethodCallData("session",
                Map.of("apiBaseUrl", backend.baseUrl(), "token", token)), new MethodResult() {
            public void success(Object result) {
            }

            public void error(String code, String message, Object details) {
            }

            public void notImplemented() {
            }
        });
    }

    private BriefingScreen start() {
        // Marks the shared application debuggable so the service allows any host, including
        // "host"; the flag stays set for the rest of the test.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        IAppHost.Stub appHost = new IAppHost.Stub() {
            public void invalidate() {
                invalidations++;
            }
        };
        SessionFactory session = Robolectric.setupService(GalvitoCarAppService.class)
                .onAppCreate("host", type -> appHost, new Intent());
        // Moving to STARTED is what begins the fetch that fetched() waits on.
        session.screen.lifecycle.moveTo(LifecycleState.STARTED);
        return (BriefingScreen) session.screen;
    }

    /**
     * Requires a fetch in progress, then polls up to 1000 times 10 ms (about 10 s), idling the
     * main looper each time so the fetched result posted back is applied. The template is returned
     * even if fetching is still true after that.
     */
    private static CarTemplate fetched(BriefingScreen screen) throws Exception {
        assertTrue(screen.fetching);
        for (int i = 0; screen.fetching && i < 1000; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen.onGetTemplate();
    }

    private static Row row(CarTemplate template, int section, int row) {
        return template.sectionedLists.get(section).itemList.items.get(row);
    }

    @Test
    public void withoutSessionShowsMissingConfigAndAsksHostToRedraw() {
        BriefingScreen screen = start();
        CarTemplate template = screen.onGetTemplate();
        // Building the first template makes the host redraw exactly once.
        assertEquals(1, invalidations);
        assertEquals(screen.strings.missingConfigStatus, template.singleList.noItemsMessage.toString());
        assertEquals("Refresh", template.actionStrip.getActions().get(0).getTitle().toString());
    }

    @Test
    public void listsSixQueuedItemsAndCountThenRefreshes() throws Exception {
        serve(8, "");
        signIn("tok-1");
        BriefingScreen screen = start();
        assertTrue(screen.onGetTemplate().loading);
        CarTemplate template = fetched(screen);
        assertEquals(1, invalidations);
        assertEquals("8 waiting", row(template, 0, 0).texts.get(0).toString());
        SectionedItemList upcoming = template.sectionedLists.get(1);
        assertEquals("Upcoming", upcoming.header.toString());
        // Eight items are queued but only six are listed; row 5 joins subtitle and details with "
        // · ".
        assertEquals(6, upcoming.itemList.items.size());
        assertEquals("Sub 6 · Details 6", row(template, 1, 5).texts.get(0).toString());
        // The overflow row counts the rest: 8 − 6 = 2.
        assertEquals("+2 more", row(template, 2, 0).title.toString());

        // an empty queue shows the item running now; refresh is the strip's action
        OffsetDateTime now = OffsetDateTime.now();
        // An event starting an hour ago and ending an hour from now counts as running now.
        serve(0, "{\"title\":\"Standup\",\"start\":\"" + now.minusHours(1) + "\",\"end\":\"" + now.plusHours(1) + "\"}");
        template.actionStrip.getActions().get(0).onClickDelegate.sendClick();
        template = fetched(screen);
        assertEquals(2, template.sectionedLists.size());
        assertEquals("Now", template.sectionedLists.get(1).header.toString());
        assertEquals("Standup", row(template, 1, 0).title.toString());

        // a token the backend refuses shows the error status
        signIn("stale");
        // "stale" is not the backend's token, so this refresh must end in the error status.
        screen.refresh();
        assertEquals(screen.strings.errorStatus, fetched(screen).singleList.noItemsMessage.toString());
    }

    @Test
    public void readsAloudOnceTheEngineIsReady() throws Exception {
        serve(2, "");
        signIn("tok-1");
        BriefingScreen screen = start();
        CarTemplate template = fetched(screen);
        // Taps before the speech engine is ready only park their text; nothing is spoken yet.
        row(template, 1, 0).onClickDelegate.sendClick();
        row(template, 1, 1).onClickDelegate.sendClick();
        assertNull(shadowOf(screen.tts).getLastSpokenText());

        // only the latest parked text is spoken
        shadowOf(screen.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Item 2. Sub 2. Details 2", shadowOf(screen.tts).getLastSpokenText());
        assertEquals(1, shadowOf(screen.tts).getSpokenTextList().size());
        assertEquals(Locale.US, shadowOf(screen.tts).getCurrentLanguage());
        row(template, 0, 0).onClickDelegate.sendClick();
        // Tapping the status row reads the status, then each queued title, joined with ". ".
        assertEquals("2 waiting. Item 1. Item 2", shadowOf(screen.tts).getLastSpokenText());
    }
}
