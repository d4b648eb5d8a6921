package unnamed;

import android.text.Spanned;

import androidx.car.app.model.CarText;

/**
 * Stands in for androidx.car.app's CarTextConstraints. The car span types they allow are not part
 * of this build, so a text carrying any span is refused.
 */
public final class CarTextConstraints {
    public static final CarTextConstraints templateTitle = new CarTextConstraints();
    public static final CarTextConstraints actionTitle = new CarTextConstraints();
    public static final CarTextConstraints rowText = new CarTextConstraints();

    public void validateText(CarText text) {
        if (text.text instanceof Spanned spanned && spanned.getSpans(0, spanned.length(), Object.class).length > 0) {
            throw new IllegalArgumentException("CarText has a span that is not allowed: " + text);
        }
    }
}
