package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

/** Stands in for androidx.car.app's ActionStrip.Builder: its caller checks and adds the actions itself. */
public final class ActionStripBuilder {
    public final HashSet actionTypes = new HashSet();
    public final ArrayList actions = new ArrayList();
}
