package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Stand-in for androidx's ViewModelProvider: the store's view model under key, created by the factory when absent. */
public final class ModelProvider {
    public final ModelStore store;
    public final ModelFactory factory;
    public final ModelExtras extras;

    public ModelProvider(ModelStore store, ModelFactory factory, ModelExtras extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    public Object get(KClass modelClass, String key) {
        Object model = store.get(key);
        if (!modelClass.isInstance(model)) {
            model = factory.create(JvmClassMappingKt.getJavaClass(modelClass), extras);
            store.put(key, model);
        }
        return model;
    }
}
