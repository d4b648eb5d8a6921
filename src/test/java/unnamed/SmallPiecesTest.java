/*
 * Checks several small classes one at a time under Robolectric: tag-length-value encoding and
 * parsing, a list iterator bound to a start index, a multimap value iterator that removes through
 * to its backing map, ApiMetadata's Parcel round trip, coroutine helper classes, and
 * FontEntryReader. Each test builds its own inputs, so the tests share no state.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.Parcel;
import java.nio.ByteBuffer;
import java.util.*;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** TLV, iterators, ApiMetadata parcel, Kotlin pieces, FontEntryReader. */
@RunWith(RobolectricTestRunner.class)
public class SmallPiecesTest {
    /**
     * Narrows each int to a byte so values of 0x80 and above can be written without casts. It then
     * parses from a buffer at position 0; parse returns null for malformed lengths.
     */
    static TlvElement parse(int... bytes) {
        byte[] b = new byte[bytes.length];
        for (int i = 0; i < b.length; i++) b[i] = (byte) bytes[i];
        return TlvElement.parse(ByteBuffer.wrap(b));
    }

    @Test
    public void tlvEncodesAndParses() {
        TlvElement shortOne = new TlvElement(0x5A, new byte[]{1, 2, 0x3F});
        assertArrayEquals(new byte[]{0x5A, 3, 1, 2, 0x3F}, shortOne.getBytes());
        assertEquals("Tlv(0x5a, 3, 01023f)", shortOne.toString());
        byte[] big = new byte[300];
        big[299] = 9;
        byte[] enc = new TlvElement(0x7F49, big).getBytes();
        // A length of 300 needs the long form. After the two-byte tag 0x7F 0x49, 0x82 says two
        // length bytes follow, and 0x01 0x2C gives 256 + 44 = 300.
        assertArrayEquals(new byte[]{0x7F, 0x49, (byte) 0x82, 1, 44}, Arrays.copyOf(enc, 5));
        TlvElement back = TlvElement.parse(ByteBuffer.wrap(enc));
        assertEquals(0x7F49, back.tag);
        assertArrayEquals(big, back.getValue());
        // A length of 200 is above 127, so it takes one length byte after 0x81, while the tag 0x9F
        // is written as a single byte.
        assertArrayEquals(new byte[]{(byte) 0x9F, (byte) 0x81, (byte) 200}, Arrays.copyOf(new TlvElement(0x9F, new byte[200]).getBytes(), 3));
        // Parsing accepts the long form even where the short form would fit.
        assertArrayEquals(new byte[]{7}, parse(0x5A, 0x81, 1, 7).getValue());
    }

    @Test
    public void tlvBadLengthsGiveNull() {
        // Here 0x80 announces zero length bytes, a length of 3 exceeds the bytes that remain, and
        // four 0xFF length bytes exceed what an int length can hold. Each case yields null rather
        // than an exception.
        assertNull(parse(0x5A, 0x80, 1));
        assertNull(parse(0x5A, 3, 1, 2));
        assertNull(parse(0x5A, 0x84, 0xFF, 0xFF, 0xFF, 0xFF, 1));
    }

    @Test
    public void indexedListIterator() {
        // Starting at index 1 puts the cursor between "a" and "b", so previousIndex is 0 and next
        // yields "b".
        IndexedListIterator it = new IndexedListIterator(new FixedList("a", "b", "c"), 1);
        assertEquals(0, it.previousIndex());
        assertEquals("b", it.next());
        assertEquals("c", it.next());
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
        // After running off the end, previous still steps back to the last element.
        assertEquals("c", it.previous());
        it = new IndexedListIterator(new FixedList("a"), 0);
        assertFalse(it.hasPrevious());
        assertThrows(NoSuchElementException.class, it::previous);
        IndexedListIterator one = it;
        // The iterator is read-only, so set and add throw. A start index beyond the size (2 on a
        // one-element list) is rejected by the constructor.
        assertThrows(UnsupportedOperationException.class, () -> one.set("x"));
        assertThrows(UnsupportedOperationException.class, () -> one.add("x"));
        assertThrows(IndexOutOfBoundsException.class, () -> new IndexedListIterator(new FixedList("a"), 2));
    }

