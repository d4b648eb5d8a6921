/*
 * A null qualifier marks unqualified here; Firebase's Qualified uses a marker annotation.
 */
package unnamed;

import java.util.Objects;

/** Stand-in for Firebase's Qualified: a dependency type with an optional qualifier annotation. */
public final class QualifiedKey {
    public final Class qualifier;
    public final Class type;

    public QualifiedKey(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public static QualifiedKey unqualified(Class type) {
        return new QualifiedKey(null, type);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof QualifiedKey && Objects.equals(qualifier, ((QualifiedKey) other).qualifier)
                && type.equals(((QualifiedKey) other).type);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(qualifier) * 31 + type.hashCode();
    }
}
