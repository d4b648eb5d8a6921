package unnamed;

/** A method call's result kept until a permission answer arrives (the record plugin's waiting call). */
public final class PendingResult {
    public final MethodResult result;

    public PendingResult(MethodResult result) {
        this.result = result;
    }
}
