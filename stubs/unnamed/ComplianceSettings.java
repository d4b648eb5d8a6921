package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play services' ComplianceOptions: the calling product's id, parcelled as one int. */
public final class ComplianceSettings implements Parcelable {
    public static final Parcelable.Creator<ComplianceSettings> CREATOR = new Parcelable.Creator<>() {
        @Override
        public ComplianceSettings createFromParcel(Parcel parcel) {
            return new ComplianceSettings(parcel.readInt());
        }

        @Override
        public ComplianceSettings[] newArray(int size) {
            return new ComplianceSettings[size];
        }
    };
    public final int callerProductId;

    public ComplianceSettings(int callerProductId) {
        this.callerProductId = callerProductId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the id as a bare int, with none of the SafeParcel field headers Play services'
        // ComplianceOptions writes.
        parcel.writeInt(callerProductId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ComplianceSettings c && c.callerProductId == callerProductId;
    }

    @Override
    public int hashCode() {
        return callerProductId;
    }

    @Override
    public String toString() {
        return "ComplianceOptions{callerProductId=" + callerProductId + "}";
    }
}
