package unnamed;

/** Stand-in for a Play services API's client. */
public class ServiceClient extends ServiceClientBase {
    public ServiceClient(Object remoteService) {
        super(remoteService);
    }
}
