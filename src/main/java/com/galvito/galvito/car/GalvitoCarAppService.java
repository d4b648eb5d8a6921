/*
 * Supplies the car app service's host validator and session factory. Debuggable builds allow every
 * host; otherwise the allowlist string array is parsed into a map from each key to its list of
 * values and given to the validator. If the array is missing or any entry is malformed, an error
 * is reported and null is returned instead of a validator.
 */
package com.galvito.galvito.car;

import android.content.pm.ApplicationInfo;

import androidx.car.app.CarAppService;

import com.galvito.galvito.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import unnamed.DefaultSessionFactory;
import unnamed.ErrorReporter;
import unnamed.SessionFactory;
import unnamed.TextJoiner;
import unnamed.HostValidator;

public final class GalvitoCarAppService extends CarAppService {

    @Override
    public final HostValidator createHostValidator() {
        // Debuggable builds accept any host.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            HostValidator allowAll = HostValidator.ALLOW_ALL_HOSTS_VALIDATOR;
            allowAll.getClass();
            return allowAll;
        }

        Map<String, List<String>> allowed = new HashMap<>();
        String[] entries = getResources().getStringArray(R.array.hosts_allowlist_sample);
        if (entries == null) {
            ErrorReporter.report(TextJoiner.concat("Invalid allowlist res id: ", R.array.hosts_allowlist_sample));
            return null;
        }

        // Each entry is "value,key"; values are grouped by key.
        for (String entry : entries) {
            // A limit of -1 keeps trailing empty fields, so "abc," gives two parts with an empty
            // key, while "a,b,c" gives three parts and is rejected.
            String[] parts = entry.split(",", -1);
            if (parts.length != 2) {
                ErrorReporter.report(TextJoiner.concat("Invalid allowed host entry: '", entry, "'"));
                return null;
            }

            // Both halves are lowercased with Locale.US and stripped of spaces, so the entry
            // "AbCd, Com.Host" adds value "abcd" under key "com.host".
            String key = parts[1].toLowerCase(Locale.US).replace(" ", "");
            String value = parts[0].toLowerCase(Locale.US).replace(" ", "");
            Objects.requireNonNull(key);
            Objects.requireNonNull(value);

            List<String> items = allowed.get(key);
            if (items == null) {
                items = new ArrayList<>();
                allowed.put(key, items);
            }
            items.add(value);
        }

        return new HostValidator(getPackageManager(), allowed, false);
    }

    @Override
    public final SessionFactory onCreateSession() {
        // Each call returns a new factory.
        return new DefaultSessionFactory();
    }
}
