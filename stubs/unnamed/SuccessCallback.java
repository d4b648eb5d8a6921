package unnamed;

/** Stand-in for Play services' OnSuccessListener (alias SuccessListener). */
public interface SuccessCallback {
    void onSuccess(Object result);
}
