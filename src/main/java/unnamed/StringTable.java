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
	private static String[] texts = new String[0];

	/** The selected language's name. */
	public String current;
	/** The language names, in file order. */
	public String[] names;
	/** {name, label} of each language. */
	public String[][] languageLabels;

	/** Loads the language list and selects its first language. */
	public StringTable() {
		String[] lines = readLines("/lang/languages.txt");
		names = split(lines.length > 0 ? lines[0] : "");
		String[] labels = split(lines.length > 1 ? lines[1] : "");
		languageLabels = new String[names.length][];
		for (int i = 0; i < names.length; i++) {
			// a language without a label shows its name
			languageLabels[i] = new String[] {names[i], i < labels.length ? labels[i] : names[i]};
		}
		if (names.length > 0) {
			select(names[0]);
		}
	}

	/** The text at index of the selected language, "" if there is none. */
	public static String get(int index) {
		String[] t = texts;
		if (index < 0 || index >= t.length || t[index] == null) {
			return "";
		}
		return t[index];
	}

	/** Loads the texts of the named language. A language without a text file is ignored. */
	public void select(String name) {
		String[] lines = readLines("/lang/" + name + ".txt");
		if (lines.length > 0) {
			texts = lines;
			current = name;
		}
	}

	/** A comma-separated line as trimmed parts, without the null that a line without comma gives. */
	private static String[] split(String line) {
		if (line.trim().length() == 0) {
			return new String[0];
		}
		String[] parts = StringSplitter.splitTrimmed(line, ',', true);
		int count = 0;
		while (count < parts.length && parts[count] != null) {
			count++;
		}
		String[] result = new String[count];
		System.arraycopy(parts, 0, result, 0, count);
		return result;
	}

	/** The lines of a UTF-8 resource (line breaks \n or \r\n), none if it cannot be read. */
	private String[] readLines(String path) {
		Vector lines = new Vector();
		InputStream in = getClass().getResourceAsStream(path);
		if (in == null) {
			return new String[0];
		}
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int n;
			while ((n = in.read(buffer)) > 0) {
				bytes.write(buffer, 0, n);
			}
			String text = new String(bytes.toByteArray(), "UTF-8");
			int start = 0;
			// skip a byte order mark
			if (text.length() > 0 && text.charAt(0) == '\uFEFF') {
				start = 1;
			}
			while (start < text.length()) {
				int end = text.indexOf('\n', start);
				if (end < 0) {
					end = text.length();
				}
				int lineEnd = end;
				if (lineEnd > start && text.charAt(lineEnd - 1) == '\r') {
					lineEnd--;
				}
				lines.addElement(text.substring(start, lineEnd));
				start = end + 1;
			}
		} catch (IOException e) {
			return new String[0];
		} finally {
			try {
				in.close();
			} catch (IOException e) {
			}
		}
		String[] result = new String[lines.size()];
		lines.copyInto(result);
		return result;
	}
}
