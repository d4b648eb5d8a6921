package unnamed;

/** Stand-in for Flutter's PluginRegistry.RequestPermissionsResultListener. */
public interface PermissionResultListener {
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
