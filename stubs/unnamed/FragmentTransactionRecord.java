package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for androidx's fragment transaction: its add operations run on its registry when executed. */
public final class FragmentTransactionRecord {
    public final FragmentRegistry registry;
    private final List<BiometricPromptFragment> fragments = new ArrayList<>();
    private final List<String> tags = new ArrayList<>();

    public FragmentTransactionRecord(FragmentRegistry registry) {
        this.registry = registry;
    }

    /** Adds the fragment under tag (op 1 is add, the only one the code asks for). */
    public void addOp(int containerId, BiometricPromptFragment fragment, String tag, int op) {
        fragments.add(fragment);
        tags.add(tag);
    }

    public void commit(boolean allowStateLoss) {
        registry.pending.add(this);
    }

    void run() {
        for (int i = 0; i < fragments.size(); i++) {
            registry.byTag.put(tags.get(i), fragments.get(i));
            fragments.get(i).onAttach(registry.host);
        }
    }
}
