/*
 * Small int tuple in which -1 marks a slot as unset. The constructors build one or three slots or
 * copy another tuple's length. Callers set slots, fill unset ones from another tuple or a fixed
 * value, and print the tuple through JTS location symbols in the order second, first, third.
 */
package tuple;

public class IntTuple
{
    // Размер сверяется по длине этого массива.
    public int[] slots;

    public IntTuple(IntTuple other) {
        allocate(other.slots.length);

        for (int i = 0; i < slots.length; i++)
            slots[i] = other.slots[i];
    }

    public IntTuple(int value) {
        allocate(1);
        slots[0] = value;
    }

    public IntTuple(int a, int b, int c) {
        allocate(3);
        slots[0] = a;
        slots[1] = b;
        slots[2] = c;
    }

    /**
     * An index at or past the end returns -1, the same value as an unset slot, while a negative
     * index still throws.
     */
    public int get(int index) {
        if (index >= slots.length)
            return -1;

        return slots[index];
    }

    public boolean allEqualTo(int value) {
        for (int i = 0; i < slots.length; i++)
            if (slots[i] != value)
                return false;

        return true;
    }

    public void swapSecondAndThird() {
        if (slots.length <= 1)
            return;

        int second = slots[1];
        int third = slots[2];
        slots[1] = third;
        slots[2] = second;
    }

    /**
     * Final because the constructors call it. It replaces the array, so any earlier values are
     * discarded.
     */
    public final void allocate(int size) {
        slots = new int[size];
        // -1 marks a slot as unset
        fill(-1);
    }

    public boolean hasUnset() {
        for (int i = 0; i < slots.length; i++)
            if (slots[i] == -1)
                return true;
        return false;
    }

    public boolean hasMultiple() {
        return slots.length > 1;
    }

    public boolean isSingle() {
        return slots.length == 1;
    }

    public boolean allUnset() {
        for (int i = 0; i < slots.length; i++)
            if (slots[i] != -1)
                return false;
        return true;
    }

    /**
     * When the other tuple is longer, this one is rebuilt as three slots that keep only its first
     * value. Example: this {5} and other {1, 2, 3} give {5, -1, -1}, then {5, 2, 3}. A slot that
     * is already set is never overwritten.
     */
    public void mergeFrom(IntTuple other) {
        // Copy information about size if the other is larger than this
        if (other.slots.length > slots.length) {
            slots = new int[] { slots[0], -1, -1 };
        }

        // Copy information about unset values
        for (int i = 0; i < slots.length; i++)
            if (slots[i] == -1 && (i < other.slots.length))
                slots[i] = other.slots[i];
    }

    public void fill(int value) {
        for (int i = 0; i < slots.length; i++)
            slots[i] = value;
    }

    public void fillUnset(int value) {
        for (int i = 0; i < slots.length; i++)
            if (slots[i] == -1)
                slots[i] = value;
    }

    public void setFirst(int first) {
        set(0, first);
    }

    public void set(int i, int elem) {
        slots[i] = elem;
    }

    /**
     * Needs at least three slots; on a single-slot tuple the write to index 1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setAll(int a, int b, int c) {
        slots[0] = a;
        slots[1] = b;
        slots[2] = c;
    }

    /**
     * Writes the second slot's symbol first, then the first, then the third, each through JTS
     * Location.toLocationSymbol. A single-slot tuple prints only its one symbol.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();

        if (slots.length > 1)
            sb.append(org.locationtech.jts.geom.Location.toLocationSymbol(slots[1]));

        sb.append(org.locationtech.jts.geom.Location.toLocationSymbol(slots[0]));

        if (slots.length > 1)
            sb.append(org.locationtech.jts.geom.Location.toLocationSymbol(slots[2]));

        return sb.toString();
    }
}
