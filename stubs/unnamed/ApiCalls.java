package unnamed;

/** Stand-in for Play services' TaskApiCall.builder(). */
public final class ApiCalls {
    private ApiCalls() {
    }

    public static ApiCallBuilder builder() {
        return new ApiCallBuilder();
    }
}
