/*
 * Parcelable value holding optional compliance settings and an enabled flag, written to a parcel
 * as a field-numbered object through CloseHelper. When skipWrite is set, writeToParcel writes
 * nothing and instead drops the last four bytes already in the parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ApiMetadata extends ParcelableBase {
    public static final Parcelable.Creator<ApiMetadata> CREATOR = ParcelCreators.API_METADATA;
    public static final ApiMetadata DEFAULT_METADATA;
    public final ComplianceSettings complianceOptions;
    public final boolean isEnabled;
    public boolean skipWrite;

    static {
        // The shared default has no compliance settings, is disabled and writes normally.
        ApiMetadata metadata = new ApiMetadata(null, false);
        metadata.skipWrite = false;
        DEFAULT_METADATA = metadata;
    }

    public ApiMetadata(ComplianceSettings complianceOptions, boolean isEnabled) {
        this.complianceOptions = complianceOptions;
        this.isEnabled = isEnabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ApiMetadata) {
            ApiMetadata apiMetadata = (ApiMetadata) obj;
            // skipWrite takes part in equality and in hashCode, although toString shows only
            // complianceOptions.
            if (Intrinsics.areEqual(this.complianceOptions, apiMetadata.complianceOptions) && this.skipWrite == apiMetadata.skipWrite && this.isEnabled == apiMetadata.isEnabled) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.complianceOptions, this.skipWrite, this.isEnabled});
    }

    @Override
    public final String toString() {
        String options = String.valueOf(this.complianceOptions);
        StringBuilder sb = new StringBuilder(options.length() + 31);
        sb.append("ApiMetadata(complianceOptions=");
        sb.append(options);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        if (this.skipWrite) {
            // Moving the position back and shrinking the size by four bytes removes the last
            // int-sized value written before this call.
            parcel.setDataPosition(parcel.dataPosition() - 4);
            parcel.setDataSize(parcel.dataSize() - 4);
        } else {
            parcel.writeInt(-204102970);
            int header = CloseHelper.beginObject(parcel, 20293);
            CloseHelper.writeParcelable(parcel, 1, this.complianceOptions, flags);
            // Field 2 is a four-byte int: true is written as 1, false as 0.
            CloseHelper.writeHeader(parcel, 2, 4);
            parcel.writeInt(this.isEnabled ? 1 : 0);
            CloseHelper.finishObject(parcel, header);
        }
    }
}
