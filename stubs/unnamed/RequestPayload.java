package unnamed;

import android.os.Parcelable;

/** Stand-in for a Play services request that a remote call sends. */
public interface RequestPayload extends Parcelable {
}
