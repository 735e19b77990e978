/*
 * Serializes a fixed set of value types to a DataOutputStream and rebuilds them from a
 * DataInputStream. Each writeObject call writes a marker byte, a null flag and, for a non-null
 * value, a type id that selects the payload layout. readObject must be fed exactly what
 * writeObject produced, in the same order. Object[], Hashtable and Vector recurse through the same
 * two methods for every element, while Persistable objects write and read their own state and are
 * recreated by class name. Both methods turn any IOException into an unchecked throw through
 * rethrowUnchecked.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;
import java.util.Stack;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

public final class ObjectStreams
{
    /**
     * No instances can be made from outside; only the static methods are used.
     */
    private ObjectStreams()
    {
    }

    /**
     * Branches are tested in order, so a value matching an earlier test never reaches a later one.
     * A type that matches no branch ends in an IOException, thrown unchecked.
     */
    public static void writeObject(Object object, DataOutputStream dos)
    {
        try {
            // This is the marker byte; readObject reads and discards it without checking its
            // value.
            dos.writeByte(1);
            boolean wroteNull = object == null;
            // The null flag precedes the type id, and for null nothing else follows, so a null
            // costs two bytes.
            dos.writeBoolean(wroteNull);
            if (wroteNull) {
                return;
            }
            // Persistable is tested first, so a Persistable that is also another listed type is
            // written by its own writeState.
            if (object instanceof Persistable) {
                dos.writeByte(0);
                // The full class name lets readObject recreate the object with Class.forName and
                // newInstance, so the class needs an accessible no-argument constructor.
                dos.writeUTF(object.getClass().getName());
                Persistable persistable = (Persistable)object;
                persistable.writeState(dos);
                return;
            }
            if (object instanceof Persistable[]) {
                dos.writeByte(1);
                String arrName = object.getClass().getName();
                // Reduces the array class name to its element class, e.g. "[Lpkg.Item;" becomes
                // "pkg.Item" by taking the text from two past the last '[' up to the final ';'.
                arrName = arrName.substring(arrName.lastIndexOf('[') + 2, arrName.length() - 1);
                dos.writeUTF(arrName);
                Persistable[] persistable = (Persistable[])object;
                dos.writeInt(persistable.length);
                Hashtable classCache = new Hashtable();
                Class lastClass = null;
                // classIndex counts the distinct classes written so far, giving each a 1-based
                // index and leaving 0 free to mean "class name follows".
                int lastClassIndex = 0;
                int classIndex = 0;
                for (int i = 0; i < persistable.length; i++) {
                    Persistable current = persistable[i];
                    Class clazz = current.getClass();
                    // Each element gets one index byte: 0 plus the class name on a class's first
                    // appearance, otherwise its earlier index. For elements of classes A, B, A the
                    // bytes are 0 "A", then 0 "B", then 1. A run of the same class reuses
                    // lastClassIndex without a table lookup. Elements carry no null flag of their
                    // own, so every element must be non-null.
                    if (clazz == lastClass) {
                        dos.writeByte(lastClassIndex);
                    }
                    else {
                        Byte b = (Byte)classCache.get(clazz);
                        if (b != null) {
                            dos.writeByte(b.byteValue());
                        }
                        else {
                            dos.writeByte(0);
                            classIndex++;
                            String clazzName = clazz.getName();
                            dos.writeUTF(clazzName);
                            lastClass = clazz;
                            lastClassIndex = classIndex;
                            classCache.put(clazz, new Byte((byte)lastClassIndex));
                        }
                    }
                    // The element's state follows its index byte directly, so readState on the
                    // reading side must consume exactly what writeState wrote here.
                    current.writeState(dos);
                }
                return;
            }
            if (object instanceof Object[]) {
                // Any other reference array lands here, and each element gets a full header of its
                // own. readObject rebuilds the array as a plain Object[].
                dos.writeByte(2);
                Object[] array = (Object[])object;
                dos.writeInt(array.length);
                for (int i = 0; i < array.length; i++) {
                    Object current = array[i];
                    writeObject(current, dos);
                }
                return;
            }
            if (object instanceof Byte) {
                // Boxed primitives come next: one type id, then the value in DataOutputStream's
                // fixed-size form.
                dos.writeByte(3);
                dos.writeByte(((Byte)object).byteValue());
                return;
            }
            if (object instanceof Short) {
                dos.writeByte(4);
                dos.writeShort(((Short)object).shortValue());
                return;
            }
            if (object instanceof Integer) {
                dos.writeByte(5);
                dos.writeInt(((Integer)object).intValue());
                return;
            }
            if (object instanceof Long) {
                dos.writeByte(6);
                dos.writeLong(((Long)object).longValue());
                return;
            }
            if (object instanceof Float) {
                dos.writeByte(7);
                dos.writeFloat(((Float)object).floatValue());
                return;
            }
            if (object instanceof Double) {
                dos.writeByte(8);
                dos.writeDouble(((Double)object).doubleValue());
                return;
            }
            if (object instanceof String) {
                dos.writeByte(9);
                // writeUTF only takes strings whose modified UTF-8 form fits in 65535 bytes. A
                // longer one raises UTFDataFormatException, an IOException that is thrown on
                // unchecked.
                dos.writeUTF((String)object);
                return;
            }
            if (object instanceof StringBuffer) {
                dos.writeByte(10);
                // Only the text is kept, and readObject returns a new StringBuffer holding it.
                dos.writeUTF(((StringBuffer)object).toString());
                return;
            }
            if (object instanceof Character) {
                dos.writeByte(11);
                dos.writeChar(((Character)object).charValue());
                return;
            }
            if (object instanceof Boolean) {
                dos.writeByte(12);
                dos.writeBoolean(((Boolean)object).booleanValue());
                return;
            }
            if (object instanceof Date) {
                dos.writeByte(13);
                Date date = (Date)object;
                // Only the millisecond time is stored.
                dos.writeLong(date.getTime());
                return;
            }
            if (object instanceof Calendar) {
                dos.writeByte(14);
                // Only the instant is stored. readObject rebuilds it with Calendar.getInstance, so
                // the zone and other settings come from the reading side's default.
                Calendar calendar = (Calendar)object;
                Date date = calendar.getTime();
                dos.writeLong(date.getTime());
                return;
            }
            if (object instanceof Random) {
                // Only the type id is written, and readObject returns a fresh Random, so the
                // generator's sequence is not carried over.
                dos.writeByte(15);
                return;
            }
            if (object instanceof Hashtable) {
                dos.writeByte(16);
                Hashtable hashtable = (Hashtable)object;
                // The size comes first, then each key and its value as two full nested values, in
                // the Hashtable's enumeration order.
                dos.writeInt(hashtable.size());
                Enumeration keys = hashtable.keys();
                while (keys.hasMoreElements()) {
                    Object key = keys.nextElement();
                    writeObject(key, dos);
                    Object value = hashtable.get(key);
                    writeObject(value, dos);
                }
                return;
            }
            if (object instanceof Vector) {
                // Stack is tested inside the Vector branch because a Stack is also a Vector. The
                // id keeps the two apart on reading, while the elements share one layout.
                if (object instanceof Stack) {
                    dos.writeByte(17);
                }
                else {
                    dos.writeByte(18);
                }
                Vector vector = (Vector)object;
                int size = vector.size();
                dos.writeInt(size);
                for (int i = 0; i < size; i++) {
                    Object element = vector.elementAt(i);
                    writeObject(element, dos);
                }
                return;
            }
            if (object instanceof Image) {
                dos.writeByte(19);
                Image image = (Image)object;
                int imageType = 0;
                // Image kind 0 stores width, height, then width*height ARGB ints row by row, e.g.
                // a 10x10 image adds 100 ints, which is 400 bytes.
                dos.writeByte(imageType);
                int width = image.getWidth();
                int height = image.getHeight();
                dos.writeInt(width);
                dos.writeInt(height);
                int[] argBuffer = new int[width * height];
                image.getRGB(argBuffer, 0, width, 0, 0, width, height);
                for (int i = 0; i < argBuffer.length; i++) {
                    int argbValue = argBuffer[i];
                    dos.writeInt(argbValue);
                }
                return;
            }
            if (object instanceof Font) {
                dos.writeByte(20);
                Font font = (Font)object;
                // The font is kept as its face, style and size ints, which readObject hands back
                // to Font.getFont.
                dos.writeInt(font.getFace());
                dos.writeInt(font.getStyle());
                dos.writeInt(font.getSize());
                return;
            }
            if (object instanceof Command) {
                dos.writeByte(21);
                Command item = (Command)object;
                // Type and priority precede the label, the order readObject reads them in before
                // building the Command.
                dos.writeInt(item.getCommandType());
                dos.writeInt(item.getPriority());
                dos.writeUTF(item.getLabel());
                return;
            }
            if (object instanceof byte[]) {
                dos.writeByte(22);
                byte[] ba = (byte[])object;
                // The length comes first, then the raw bytes in one write, which readObject takes
                // back with readFully.
                dos.writeInt(ba.length);
                dos.write(ba, 0, ba.length);
                return;
            }
            if (object instanceof short[]) {
                // Primitive arrays share one layout: the type id, an int length, then each element
                // in its fixed-size form.
                dos.writeByte(23);
                short[] array = (short[])object;
                dos.writeInt(array.length);
                for (int i = 0; i < array.length; i++) {
                    short value = array[i];
                    dos.writeShort(value);
                }
                return;
            }
            if (object instanceof int[]) {
                dos.writeByte(24);
                int[] array = (int[])object;
                dos.writeInt(array.length);
                for (int i = 0; i < array.length; i++) {
                    int value = array[i];
                    dos.writeInt(value);
                }
                return;
            }
            if (object instanceof long[]) {
                dos.writeByte(25);
                long[] array = (long[])object;
                dos.writeInt(array.length);
                for (int i = 0; i < array.length; i++) {
                    long value = array[i];
                    dos.writeLong(value);
                }
                return;
            }
            if (object instanceof float[]) {
                dos.writeByte(26);
                float[] array = (float[])object;
                dos.writeInt(array.length);
                for (int i = 0; i < array.length; i++) {
                    float value = array[i];
                    dos.writeFloat(value);
                }
                return;
            }
            if (object instanceof double[]) {
                dos.writeByte(27);
                double[] array = (double[])object;
                dos.writeInt(array.length);
                for (int i = 0; i < array.length; i++) {
                    double value = array[i];
                    dos.writeDouble(value);
                }
                return;
            }
            if (object instanceof char[]) {
                dos.writeByte(28);
                char[] array = (char[])object;
                dos.writeInt(array.length);
                for (int i = 0; i < array.length; i++) {
                    char value = array[i];
                    dos.writeChar(value);
                }
                return;
            }
            if (object instanceof boolean[]) {
                dos.writeByte(29);
                boolean[] array = (boolean[])object;
                dos.writeInt(array.length);
                for (int i = 0; i < array.length; i++) {
                    boolean value = array[i];
                    dos.writeBoolean(value);
                }
                return;
            }
            if (object instanceof String[]) {
                dos.writeByte(30);
                String[] array = (String[])object;
                dos.writeInt(array.length);
                for (int i = 0; i < array.length; i++) {
                    String value = array[i];
                    dos.writeUTF(value);
                }
                return;
            }
            // This is reached only by a type that no branch above matches; the IOException goes to
            // the catch below and leaves unchecked.
            throw new IOException("Cannot serialize " + object.getClass().getName());
        }
        catch (IOException exception) {
            // Callers receive the IOException itself although neither method declares it. Where
            // nothing else in a try block can throw IOException, a catch for it will not compile,
            // so such callers must catch Exception or Throwable instead.
            throw ObjectStreams.<RuntimeException>rethrowUnchecked(exception);
        }
    }

    /**
     * Reads one value in the layout writeObject produces. A truncated stream ends in EOFException
     * and an unknown type id in an IOException, both thrown unchecked.
     */
    public static Object readObject(DataInputStream dis)
    {
        try {
            // The marker byte is read and not checked.
            dis.readByte();
            boolean hasNull = dis.readBoolean();
            if (hasNull) {
                return null;
            }
            byte typeId = dis.readByte();
            switch (typeId) {
            case 0:
            {
                String className = dis.readUTF();
                Persistable persistable;
                try {
                    // The written class must be loadable under that name, have an accessible
                    // no-argument constructor and implement Persistable. Any failure, a wrong type
                    // included, becomes an IOException.
                    persistable = (Persistable)Class.forName(className).newInstance();
                }
                catch (Exception exception) {
                    throw new IOException(exception.toString());
                }
                persistable.readState(dis);
                return persistable;
            }
            case 1:
            {
                // declared element type name, not needed for reading
                dis.readUTF();
                // The result is always a Persistable[], whatever element type was written.
                int arrLen = dis.readInt();
                Persistable[] res = new Persistable[arrLen];
                // This is the table of classes by index. It starts with at most 7 slots and grows
                // by 7 whenever a new class arrives while it is full.
                Class[] classes = new Class[Math.min(arrLen, 7)];
                int numRealClasses = 0;
                for (int i = 0; i < res.length; i++) {
                    Class clazz;
                    byte classTypeIdx = dis.readByte();
                    // Index 0 means a class name follows, and that class joins the table. Any
                    // other index n picks the n-th class read earlier, e.g. 1 is the first.
                    if (classTypeIdx == 0) {
                        String className = dis.readUTF();
                        try {
                            clazz = Class.forName(className);
                        }
                        catch (ClassNotFoundException exception) {
                            throw new IOException(exception.toString());
                        }
                        numRealClasses++;
                        if (numRealClasses > classes.length) {
                            Class[] newClasses = new Class[classes.length + 7];
                            System.arraycopy(classes, 0, newClasses, 0, classes.length);
                            classes = newClasses;
                        }
                        classes[numRealClasses - 1] = clazz;
                    }
                    else {
                        clazz = classes[classTypeIdx - 1];
                    }
                    try {
                        // Each element gets a new instance, so elements that share a class are
                        // still separate objects.
                        Persistable persistable = (Persistable)clazz.newInstance();
                        persistable.readState(dis);
                        res[i] = persistable;
                    }
                    catch (Exception exception) {
                        throw new IOException(exception.toString());
                    }
                }
                return res;
            }
            case 2:
            {
                int arrLen = dis.readInt();
                Object[] res = new Object[arrLen];
                for (int i = 0; i < res.length; i++) {
                    // Each element carries its own header, so nulls and mixed types come back as
                    // written.
                    Object current = readObject(dis);
                    res[i] = current;
                }
                return res;
            }
            case 3:
                return new Byte(dis.readByte());
            case 4:
                return new Short(dis.readShort());
            case 5:
                return new Integer(dis.readInt());
            case 6:
                return new Long(dis.readLong());
            case 7:
                return new Float(dis.readFloat());
            case 8:
                return new Double(dis.readDouble());
            case 9:
                return dis.readUTF();
            case 10:
                return new StringBuffer(dis.readUTF());
            case 11:
                return new Character(dis.readChar());
            case 12:
                return new Boolean(dis.readBoolean());
            case 13:
                return new Date(dis.readLong());
            case 14:
            {
                long time = dis.readLong();
                // Calendar.getInstance uses the reading side's default zone; only the instant
                // comes from the stream.
                Calendar calendar = Calendar.getInstance();
                Date date = new Date(time);
                calendar.setTime(date);
                return calendar;
            }
            case 15:
                return new Random();
            case 16:
            {
                int size = dis.readInt();
                // The stored size is used as the initial capacity, and entries are read back as
                // key, value pairs.
                Hashtable hashtable = new Hashtable(size);
                for (int i = 0; i < size; i++) {
                    Object key = readObject(dis);
                    Object value = readObject(dis);
                    hashtable.put(key, value);
                }
                return hashtable;
            }
            case 17:
            case 18:
            {
                int size = dis.readInt();
                Vector vector;
                // Id 17 rebuilds a Stack, while 18 builds a Vector presized to the element count.
                if (typeId == 17) {
                    vector = new Stack();
                }
                else {
                    vector = new Vector(size);
                }
                for (int i = 0; i < size; i++) {
                    Object element = readObject(dis);
                    vector.addElement(element);
                }
                return vector;
            }
            case 19:
            {
                byte imageType = dis.readByte();
                // Kind 0 is the raw ARGB layout that writeObject uses, and createRGBImage with
                // alpha processing keeps the alpha channel. Any other kind is read as a length
                // plus encoded image bytes for Image.createImage.
                if (imageType == 0) {
                    int width = dis.readInt();
                    int height = dis.readInt();
                    int[] argbBuffer = new int[width * height];
                    for (int i = 0; i < argbBuffer.length; i++) {
                        int argbValue = dis.readInt();
                        argbBuffer[i] = argbValue;
                    }
                    return Image.createRGBImage(argbBuffer, width, height, true);
                }
                else {
                    int byteArrLength = dis.readInt();
                    byte[] byteArr = new byte[byteArrLength];
                    dis.readFully(byteArr);
                    int imageOffset = 0;
                    return Image.createImage(byteArr, imageOffset, byteArrLength);
                }
            }
            case 20:
            {
                int face = dis.readInt();
                int style = dis.readInt();
                int size = dis.readInt();
                return Font.getFont(face, style, size);
            }
            case 21:
            {
                int type = dis.readInt();
                int priority = dis.readInt();
                String label = dis.readUTF();
                // The label was written last but is passed first here, matching the constructor's
                // parameter order.
                return new Command(label, type, priority);
            }
            case 22:
            {
                int length = dis.readInt();
                byte[] data = new byte[length];
                dis.readFully(data);
                return data;
            }
            case 23:
            {
                // Primitive arrays are read back as a length followed by the elements, mirroring
                // the writer.
                int length = dis.readInt();
                short[] array = new short[length];
                for (int i = 0; i < length; i++) {
                    array[i] = dis.readShort();
                }
                return array;
            }
            case 24:
            {
                int i_length = dis.readInt();
                int[] i_array = new int[i_length];
                for (int i = 0; i < i_length; i++) {
                    i_array[i] = dis.readInt();
                }
                return i_array;
            }
            case 25:
            {
                int l_length = dis.readInt();
                long[] l_array = new long[l_length];
                for (int i = 0; i < l_length; i++) {
                    l_array[i] = dis.readLong();
                }
                return l_array;
            }
            case 26:
            {
                int f_length = dis.readInt();
                float[] f_array = new float[f_length];
                for (int i = 0; i < f_length; i++) {
                    f_array[i] = dis.readFloat();
                }
                return f_array;
            }
            case 27:
            {
                int d_length = dis.readInt();
                double[] d_array = new double[d_length];
                for (int i = 0; i < d_length; i++) {
                    d_array[i] = dis.readDouble();
                }
                return d_array;
            }
            case 28:
            {
                int c_length = dis.readInt();
                char[] c_array = new char[c_length];
                for (int i = 0; i < c_length; i++) {
                    c_array[i] = dis.readChar();
                }
                return c_array;
            }
            case 29:
            {
                int b_length = dis.readInt();
                boolean[] b_array = new boolean[b_length];
                for (int i = 0; i < b_length; i++) {
                    b_array[i] = dis.readBoolean();
                }
                return b_array;
            }
            case 30:
            {
                int s_length = dis.readInt();
                String[] s_array = new String[s_length];
                for (int i = 0; i < s_length; i++) {
                    s_array[i] = dis.readUTF();
                }
                return s_array;
            }
            default:
                // An unknown id raises an IOException, which is thrown on unchecked like the rest.
                throw new IOException("Unknown type: " + (int)typeId);
            }
        }
        catch (IOException exception) {
            throw ObjectStreams.<RuntimeException>rethrowUnchecked(exception);
        }
    }

    // Lets checked exceptions pass through methods that do not declare them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
    {
        // The cast to T is erased at run time, so the original exception object is thrown. The
        // RuntimeException return type only lets callers write throw in front of the call, so the
        // compiler sees that branch end.
        throw (T)thrown;
    }
}
