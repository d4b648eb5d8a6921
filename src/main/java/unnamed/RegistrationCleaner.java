/*
 * Two deferred actions share this Function0 class, chosen by a kind byte set by the constructor.
 * Kind 0 deletes one instance's registration row and its stored web push keys, then returns the
 * set of instance names still registered. Kind 1 posts a pending credential response to a callback
 * on an executor. The three object fields hold different values per kind, so each branch casts
 * them to what its constructor stored.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.credentials.playservices.controllers.ResponseUtils;

import java.util.Set;
import java.util.concurrent.Executor;

import kotlin.collections.EmptySet;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.sequences.TransformingSequence;

public final class RegistrationCleaner implements Function0 {
    public final byte kind;
    public final Object instanceId;
    public final Object database;
    public final Object registry;

    public RegistrationCleaner(String instanceId, SQLiteDatabase database, RegistryHolder registry, TokenTable context) {
        this.kind = (byte) 0;
        this.instanceId = instanceId;
        this.database = database;
        this.registry = registry;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Object registry = this.registry;
        Object database = this.database;
        Object instanceId = this.instanceId;
        switch (kind) {
            case 0:
                ((SQLiteDatabase) database).delete("registrations", "instance = ?", new String[]{(String) instanceId});
                RegistryHolder registryHolder = (RegistryHolder) registry;
                String instance = (String) instanceId;
                instance.getClass();
                WebPushKeyStore keyStore = (WebPushKeyStore) registryHolder.keyStore;
                Log.d("UnifiedPush", "Deleting WebPushKeys");
                ((DistributorDatabase) keyStore.dbHelper).getWritableDatabase().delete("keys", "instance = ?", new String[]{instance});
                // Grouping by instance yields each remaining instance once; the result is a set
                // either way.
                Cursor cursor = ((SQLiteDatabase) database).query("registrations", new String[]{"instance"}, null, null, "instance", null, null);
                Set set;
                try {
                    int columnIndex = cursor.getColumnIndex("instance");
                    // When the instance column is not found, the result is an empty set.
                    if (columnIndex >= 0) {
                        Sequence rows = SequencesKt.generateSequence(new CursorStepFunction(cursor, (byte) 0));
                        ColumnReader reader = new ColumnReader(columnIndex);
                        // The sequence reads the cursor lazily, so toSet must drain it here,
                        // before the cursor is closed below.
                        set = SequencesKt.toSet(new TransformingSequence(rows, reader));
                    } else {
                        set = EmptySet.INSTANCE;
                    }
                } catch (Throwable error) {
                    // On failure the cursor is closed with the error attached before rethrowing;
                    // on success it is closed after the set is built.
                    CloseableKt.closeFinally(cursor, error);
                    throw error;
                }
                cursor.close();
                return set;
            default:
                // Here instanceId holds the executor, database the callback and registry the
                // pending response.
                return ResponseUtils.Companion.postResponse((Executor) instanceId, (CredentialResultCallback) database, (PendingResponse) registry);
        }
    }

    public RegistrationCleaner(Executor executor, CredentialResultCallback callback, PendingResponse response) {
        this.kind = (byte) 1;
        this.instanceId = executor;
        this.database = callback;
        this.registry = response;
    }
}
