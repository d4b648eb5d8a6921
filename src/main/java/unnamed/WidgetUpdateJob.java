package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.widget.RemoteViews;

import com.galvito.galvito.R;

import java.time.OffsetDateTime;
import java.util.Locale;

/**
 * Renders every placed widget from the stored session: signed out without one, else the briefing the backend
 * serves (its status, then up to three queued items, or the item running now), then finishes the broadcast.
 */
public final class WidgetUpdateJob implements Runnable {
    private final Context context;
    private final int[] appWidgetIds;
    private final AppWidgetManager manager;
    private final BroadcastReceiver.PendingResult pendingResult;

    public WidgetUpdateJob(Context context, int[] appWidgetIds, AppWidgetManager manager,
            BroadcastReceiver.PendingResult pendingResult) {
        this.context = context;
        this.appWidgetIds = appWidgetIds;
        this.manager = manager;
        this.pendingResult = pendingResult;
    }

    @Override
    public void run() {
        try {
            BriefingStrings strings = new BriefingStrings("en".equals(Locale.getDefault().getLanguage()));
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.galvito_widget);
            views.setTextViewText(R.id.widget_title, strings.briefingTitle);
            views.setTextViewText(R.id.widget_body, body(strings));
            for (int id : appWidgetIds) {
                manager.updateAppWidget(id, views);
            }
        } finally {
            if (pendingResult != null) {
                pendingResult.finish();
            }
        }
    }

    private String body(BriefingStrings strings) {
        KeyValuePair config = BriefingConfig.read(context);
        if (config == null) {
            return strings.missingConfigStatus;
        }
        Briefing briefing;
        try {
            briefing = Briefings.fetch((String) config.first, (String) config.second);
        } catch (Exception e) {
            return strings.errorStatus;
        }
        StringBuilder text = new StringBuilder(briefing.status == null ? strings.defaultStatus : briefing.status);
        if (briefing.items.isEmpty()) {
            BriefingItem current = briefing.itemAt(OffsetDateTime.now());
            if (current != null) {
                text.append('\n').append(strings.nowTitle).append(" · ").append(current.title(strings));
            }
        }
        for (Object entry : briefing.items.subList(0, Math.min(3, briefing.items.size()))) {
            BriefingItem item = (BriefingItem) entry;
            String time = item.timeText(strings);
            text.append('\n').append(time.isEmpty() ? "" : time + " · ").append(item.title(strings));
        }
        return text.toString();
    }
}
