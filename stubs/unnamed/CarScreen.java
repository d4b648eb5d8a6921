package unnamed;

import androidx.car.app.d;
import androidx.car.app.p;

/** Stands in for androidx.car.app's Screen: the host asks it for its template. */
public abstract class CarScreen {
    public final p carContext;
    public final LifecycleRegistry lifecycle = new LifecycleRegistry();

    protected CarScreen(p carContext) {
        this.carContext = carContext;
    }

    public abstract CarTemplate onGetTemplate();

    /** Asks the host for a new template, once the screen is started. */
    public final void invalidate() {
        if (lifecycle.state.compareTo(LifecycleState.STARTED) >= 0) {
            ((d) carContext.b(d.class)).invalidate();
        }
    }
}
