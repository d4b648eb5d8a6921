package unnamed;

import androidx.car.app.model.Action;

import java.util.List;

/** Stands in for androidx.car.app's ActionsConstraints: how many actions a place holds, and of which type. */
public final class ActionConstraints {
    /** A header holds the app icon alone. */
    public static final ActionConstraints headerActions = new ActionConstraints(1, Action.TYPE_APP_ICON);
    /** An action strip holds up to two actions of any type. */
    public static final ActionConstraints stripActions = new ActionConstraints(2, 0);

    private final int maxActions;
    private final int onlyType;

    private ActionConstraints(int maxActions, int onlyType) {
        this.maxActions = maxActions;
        this.onlyType = onlyType;
    }

    public void validateActions(List<Action> actions) {
        if (actions.size() > maxActions) {
            throw new IllegalArgumentException("Action list exceeded max number of " + maxActions + " actions");
        }
        for (Action action : actions) {
            if (onlyType != 0 && action.getType() != onlyType) {
                throw new IllegalArgumentException("Action type not allowed here: " + action.getType());
            }
        }
    }
}
