package unnamed;

import androidx.car.app.model.Action;
import androidx.car.app.model.ActionStrip;
import androidx.car.app.model.CarText;
import androidx.car.app.model.ItemList;
import androidx.car.app.model.SectionedItemList;

import java.util.ArrayList;
import java.util.List;

/** Stands in for androidx.car.app's ListTemplate: what the host would draw, read by whoever hosts the app. */
public final class CarTemplate {
    public final CarText title;
    public final Action headerAction;
    public final ActionStrip actionStrip;
    public final boolean loading;
    public final ItemList singleList;
    public final List<SectionedItemList> sectionedLists;

    CarTemplate(TemplateBuilder builder) {
        this.title = builder.title;
        this.headerAction = builder.headerAction;
        this.actionStrip = builder.actionStrip;
        this.loading = builder.loading;
        this.singleList = builder.singleList;
        // A mutable copy, whereas androidx.car.app's ListTemplate keeps an unmodifiable one.
        this.sectionedLists = new ArrayList<>(builder.sectionedLists);
    }
}
