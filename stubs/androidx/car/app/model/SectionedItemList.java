package androidx.car.app.model;

/** Stands in for androidx.car.app's SectionedItemList: an item list under a header. */
public final class SectionedItemList {
    public final ItemList itemList;
    public final CarText header;

    private SectionedItemList(ItemList itemList, CarText header) {
        this.itemList = itemList;
        this.header = header;
    }

    public static SectionedItemList create(ItemList itemList, CharSequence header) {
        return new SectionedItemList(itemList, CarText.create(header));
    }
}
