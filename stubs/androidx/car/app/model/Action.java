package androidx.car.app.model;

/** Stands in for androidx.car.app's Action: a button the host shows; type 1 is an app-defined action. */
public final class Action {
    public static final int TYPE_CUSTOM = 1;
    public static final int TYPE_APP_ICON = 65538;
    public static final Action APP_ICON = new Action(TYPE_APP_ICON, null, null);

    public final int type;
    public final CarText title;
    public final OnClickDelegateImpl onClickDelegate;

    public Action(int type, CarText title, OnClickDelegateImpl onClickDelegate) {
        this.type = type;
        this.title = title;
        this.onClickDelegate = onClickDelegate;
    }

    public int getType() {
        return type;
    }

    public CarText getTitle() {
        return title;
    }
}
