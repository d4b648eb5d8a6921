package unnamed;

/** Stand-in for Play services' BaseGmsClient: a client connected to a service. */
public class ServiceClientBase {
    private final Object remoteService;

    public ServiceClientBase(Object remoteService) {
        this.remoteService = remoteService;
    }

    public Object getRemoteService() {
        return remoteService;
    }
}
