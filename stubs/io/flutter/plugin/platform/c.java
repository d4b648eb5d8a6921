package io.flutter.plugin.platform;

import unnamed.ChannelMessenger;
import unnamed.PlatformViewsBridge;

/**
 * Stand-in for Flutter's PlatformViewsController (obfuscated c): h is the platform-views channel,
 * textInput the text-input plugin whose platform-view client it clears.
 */
public final class c {
    public final PlatformViewsBridge h;
    public final io.flutter.plugin.editing.b textInput;

    public c(ChannelMessenger messenger, io.flutter.plugin.editing.b textInput) {
        this.h = new PlatformViewsBridge(messenger);
        this.textInput = textInput;
    }
}
