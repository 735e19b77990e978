package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * readState must consume exactly the fields writeState produced, in the same order.
 */
public interface Persistable {
	void writeState(DataOutputStream out)
			throws IOException;

	void readState(DataInputStream in)
			throws IOException;
}
