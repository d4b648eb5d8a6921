package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The calendar sync that syncCalendar runs once the calendar permissions are held. */
public final class DeferredAction implements Function0 {
    public final MethodResult result;
    public final SystemChannelHandler handler;
    public final MethodCallData call;
    public final byte kind;

    public DeferredAction(MethodResult result, SystemChannelHandler handler, MethodCallData call, byte kind) {
        this.result = result;
        this.handler = handler;
        this.call = call;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // The calendar is named by "calendarName" (the account name when absent); "events" holds the event maps.
        String name = (String) call.argument("calendarName");
        List events = (List) call.argument("events");
        try {
            result.success(handler.insertCalendarEvents(name != null ? name : "Galvito",
                    events != null ? events : kotlin.collections.EmptyList.INSTANCE));
        } catch (Exception e) {
            result.error("CALENDAR_ERROR", e.getMessage(), null);
        }
        return Unit.INSTANCE;
    }
}
