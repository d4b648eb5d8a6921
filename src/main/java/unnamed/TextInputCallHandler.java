package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Flutter's text-input channel handler (kind 14): reads the "flutter/textinput" calls and hands
 * them to the text-input plugin attached as the channel's target.
 */
public final class TextInputCallHandler implements MethodCallReceiver {
    /** The text-input plugin's side of the channel. */
    public interface Target {
        void show();

        void hide();

        void setClient(int clientId, JSONObject configuration);

        void setEditingState(String text, int selectionBase, int selectionExtent, int composingBase, int composingExtent);

        void clearClient();
    }

    private final MsalAuthChannelHandler owner;
    public final byte kind;

    public TextInputCallHandler(MsalAuthChannelHandler owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onMethodCall(MethodCallData call, MethodResult result) {
        Target target = (Target) owner.target;
        // With no plugin attached the call is left unanswered.
        if (target == null) {
            return;
        }
        try {
            switch (call.method) {
                case "TextInput.show":
                    target.show();
                    break;
                case "TextInput.hide":
                    target.hide();
                    break;
                case "TextInput.setClient":
                    JSONArray client = (JSONArray) call.arguments;
                    target.setClient(client.getInt(0), client.getJSONObject(1));
                    break;
                case "TextInput.setEditingState":
                    JSONObject state = (JSONObject) call.arguments;
                    target.setEditingState(state.getString("text"), state.getInt("selectionBase"), state.getInt("selectionExtent"),
                        state.getInt("composingBase"), state.getInt("composingExtent"));
                    break;
                case "TextInput.clearClient":
                    target.clearClient();
                    break;
                default:
                    result.notImplemented();
                    return;
            }
            result.success(null);
        } catch (JSONException e) {
            result.error("error", e.getMessage(), null);
        }
    }
}
