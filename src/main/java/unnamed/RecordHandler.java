package unnamed;

/** Handles a record after its text has been stored under KEY. */
public interface RecordHandler {
    String KEY = "text";

    Object apply(RecordBuilder builder, String text);
}
