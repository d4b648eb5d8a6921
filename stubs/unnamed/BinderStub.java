package unnamed;

import android.os.Binder;
import android.os.IBinder;

/** Stand-in for Play services' AIDL stub base: a Binder that is its own interface. */
public class BinderStub extends Binder {
    public BinderStub(byte kind) {
    }

    public IBinder asBinder() {
        return this;
    }
}
