package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/** The sign-in plugin's default client factory (alias ClientFactories.CLIENT_FACTORY): a context's identity client. */
public final class ContextAction implements Function1 {
    public static final ContextAction INSTANCE = new ContextAction();

    @Override
    public Object invoke(Object context) {
        return new IdentityClient((Context) context);
    }
}
