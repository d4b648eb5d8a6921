package unnamed;

/** Stand-in for androidx's default ViewModelProvider.Factory: creates a view model by its no-argument constructor. */
public class ModelFactory {
    public Object create(Class modelClass, ModelExtras extras) {
        try {
            return modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
