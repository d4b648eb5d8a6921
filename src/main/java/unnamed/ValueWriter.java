/*
 * Writes int, long and object values, each tagged with a FieldInfo; every method returns a
 * ValueWriter, so calls can be chained.
 */
package unnamed;

import java.io.IOException;

public interface ValueWriter
{
    ValueWriter writeInt(FieldInfo field, int value) throws IOException;
    
    ValueWriter writeLong(FieldInfo field, long value) throws IOException;
    
    ValueWriter writeObject(FieldInfo field, Object value) throws IOException;
}
