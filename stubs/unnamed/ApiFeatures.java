package unnamed;

/** Stand-in for Play services' identity API features. */
public final class ApiFeatures {
    public static final ApiFeature CLEAR_TOKEN = new ApiFeature("clear_token", 1);

    private ApiFeatures() {
    }
}
