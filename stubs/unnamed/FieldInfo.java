package unnamed;

/** Stand-in for Firebase encoders' FieldDescriptor, as ValueWriter takes it. */
public final class FieldInfo {
}
