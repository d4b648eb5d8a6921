package unnamed;

import androidx.car.app.AppManager;
import androidx.car.app.CarContext;

/** Stands in for androidx.car.app's Screen: the host asks it for its template. */
public abstract class CarScreen {
    public final CarContext carContext;
    public final LifecycleRegistry lifecycle = new LifecycleRegistry();

    protected CarScreen(CarContext carContext) {
        this.carContext = carContext;
    }

    public abstract CarTemplate onGetTemplate();

    /** Asks the host for a new template, once the screen is started. */
    public final void invalidate() {
        if (lifecycle.state.compareTo(LifecycleState.STARTED) >= 0) {
            ((AppManager) carContext.getCarService(AppManager.class)).invalidate();
        }
    }
}
