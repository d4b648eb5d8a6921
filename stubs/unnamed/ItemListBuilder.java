package unnamed;

import androidx.car.app.model.CarText;
import androidx.car.app.model.ItemList;

import java.util.ArrayList;

/** Stands in for androidx.car.app's ItemList.Builder. */
public final class ItemListBuilder {
    public final ArrayList items = new ArrayList();
    public CarText noItemsMessage;

    /**
     * Unlike androidx, this build validates nothing.
     */
    public ItemList build() {
        return new ItemList(new ArrayList<>(items), noItemsMessage);
    }
}
