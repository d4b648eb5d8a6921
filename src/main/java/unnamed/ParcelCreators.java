/*
 * Parcelable creators for a length-prefixed field layout. Each field starts with a header int
 * whose low 16 bits are the field id and whose high 16 bits are the size, or 0xFFFF followed by a
 * separate size int. Every end is the position right after the size plus that size, and unknown
 * fields are skipped by jumping there.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Creators that read back what the project's parcelables write. */
public final class ParcelCreators {
    private ParcelCreators() {
    }

    /** Reads ApiMetadata's form: a marker int, then an object of fields 1 (options) and 2 (enabled); others are skipped. */
    public static final Parcelable.Creator<ApiMetadata> API_METADATA = new Parcelable.Creator<>() {
        @Override
        public ApiMetadata createFromParcel(Parcel parcel) {
            parcel.readInt();
            int end = readSize(parcel, parcel.readInt());
            // E.g. a size of 20 read ending at position 8 gives an object end of 28.
            end += parcel.dataPosition();
            ComplianceSettings options = null;
            boolean enabled = false;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                int next = readSize(parcel, header);
                next += parcel.dataPosition();
                if ((header & 0xFFFF) == 1) {
                    options = ComplianceSettings.CREATOR.createFromParcel(parcel);
                } else if ((header & 0xFFFF) == 2) {
                    enabled = parcel.readInt() != 0;
                }
                // Jumping to the field's end skips whatever the field reader left unread, keeping
                // the loop aligned on headers.
                parcel.setDataPosition(next);
            }
            // Leaves the parcel exactly at the object's end so the caller's next read starts
            // there.
            parcel.setDataPosition(end);
            return new ApiMetadata(options, enabled);
        }

        @Override
        public ApiMetadata[] newArray(int size) {
            return new ApiMetadata[size];
        }
    };

    private static int readSize(Parcel parcel, int header) {
        // E.g. header 0x00080002 is field 2 with size 8, while 0xFFFF0001 is field 1 with its size
        // in the next int.
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : header >>> 16;
    }
}
