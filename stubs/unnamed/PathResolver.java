package unnamed;

/** Stand-in for Flutter's FlutterPlugin.FlutterAssets lookup: an asset's path in the app bundle. */
public interface PathResolver {
    String resolve(String assetName);
}
