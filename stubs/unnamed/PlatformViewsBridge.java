package unnamed;

/** Stand-in for Flutter's PlatformViewsChannel: channel is its method channel to Dart. */
public final class PlatformViewsBridge {
    public final PlatformChannel channel;

    public PlatformViewsBridge(ChannelMessenger messenger) {
        this.channel = new PlatformChannel(messenger, "flutter/platform_views");
    }
}
