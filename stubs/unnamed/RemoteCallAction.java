package unnamed;

/** Stand-in for Play services' RemoteCall: runs a call on the connected client, completing a task. */
public interface RemoteCallAction {
    void accept(Object client, Object completion) throws Exception;
}
