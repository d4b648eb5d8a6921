package unnamed;

/** Stand-in for url_launcher_android's pigeon UrlLauncherApi. */
public interface UrlLauncherApi {
}
