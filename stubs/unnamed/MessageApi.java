package unnamed;

/** Stand-in for an older pigeon host API with one method: handleMessage answers through the reply. */
public interface MessageApi {
    void handleMessage(ApiMessage message, MapReply reply);
}
