package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * read must consume exactly the fields write produced, in the same order.
 */
public interface Persistable {
	void write(DataOutputStream out)
			throws IOException;

	void read(DataInputStream in)
			throws IOException;
}
