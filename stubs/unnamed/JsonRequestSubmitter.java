package unnamed;

/** Stand-in for a credential plugin's host that takes a JSON request and answers through the collector. */
public interface JsonRequestSubmitter {
    void submitRequest(JsonRequest request, ReplyCollector collector);
}
