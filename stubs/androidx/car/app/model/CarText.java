package androidx.car.app.model;

import java.util.Objects;

/** Stands in for androidx.car.app's CarText: a text the host shows. */
public final class CarText {
    public final CharSequence text;

    private CarText(CharSequence text) {
        this.text = text;
    }

    public static CarText create(CharSequence text) {
        return new CarText(Objects.requireNonNull(text));
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
