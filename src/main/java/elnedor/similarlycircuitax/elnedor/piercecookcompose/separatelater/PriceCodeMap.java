/*
 * Maps price strings such as "4.99" to two-digit codes. The instance initializer fills it with
 * twelve pairs each time a map is built. The String-typed methods forward to HashMap. The final
 * Object overrides first reject any argument that is neither null nor a String, returning false,
 * null or the default, and then call the String version. Keys match only as exact text, so "4.990"
 * finds nothing.
 */
package elnedor.similarlycircuitax.elnedor.piercecookcompose.separatelater;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class PriceCodeMap extends HashMap<String, String> {
    public PriceCodeMap() {
    }

    public boolean containsKey(String key) {
        return super.containsKey(key);
    }

    public boolean containsValue(String value) {
        return super.containsValue(value);
    }

    public Set<Map.Entry<String, String>> getEntries() {
        return super.entrySet();
    }

    public String get(String key) {
        return super.get(key);
    }

    public String getOrDefault(String key, String defaultValue) {
        return super.getOrDefault(key, defaultValue);
    }

    public Set<String> getKeys() {
        return super.keySet();
    }

    public int getSize() {
        return super.size();
    }

    public Collection<String> getValues() {
        return super.values();
    }

    /**
     * A non-String key can never be stored, so it answers false without a lookup. Null falls
     * through, and the cast resolves to the String overload, which asks HashMap and is true only
     * if a null key was put.
     */
    @Override
    public final boolean containsKey(Object key) {
        if (key != null && !(key instanceof String)) {
            return false;
        } else {
            return this.containsKey((String) key);
        }
    }

    @Override
    public final boolean containsValue(Object value) {
        if (value != null && !(value instanceof String)) {
            return false;
        } else {
            return this.containsValue((String) value);
        }
    }

    @Override
    public final Set<Map.Entry<String, String>> entrySet() {
        return this.getEntries();
    }

    /**
     * Returns null both for a non-String key and for a missing key, so the result cannot tell them
     * apart; for example getIfString("4.99") gives "03".
     */
    public final String getIfString(Object key) {
        if (key != null && !(key instanceof String)) {
            return null;
        } else {
            return this.get((String) key);
        }
    }

    public final String getOrDefault(Object key, String defaultValue) {
        if (key != null && !(key instanceof String)) {
            return defaultValue;
        } else {
            return this.getOrDefault((String) key, defaultValue);
        }
    }

    @Override
    public final Set<String> keySet() {
        return this.getKeys();
    }

    @Override
    public final int size() {
        return this.getSize();
    }

    @Override
    public final Collection<String> values() {
        return this.getValues();
    }

    public final String removeIfString(Object key) {
        if (key != null && !(key instanceof String)) {
            return null;
        } else {
            return this.remove((String) key);
        }
    }

    public String remove(String key) {
        return super.remove(key);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        if (key != null && !(key instanceof String)) {
            return false;
        } else if (value != null && !(value instanceof String)) {
            return false;
        } else {
            return this.remove((String) key, (String) value);
        }
    }

    public boolean remove(String key, String value) {
        return super.remove(key, value);
    }

    {
        // Runs at construction, before the empty constructor body. Sorted by price, the codes rise
        // from "00" at 0.99 to "11" at 199.99, with 12.99 ("05") and 14.99 ("06") between 9.99
        // ("04") and 19.99 ("07").
        this.put("0.99", ("00"));
        this.put("1.99", ("01"));
        this.put("2.99", ("02"));
        this.put("4.99", ("03"));
        this.put("9.99", ("04"));
        this.put("19.99", ("07"));
        this.put("29.99", ("08"));
        this.put("49.99", ("09"));
        this.put("99.99", ("10"));
        this.put("199.99", ("11"));
        this.put("12.99", ("05"));
        this.put("14.99", ("06"));
    }
}
