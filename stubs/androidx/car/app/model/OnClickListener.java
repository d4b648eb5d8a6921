package androidx.car.app.model;

/** Stands in for androidx.car.app's OnClickListener. */
public interface OnClickListener {
    void onClick();
}
