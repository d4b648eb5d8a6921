package unnamed;

import androidx.car.app.model.CarText;
import androidx.car.app.model.OnClickDelegateImpl;
import androidx.car.app.model.Row;

import java.util.ArrayList;

/** Stands in for androidx.car.app's Row.Builder. */
public final class RowBuilder {
    public CarText title;
    public final ArrayList texts = new ArrayList();
    public OnClickDelegateImpl onClickDelegate;

    /**
     * Returns nothing and skips Row.Builder's text checks on the title.
     */
    public void setTitle(CharSequence title) {
        this.title = CarText.create(title);
    }

    public Row build() {
        if (title == null) {
            throw new IllegalStateException("A title must be set on the row");
        }
        return new Row(title, new ArrayList<>(texts), onClickDelegate);
    }
}
