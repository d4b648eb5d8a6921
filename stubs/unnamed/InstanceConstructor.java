package unnamed;

/** gson's ObjectConstructor under the name MultiTypeHandler implements. */
public interface InstanceConstructor extends com.google.gson.internal.ObjectConstructor {
}
