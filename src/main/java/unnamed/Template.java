package unnamed;

/**
 * One SMS template: its index within its category and its text with the receiver's name filled in.
 */
public final class Template {
	public final int index;
	public final int category;
	public final String text;

	public Template(int index, int category, String text) {
		this.index = index;
		this.category = category;
		this.text = text;
	}
}
