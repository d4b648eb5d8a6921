package unnamed;

import android.content.Intent;

import androidx.car.app.CarContext;

/** Stands in for androidx.car.app's Session: one host connection and the screen it shows. */
public abstract class SessionFactory {
    public CarContext carContext;
    /** The screen on top, whose template the host reads. */
    public CarScreen screen;

    public final CarContext getCarContext() {
        return carContext;
    }

    public abstract CarScreen onCreateScreen(Intent intent);
}
