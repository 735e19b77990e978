package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/** A link in a chain of keyed entries.
 */
public class ListNode
{
	public Object key;
	public int hash;
	public Object value;
	public ListNode next;
	
	public ListNode()
	{
	}
	
	/** Constructs a new ListNode with the specified key, value and hash code.
	 * 
	 * @param hash the hash code of the node. 
	 * @param key the key indexing the node. 
	 * @param value the value contained in the node. 
	 */
	public ListNode(int hash, Object key, Object value)
	{
		// The hash is stored as given and is not computed from the key.
		this.hash = hash;
		this.key = key;
		this.value = value;
	}
	
	/** Loads an image from the jar, null if it cannot be read. */
	public static Image loadImage(String png_path) {
		Image img = null;
        try {	
        	// Only IOException is caught. It is printed and null is returned; other exceptions
        	// reach the caller.
        	img = Image.createImage(png_path);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return img;
	}

}
