package unnamed;

public final class StringSplitter
{
	/**
	 * Splits at commas and trims surrounding whitespace from each part.
	 */
	public static String[] splitTrimmed(String text, char sep, boolean flag)
	{
	    String rest = new String(text);
	    int partCount = countChar(text, ',');
	    String[] parts = new String[partCount + 1];
	    int partIdx = 0;
    	    if (partCount > 0) {
        	int commaIdx = text.indexOf(',');
        	while (commaIdx >= 0) {
	    	    parts[partIdx] = rest.substring(0, commaIdx).trim();
            	    rest = rest.substring(commaIdx + 1);
            	    commaIdx = rest.indexOf(',');
            	    partIdx++;
    		}
    	    }
	    // The text after the last comma, or the whole text without one, becomes the final part.
	    parts[partIdx] = rest.trim();
	    return parts;
	}

	// Counts every occurrence of c, 0 when it does not occur.
	public static int countChar(String text, char c)
	{
	    int result = 0;
	    int pos = text.indexOf(c, 0);
	    while (pos >= 0) {
        	result++;
        	pos = text.indexOf(c, pos + 1);
	    }
	    return result;
	}
}
