package androidx.car.app.model;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionStripBuilder;

/** Stands in for androidx.car.app's ActionStrip: the actions shown beside a template. */
public final class ActionStrip {
    private final List<Action> actions;

    public ActionStrip(ActionStripBuilder builder) {
        this.actions = new ArrayList<>(builder.actions);
    }

    public List<Action> getActions() {
        return actions;
    }
}
