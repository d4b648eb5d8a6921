/*
 * Unlike androidx.car.app, no icon can replace the title here.
 */
package unnamed;

import androidx.car.app.model.Action;
import androidx.car.app.model.CarText;
import androidx.car.app.model.OnClickDelegateImpl;

/** Stands in for androidx.car.app's Action.Builder: an app-defined action. */
public final class ActionBuilder {
    public CarText title;
    public OnClickDelegateImpl onClickDelegate;

    public Action build() {
        if (title == null) {
            throw new IllegalStateException("An action must have either an icon or a title");
        }
        return new Action(Action.TYPE_CUSTOM, title, onClickDelegate);
    }
}
