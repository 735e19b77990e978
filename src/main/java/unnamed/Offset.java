/*
 * Holds a size that is either a fixed pixel count or a percentage of a reference length, possibly
 * given as text that is parsed only when first needed. parseText turns text such as "12.5%",
 * "8pt", "8px" or "8" into value, divisor and isPercent. resolve and writeState both parse any
 * pending text first, and readState restores the parsed fields in the order writeState writes
 * them.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class Offset implements Persistable{
	private int value;
	boolean isPercent;
	private int divisor;
	String rawText;

	public Offset(int val){
		this(val, false);
	}
	public Offset(int val, boolean isPercentValue) {
		this.value = val;
		this.isPercent = isPercentValue;
		this.divisor = 1;
	}

	/**
	 * divisor keeps its default 0 here until parseText sets it, which is why resolve and
	 * writeState parse rawText before using the fields.
	 */
	public Offset(String pendingText){
		rawText = pendingText;
	}

	public int resolve(int pixelEquivalent) {
		if (rawText != null){
			parseText();
		}
		if (isPercent) {
			// Example: "12.5%" parses to value 125 and divisor 10, so resolve(200) gives
			// 200*125/(10*100) = 25.
			return (pixelEquivalent * value) / (divisor * 100);
		} else {
			return value;
		}
	}

	/**
	 * The first int is skipped; writeState stores 100 there. rawText is not restored, so only the
	 * parsed value survives a round trip.
	 */
	public void readState(DataInputStream in) throws IOException {
		in.readInt();
		this.value = in.readInt();
		this.divisor = in.readInt();
		this.isPercent = in.readBoolean();
	}

	public void writeState(DataOutputStream out) throws IOException {
		if (rawText != null){
			parseText();
		}
		out.writeInt(100);
		out.writeInt(value);
		out.writeInt(divisor);
		out.writeBoolean(isPercent);
	}

	void parseText(){
		String text = rawText;
		int length = text.length();
		if (text.charAt(length - 1) == '%'){
			int div = 1;
			boolean foundPoint = false;
			StringBuffer buf = new StringBuffer(length);
			// Digits before the trailing '%' are collected, and each digit after the point
			// multiplies div by 10. A second point or any other character ends the scan.
			for (int i = 0; i < length - 1; i++){
				char c = text.charAt(i);
				if (c == '.'){
					if (foundPoint){
						break;
					}
					foundPoint = true;
				}else if (Character.isDigit(c)){
					buf.append(c);
					if (foundPoint){
						div *= 10;
					}
				}else {
					break;
				}
			}
			isPercent = true;
			divisor = div;
			// If no digit was collected, parseInt gets an empty string and throws
			// NumberFormatException.
			value = Integer.parseInt(buf.toString());
			rawText = null;
		}else if (text.endsWith("pt")){
			if (parseNumber(text.substring(0, length - 2).trim())){
				return;
			}
		}else {
			if (text.endsWith("px")){
				text = text.substring(0, length - 2).trim();
			}
			parseNumber(text);
		}
	}

	private boolean parseNumber(String s){
		try {
			value = Integer.parseInt(s);
		}catch (NumberFormatException e){
			// On failure, value takes the leading digits, and the last character is never scanned,
			// so "12a" gives 12. False is then returned with rawText kept, so the text is parsed
			// again on the next resolve, and isPercent and divisor keep their earlier values.
			int length = s.length();
			StringBuffer buf = new StringBuffer(length);
			for (int i = 0; i < length - 1; i++){
				char c = s.charAt(i);
				if (Character.isDigit(c)){
					buf.append(c);
				}else {
					break;
				}
			}
			value = Integer.parseInt(buf.toString());
			return false;
		}
		isPercent = false;
		divisor = 1;
		rawText = null;
		return true;
	}
}
