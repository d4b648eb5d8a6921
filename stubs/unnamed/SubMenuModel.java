package unnamed;

/** Stand-in for appcompat's SubMenuBuilder: item is the menu item it opens from (flags 0x20 = action button). */
public final class SubMenuModel {
    public static final class Item {
        public int flags;
    }

    public final Item item = new Item();
}
