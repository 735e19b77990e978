/*
 * Collects text lines in an ObjectList and their pixel widths in a parallel Widths array with the
 * same indexes. maxWidth holds the widest width ever added or set.
 */
package unnamed;

/**
 * The laid-out lines of a text with the width of each line.
 */
public final class LineBuffer {
    public ObjectList list = new ObjectList();
    public final Widths widths = new Widths();
    public int maxWidth;

    public final void addLine(String line, int width) {
        list.add(line);
        // count - 1 is the index that add just used, so the width lands beside its line.
        widths.set(list.count - 1, width);
        maxWidth = Math.max(maxWidth, width);
    }

    public final void setLine(int index, String line, int width) {
        list.items[index] = line;
        widths.set(index, width);
        maxWidth = Math.max(maxWidth, width);
    }

    /** Drops the lines from index on. */
    public final void truncate(int index) {
        for (int i = index; i < list.count; i++) {
            // Nulling the dropped slots keeps ObjectList's rule that unused slots are null.
            list.items[i] = null;
        }
        list.count = index;
    }

    public final void clear() {
        list = new ObjectList();
        maxWidth = 0;
    }

    /** The widths of the lines. */
    public static final class Widths {
        private int[] values = new int[4];

        public final int get(int index) {
            return values[index];
        }

        final void set(int index, int value) {
            if (index >= values.length) {
                // Grows to twice the needed index, so index 4 on a length of 4 gives 8 slots.
                int[] grown = new int[index * 2];
                System.arraycopy(values, 0, grown, 0, values.length);
                values = grown;
            }
            values[index] = value;
        }
    }
}
