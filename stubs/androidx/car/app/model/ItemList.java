package androidx.car.app.model;

import java.util.List;

/** Stands in for androidx.car.app's ItemList: rows, or the message shown when there are none. */
public final class ItemList {
    public final List<Row> items;
    public final CarText noItemsMessage;

    public ItemList(List<Row> items, CarText noItemsMessage) {
        this.items = items;
        this.noItemsMessage = noItemsMessage;
    }
}
