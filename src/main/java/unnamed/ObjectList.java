/*
 * Keeps objects in an array that doubles when full, from 4 to 8 to 16 slots, with count marking
 * how many slots are in use.
 */
package unnamed;

/**
 * A growing list of objects; unused slots at the end of items are null.
 */
public final class ObjectList {
    public Object[] items = new Object[4];
    public int count;

    public final void add(Object o) {
        if (count == items.length) {
            Object[] grown = new Object[count * 2];
            System.arraycopy(items, 0, grown, 0, count);
            items = grown;
        }
        items[count++] = o;
    }

    public final boolean contains(Object o) {
        for (int i = 0; i < count; i++) {
            // Compares by identity, not by equals.
            if (items[i] == o) {
                return true;
            }
        }
        return false;
    }

    public final Object elementAt(int index) {
        if (index >= count) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        return items[index];
    }

    public final Object[] toArray(Object[] target) {
        // Copies the first count items; target needs at least count slots or arraycopy throws.
        System.arraycopy(items, 0, target, 0, count);
        return target;
    }
}
