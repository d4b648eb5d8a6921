package io.flutter.plugin.platform;

import unnamed.ChannelMessenger;
import unnamed.PlatformViewsBridge;

/**
 * Stand-in for Flutter's PlatformViewsController: platformViewsChannel is the platform-views channel,
 * textInput the text-input plugin whose platform-view client it clears.
 */
public final class PlatformViewsController {
    public final PlatformViewsBridge platformViewsChannel;
    public final io.flutter.plugin.editing.TextInputPlugin textInput;

    public PlatformViewsController(ChannelMessenger messenger, io.flutter.plugin.editing.TextInputPlugin textInput) {
        this.platformViewsChannel = new PlatformViewsBridge(messenger);
        this.textInput = textInput;
    }
}
