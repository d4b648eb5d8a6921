package androidx.car.app.model;

import java.util.List;

/** Stands in for androidx.car.app's Row: a title, its text lines and a tap action. */
public final class Row {
    public final CarText title;
    public final List<CarText> texts;
    public final OnClickDelegateImpl onClickDelegate;

    public Row(CarText title, List<CarText> texts, OnClickDelegateImpl onClickDelegate) {
        this.title = title;
        this.texts = texts;
        this.onClickDelegate = onClickDelegate;
    }
}
