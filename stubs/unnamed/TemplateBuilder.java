package unnamed;

import androidx.car.app.model.Action;
import androidx.car.app.model.ActionStrip;
import androidx.car.app.model.CarText;
import androidx.car.app.model.ItemList;
import androidx.car.app.model.SectionedItemList;

import java.util.ArrayList;

/** Stands in for androidx.car.app's ListTemplate.Builder: a loading template has no lists, any other has some. */
public final class TemplateBuilder {
    public CarText title;
    public Action headerAction;
    public ActionStrip actionStrip;
    public boolean loading;
    public ItemList singleList;
    public final ArrayList sectionedLists = new ArrayList();
    public boolean hasSelectableList;

    /**
     * Skips ListTemplate.Builder's checks for an empty list and for a selectable list among
     * others.
     */
    public void addSectionedList(SectionedItemList list) {
        if (list.header.text.length() == 0) {
            throw new IllegalArgumentException("Header cannot be empty");
        }
        singleList = null;
        sectionedLists.add(list);
    }

    public CarTemplate build() {
        boolean hasLists = singleList != null || !sectionedLists.isEmpty();
        if (loading == hasLists) {
            throw new IllegalStateException(loading ? "Template is in a loading state but lists are added"
                    : "Either set a single list or add sectioned lists");
        }
        return new CarTemplate(this);
    }
}
