package unnamed;

/** Stand-in for an older pigeon host API with one method: handleMessage answers through the reply. */
public interface HostMessageApi {
    void handleMessage(HostMessage message, MapReply reply);
}
