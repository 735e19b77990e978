package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * The texts of the selected language. /lang/languages.txt names the languages (line 1) and their
 * labels (line 2), both comma-separated; /lang/&lt;name&gt;.txt holds one text per line, line N
 * being get(N).
 */
public final class StringTable {
	/** The texts of the selected language. */
	private static String[] texts;

	/** The selected language's name. */
	public String current;
	/** The language names, in file order. */
	public String[] names;
	/** {name, label} of each language. */
	public String[][] languageLabels;

	/** Loads the language list and selects its first language. */
	public StringTable() {
		String[] lines = readLines("/lang/languages.txt");
		names = StringSplitter.splitTrimmed(lines[0], ',', true);
		String[] labels = StringSplitter.splitTrimmed(lines[1], ',', true);
		languageLabels = new String[names.length][];
		for (int i = 0; i < names.length; i++) {
			languageLabels[i] = new String[] {names[i], labels[i]};
		}
		select(names[0]);
	}

	/** The text at index of the selected language. */
	public static String get(int index) {
		return texts[index];
	}

	/** Loads the texts of the named language. */
	public void select(String name) {
		texts = readLines("/lang/" + name + ".txt");
		current = name;
	}

	/** The lines of a UTF-8 resource. */
	private String[] readLines(String path) {
		Vector lines = new Vector();
		InputStream in = getClass().getResourceAsStream(path);
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int n;
			while ((n = in.read(buffer)) > 0) {
				bytes.write(buffer, 0, n);
			}
			String text = new String(bytes.toByteArray(), "UTF-8");
			int start = 0;
			while (start < text.length()) {
				int end = text.indexOf('\n', start);
				if (end < 0) {
					end = text.length();
				}
				lines.addElement(text.substring(start, end));
				start = end + 1;
			}
			in.close();
		} catch (IOException e) {
			throw new RuntimeException(e.toString());
		}
		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}
}
