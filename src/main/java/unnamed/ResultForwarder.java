/*
 * Answers the waiting syncCalendar call with a PERMISSION_DENIED error, with no details, each time
 * it is invoked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Answers syncCalendar when the calendar permissions were refused. */
public final class ResultForwarder implements Function0 {
    public final MethodResult result;
    public final byte kind;

    public ResultForwarder(MethodResult result, byte kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        result.error("PERMISSION_DENIED", "Calendar permission denied", null);
        // Returns Unit to satisfy Function0, so the caller gets no value back.
        return Unit.INSTANCE;
    }
}