    @Test
    public void multimapIteratorWalksAndRemoves() {
        Map<String, Collection<Integer>> map = new LinkedHashMap<>();
        map.put("a", new ArrayList<>(List.of(1, 2)));
        map.put("b", new ArrayList<>(List.of(3)));
        CollectionMultimap multimap = new CollectionMultimap(map);
        Iterator it = new MultimapValueIterator(multimap);
        // The first removal takes 1 from "a", and the key stays because 2 remains. The second
        // empties "a", so its key is dropped and totalSize falls from 3 to 1.
        it.next();
        it.remove();
        assertEquals(Set.of("a", "b"), map.keySet());
        it.next();
        it.remove();
        assertEquals(Set.of("b"), map.keySet());
        assertEquals(1, multimap.totalSize);
        assertEquals(3, it.next());
        assertFalse(it.hasNext());
    }

    @Test
    public void apiMetadataParcelRoundTrip() {
        // Covers a custom instance and DEFAULT_METADATA. dataPosition equal to dataSize shows that
        // createFromParcel reads exactly the bytes writeToParcel wrote.
        for (ApiMetadata m : new ApiMetadata[]{new ApiMetadata(new ComplianceSettings(7), true), ApiMetadata.DEFAULT_METADATA}) {
            Parcel p = Parcel.obtain();
            m.writeToParcel(p, 0);
            p.setDataPosition(0);
            assertEquals(m, ApiMetadata.CREATOR.createFromParcel(p));
            assertEquals(p.dataSize(), p.dataPosition());
        }
        // With skipWrite set, the parcel is expected to end with no data at all, including the int
        // written just before.
        ApiMetadata skip = new ApiMetadata(null, true);
        skip.skipWrite = true;
        Parcel p = Parcel.obtain();
        p.writeInt(1);
        skip.writeToParcel(p, 0);
        assertEquals(0, p.dataSize());
    }

    /**
     * Passes arity 2 to the base class. invokeSuspend echoes its input so a resumption can be
     * traced through to the completion.
     */
    static final class Lambda extends SuspendLambdaBase implements Function2<Object, Object, Object> {
        Lambda(Continuation c) { super(2, c); }
        public Object invokeSuspend(Object r) { return r; }
        public Object invoke(Object a, Object b) { return a; }
    }

    @Test
    public void kotlinPieces() {
        Lambda lambda = new Lambda(null);
        // toString renders the functional interface together with its generic arguments.
        assertEquals("Function2<java.lang.Object, java.lang.Object, java.lang.Object>", lambda.toString());
        List<Object> got = new ArrayList<>();
        // resumeWith runs invokeSuspend and hands its return value to the completion continuation,
        // which records it.
        new Lambda(new Continuation<Object>() {
            public kotlin.coroutines.CoroutineContext getContext() { return kotlin.coroutines.EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object result) { got.add(result); }
        }).resumeWith("x");
        assertEquals(List.of("x"), got);
        got.clear();
        // With selector 1, invoke takes a path that calls the given callback exactly once.
        new DispatchingFunction((byte) 1).invoke(new android.os.CancellationSignal(), (kotlin.jvm.functions.Function1<Object, Object>) got::add);
        assertEquals(1, got.size());
    }

    @Test
    public void fontEntryReader() {
        // Read in order: NUL-terminated scheme "urn:x", NUL-terminated value "v1", an 8-byte
        // big-endian duration (0x03E8 = 1000), an 8-byte id of 7, and the remaining bytes {1, 2}
        // as message data.
        byte[] data = "urn:x\0v1\0\0\0\0\0\0\0\3\350\0\0\0\0\0\0\0\7\1\2".getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
        FontEntry e = FontEntryReader.readEntry(new ByteReader(data));
        assertEquals("urn:x/v1/1000/7", e.schemeIdUri + "/" + e.value + "/" + e.durationMs + "/" + e.id);
        assertArrayEquals(new byte[]{1, 2}, e.messageData);
    }
}
