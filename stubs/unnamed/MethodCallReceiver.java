package unnamed;

/** Stand-in for Flutter's MethodChannel.MethodCallHandler. */
public interface MethodCallReceiver {
    void onMethodCall(MethodCallData call, MethodResult result) throws Exception;
}
