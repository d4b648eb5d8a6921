package unnamed;

/** Stand-in for Play services' TaskApiCall.Builder: the call's features, body and method key. */
public final class ApiCallBuilder {
    public ApiFeature[] features;
    public ClearTokenCall call;
    public int methodKey;

    public ApiCallBuilder build() {
        return this;
    }
}
