package unnamed;

/** Stand-in for Play services' OnFailureListener (alias FailureListener). */
public interface FailureCallback {
    void onFailure(Exception e);
}
