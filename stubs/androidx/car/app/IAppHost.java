package androidx.car.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** Stands in for the car host's AIDL interface IAppHost: the host's "app" service, asked to redraw. */
public interface IAppHost extends IInterface {
    void invalidate() throws RemoteException;

    /** The host's side of the interface, found in-process through its binder. */
    abstract class Stub extends Binder implements IAppHost {
        static final String DESCRIPTOR = "androidx.car.app.IAppHost";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IAppHost asInterface(IBinder binder) {
            return binder == null ? null : (IAppHost) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
