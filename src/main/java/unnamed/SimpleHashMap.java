/*
 * Maps non-null keys to non-null values in an array of buckets, each a chain of ListNode entries.
 * put and get derive a bucket from the key's hash code and walk the chain comparing keys with
 * equals. put grows the table before inserting once the fill ratio passes the load threshold. keys
 * and values list entries bucket by bucket, in chain order.
 */
package unnamed;

/**
 * A simple hash-table like key-value map.
 * Nodes of a bucket are chained in a linked list.
 *
 */
public final class SimpleHashMap {
	public final boolean powerOfTwo;
	private final int loadFactor;
	public int size;
	public ListNode[] buckets;

	public SimpleHashMap() {
		this(16, 75);
	}

	/**
	 * The table always starts with 21 buckets and a 75 percent threshold. The loop steps n through
	 * 1, 2, 4, 8, 16, 32 and never equals 21, so powerOfTwo is false and indexes use the modulo
	 * branch.
	 */
	private SimpleHashMap(int initialCapacity, int loadFactor) {
		int n = 1;
		for (; n < 21; n <<= 1);
		this.powerOfTwo = (n == 21);
		this.buckets = new ListNode[21];
		this.loadFactor = 75;
	}

	public Object put(Object key, Object value) {
		if (key == null || value == null) {
			throw new IllegalArgumentException("HashMap cannot accept null key ["+key+"] or value ["+value+"].");
		}
		// The check runs before the key lookup, so even replacing an existing key can trigger
		// growth. With 21 buckets, a put made while size is 16 gives 1600/21 = 76 > 75, so the
		// table grows to 41 buckets.
		if (((size * 100) / buckets.length) > loadFactor) {
			resize();
		}
		int hashCode = key.hashCode();
		int index;
		if (powerOfTwo){
			// Masking the sign bit keeps the index non-negative for negative hash codes; for
			// example, hash 50 with 21 buckets lands in bucket 8.
			index = (hashCode & 0x7fffffff) & (buckets.length - 1);
		}else {
			index = (hashCode & 0x7fffffff) % buckets.length;
		}

		ListNode node = buckets[ index ];
		if (node == null) {
			ListNode newNode = new ListNode(hashCode, key, value);
			buckets[index] = newNode;
			size++;
			return null;
		}

		// A matching key has its value replaced and the old value returned, with size unchanged.
		// Otherwise last ends on the chain's tail, where the new node is linked.
		ListNode last = node;
		do {
			if (node.key.equals(key)) {
				Object old = node.value;
				node.value = value;
				return old;
			} else {
				last = node;
			}
		} while ((node = node.next) != null);

		last.next = new ListNode(hashCode, key, value);
		size++;
		return null;
	}

	public Object get(Object key) {
		if (key == null) {
			throw new IllegalArgumentException();
		}
		final int index;
		if (powerOfTwo){
			index = (key.hashCode() & 0x7fffffff) & (buckets.length - 1);
		}else {
			index = (key.hashCode() & 0x7fffffff) % buckets.length;
		}
		ListNode node = buckets[index];
		if (node == null) {
			return null;
		}
		do {
			if (node.key.equals(key)) {
				return node.value;
			}
		} while ((node = node.next) != null);

		return null;
	}

	private Object[] values() {
		final Object[] values = new Object[size];
		int i = 0;
		for (int bn = 0; bn < buckets.length; bn++) {
			ListNode node = buckets[ bn ];
			while (node != null) {
				values[i] = node.value;
				i++;
				node = node.next;
			}
		}
		return values;
	}

	/**
	 * The array length equals size, which counts every node reachable from the buckets.
	 */
	public Object[] keys() {
		final Object[] keys = new Object[size];
		int i = 0;
		for (int bn = 0; bn < buckets.length; bn++) {
			ListNode node = buckets[ bn ];
			while (node != null) {
				keys[i] = node.key;
				i++;
				node = node.next;
			}
		}
		return keys;
	}

	public String toString() {
		final StringBuffer buf = new StringBuffer(size * 23);
		buf.append(super.toString());
		buf.append("{\n");
		Object[] objs = values();
		for (int i = 0; i < objs.length; i++) {
			buf.append(objs[i]);
			buf.append('\n');
		}
		buf.append('}');
		return buf.toString();
	}

	/**
	 * Without a power of two the new length is twice the old minus one, so 21 becomes 41, then 81.
	 */
	private void resize() {
		final int size;
		if (powerOfTwo){
			size = (buckets.length << 1);
		}else {
			size = (buckets.length << 1) - 1;
		}
		final ListNode[] newBuckets = new ListNode[size];
		for (int oldBucketNum = 0; oldBucketNum < buckets.length; oldBucketNum++) {
			ListNode node = buckets[oldBucketNum];
			while (node != null) {
				int index;
				if (powerOfTwo){
					index = (node.hash & 0x7fffffff) & (size - 1);
				}else {
					index = (node.hash & 0x7fffffff) % size;
				}

				// Each node is moved, not copied, onto the tail of its new chain. Its next link is
				// cleared only after the old successor is saved, so the walk of the old chain
				// continues.
				final ListNode newNode = newBuckets[index];
				if (newNode == null) {
					newBuckets[index] = node;
				} else {
					ListNode tail = newNode;
					while (tail.next != null) {
						tail = tail.next;
					}
					tail.next = node;
				}

				final ListNode current = node;
				node = node.next;
				current.next = null;
			}
		}
		buckets = newBuckets;
	}
}
