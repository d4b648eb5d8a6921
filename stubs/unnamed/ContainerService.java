package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/** Stand-in for the Firebase SDK component that a registrar's factory builds from its dependencies. */
public final class ContainerService {
    public final Context context;
    public final String persistenceKey;
    public final Object provider;
    public final Object deferred;
    public final Executor executor;

    public ContainerService(Context context, String persistenceKey, Object provider, Object deferred, Executor executor) {
        this.context = context;
        this.persistenceKey = persistenceKey;
        this.provider = provider;
        this.deferred = deferred;
        this.executor = executor;
    }
}
