package unnamed;

/** Stand-in for the Play services API object that a remote call was made for. */
public class CallContext {
}
