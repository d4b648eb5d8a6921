package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for androidx's FragmentManager as the code calls it: fragments kept by tag, added to
 * the host activity by committed transactions once pending ones are run.
 */
public class FragmentRegistry {
    public final Map<String, Object> byTag = new HashMap<>();
    public final FlutterFragmentActivity host;
    public final List<FragmentTransactionRecord> pending = new ArrayList<>();
    /** Set once the host saved its state, until it starts again; no prompt is started meanwhile. */
    public boolean stateSaved;

    public FragmentRegistry(FlutterFragmentActivity host) {
        this.host = host;
    }

    /** findFragmentByTag. */
    public Object findByTag(String tag) {
        return byTag.get(tag);
    }

    public boolean isStateSaved() {
        return stateSaved;
    }

    /** Runs the committed transactions. */
    public void executePending(boolean allowStateLoss) {
        while (!pending.isEmpty()) {
            FragmentTransactionRecord transaction = pending.remove(0);
            transaction.run();
        }
    }

    /** Runs the transactions that still wait. */
    public void forcePostponed() {
        executePending(true);
    }
}
