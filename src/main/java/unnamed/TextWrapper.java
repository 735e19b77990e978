package unnamed;

import javax.microedition.lcdui.Font;

/** Wraps text into the lines of a LineBuffer and scrolls single lines.
 */
public class TextWrapper implements ActionListener {
	
	private Navigator callback;

	TextWrapper(Navigator callback) {
		this.callback = callback;
	}
	
	public final void onAction(Command command) {
		callback.handleCommand(command);
	}

	public TextWrapper() {}

	/**
	 * Splits txt into at most wrapcount lines in buffer, each stored with a width. The first line
	 * may be pixelsFirstLine wide and later lines pixelsNextLine. A '\n' always ends a line. Once
	 * buffer holds wrapcount-1 lines, the rest of the text goes into one final line without
	 * wrapping.
	 */
	public static void wrapText(String txt, Font f, final int pixelsFirstLine, int pixelsNextLine, LineBuffer buffer, int wrapcount, int mode) {
		
		// a single line in mode 1 is taken without wrapping
		if (mode == 1 && wrapcount == 1) {
			buffer.addLine(txt, 0);
			return;
		}
		
		int s = pixelsFirstLine;
		int remainingCount = wrapcount-1;
		char[] ch = txt.toCharArray();
		
		// absolute position in text
		int absStartPos = 0;
		// -1 means no blank has been seen in the current line. Otherwise it holds the index of the
		// last blank, where the line may be broken.
		int absWordWrap = -1;
		
		// widths in current line
		int summedWidth = 0;
		int sumBeforeWrap = 0;

		for (int index=0 ; index<ch.length ; index++) {
			// summing
			char c = ch[index];
			int charWidth = f.charWidth(c);
			summedWidth += charWidth;
			
			if (c == '\n') {
				buffer.addLine(new String(ch, absStartPos, index-absStartPos), summedWidth);
				absWordWrap = -1;
				absStartPos = index+1;
				summedWidth = 0;
				s = pixelsNextLine;
				// the loop's step goes on at the first character of the new line
				index = absStartPos - 1;
			} else {
				// index > 0 keeps the first character on the first line even when it alone is
				// wider than the limit.
				if (summedWidth >= s && index > 0) { // voller Bildschirm erreicht
					// the last allowed line takes the rest of the text
					if (buffer.list.count == remainingCount)
					{
						buffer.addLine(new String(ch, absStartPos, ch.length-absStartPos), summedWidth);
						break;
					}
					
					// line ends at a blank?
					if (c == ' ' || c == '\t')
					{
						String whole = new String(ch, absStartPos, (index-absStartPos));
						int wlen = f.stringWidth(whole);
						boolean wholeTooLarge = (absWordWrap != -1) && (wlen > summedWidth);
						if (wholeTooLarge) {
							if (index > absStartPos+1) {
								index--;
							}

							buffer.addLine(new String(ch, absStartPos, (absWordWrap-absStartPos)), sumBeforeWrap);
							absStartPos = absWordWrap + 1;
							// The width of the characters after the last blank carries over into
							// the new line.
							summedWidth = summedWidth-sumBeforeWrap;
							sumBeforeWrap = summedWidth;
							absWordWrap = index;
						} else {
							buffer.addLine(whole, summedWidth);
							// the next line starts behind the blank
							absStartPos = index + 1;
							summedWidth = 0;
							absWordWrap = -1;
						}
						s = pixelsNextLine;
					} else {
						if (absWordWrap == -1) {
							// no blank in this line: break inside the word
							buffer.addLine(new String(ch, absStartPos, index-absStartPos), summedWidth - charWidth);

							absStartPos = index;
							// The character that overflowed starts the new line, so its width
							// becomes the new sum.
							summedWidth = f.charWidth(ch[index]); 
						} else {
							// break at the last blank
							summedWidth = summedWidth-sumBeforeWrap;
							buffer.addLine(new String(ch, absStartPos, (absWordWrap-absStartPos)), sumBeforeWrap);
							
							// The +1 skips the blank itself, so the next line does not start with
							// it.
							absStartPos = absWordWrap + 1;
							absWordWrap = -1;
						}
						s = pixelsNextLine;
					}
				} else if (c == ' ' || c == '\t') {
				    absWordWrap = index;
					sumBeforeWrap = summedWidth;
				}
			} // if '\n'
		} // for char
		
		// rest text left
		if (buffer.list.count != wrapcount)
			buffer.addLine(new String(ch, absStartPos, (ch.length-absStartPos)), summedWidth);

		return;
	}
	
	// scrollRange must be > 0
	public static void scrollText(Font f_scroll, final int scrollRange, String marker, int direction, 
			int choicePos, LineBuffer buffer)
	{
		try 
		{
			// Shows line choicePos with marker appended (direction 0) or prepended
			// (direction 1). Characters are dropped from the end or the start until the total
			// width fits scrollRange. An out-of-range choicePos ends quietly in the catch.
			int markerWidth = f_scroll.stringWidth(marker);
			String str = (String) buffer.list.elementAt(choicePos);
			int lineWidth = buffer.widths.get(choicePos);
			int tot_len = lineWidth + markerWidth;
			
			// When marker alone is wider than the range, only a trimmed marker is
			// shown and the line text is dropped.
			if (scrollRange < markerWidth) // scrollbar braucht mehr Platz als verfügbar
			{
				str = marker;
				tot_len = markerWidth;

				while (tot_len > scrollRange)
				{
					if (direction == 0)
						str = str.substring(0, str.length()-1);
					else if (direction == 1)
						str = str.substring(1);
					tot_len = f_scroll.stringWidth(str);
				}
				buffer.setLine(choicePos, str, tot_len);
			}
			else if (tot_len > scrollRange) // line and marker need more space than available
			{
					while (tot_len > scrollRange)
					{
						if (direction == 0)
							str = str.substring(0, str.length()-1);
						else if (direction == 1)
							str = str.substring(1);
						tot_len = f_scroll.stringWidth(str)+markerWidth;
					}

					if (direction == 0)
						buffer.setLine(choicePos, str+marker, tot_len);
					else 
						buffer.setLine(choicePos, marker+str, tot_len);
			}
			else 
				buffer.setLine(choicePos, direction == 0 ? str+marker : marker+str, tot_len);
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
		}
	}
	
	/**
	 * Replaces every non-overlapping occurrence from left to right; replaceAll("aaa", "aa", "b")
	 * gives "ba". Without a match the input is returned unchanged.
	 */
	public static String replaceAll(String source, String needElement, String replaceElement)
	{
	  	int pos;

	    if ((pos = source.indexOf(needElement)) != -1)
	  	{
	  		StringBuffer res = new StringBuffer();
	  		int start = 0;
	  		do 
	  		{
	  		    res.append(source.substring(start, pos)).append(replaceElement);
	  			start = pos + needElement.length();      
	
	  		} while((pos = source.indexOf(needElement, start)) != -1);		
		   	res.append(source.substring(start));		 	
		   	source = res.toString();
	    }
  
	    return source;
	
	}
}
