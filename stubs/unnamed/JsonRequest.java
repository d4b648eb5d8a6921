package unnamed;

/** Stand-in for a credential plugin's request that carries its JSON. */
public final class JsonRequest {
    public final String json;

    public JsonRequest(String json) {
        this.json = json;
    }
}
