/*
 * Callback for the Result of removing a Dart strong reference: a failure is logged with the
 * identifier, and Unit is returned either way.
 */
package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DartStrongRefRelease implements Function1 {
    public final long identifier;

    public DartStrongRefRelease(long identifier) {
        this.identifier = identifier;
    }

    @Override
    public final Object invoke(Object obj) {
        Object value = ((Result) obj).unbox_impl();
        if (Result.isFailure_impl(value)) {
            Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: " + this.identifier);
        }
        return Unit.INSTANCE;
    }
}
