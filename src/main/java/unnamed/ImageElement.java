package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** An image to be displayed on a screen, optionally on a background color.
 * <p>
 * The image is loaded from the jar on the first paint.
 */
public final class ImageElement extends Component 
{
	/** The image to be displayed. */
	private Image image;	
	/** The background color, -1 for none. */
	private int color;
	
	/** Denote if the image has already been loaded. */
	private boolean imageLoaded; 
	/** The image path in jar. */
	private String imagePath;
	
	/** The anchor point dictating drawing. 
	 * @see Graphics 
	 */
	private int anchor;
	/** whether the image is drawn with 
	 * x-center, y-center 
	 */
	private boolean centered;

	/** offset to denote the start of the image in x direction */
	private Offset xOffset;

	/** offset to denote the start of the image in y direction */
	private Offset yOffset;

	public ImageElement(int color, String image, int h, int x2, int y2) 
	{
		this(color, image, h, new Offset(x2), new Offset(y2));
	}
	
	
	/** Constructs a new Image with the specified values.
	 * 
	 * @param color the background color, -1 for none. 
	 * @param imagePath the path to the image in jar as string.  
	 * @param anchor the anchor point the image is drawn from.
	 * @param xOffset the offset for the images starting point in x direction. 
	 * @param yOffset the offset for the images starting point in y direction. 
	 */
	private ImageElement(int color, String imagePath, int anchor, Offset xOffset, Offset yOffset) {
		this.color = color;
		this.imagePath = imagePath;
		// drawing modes
		this.anchor = anchor;
		// Only the exact HCENTER|VCENTER combination counts as centered; any extra bit takes the
		// anchor branch in paint.
		centered = anchor == (Graphics.HCENTER | Graphics.VCENTER);
		// need to load image from jar on first paint
		imageLoaded = imagePath==null;
		// offsets
		this.xOffset = xOffset;
		this.yOffset = yOffset;
	}

	public ImageElement()
	{
	}

	/** Displays the image at the correct position.
	 *
	 * @param left left side of the drawing area.
	 * @param top top side of the drawing area.
	 * @param width available width for drawing.
	 * @param height available height for drawing.
	 * @param g Graphics object abstracting the physical canvas.
	 */
	public final void paint(int left, int top, int width, int height, Graphics g) 
	{
		// The image is loaded lazily on the first paint.
		if (!imageLoaded) 
		{
			try {
				image = Styles.loadImage(imagePath, false);
			}
			catch (IOException e) {}
			// This is set even when loading failed, so a missing image is not retried on every
			// paint, only after reset().
			imageLoaded = true;
		}
		
		if (color != -1) {
			g.setColor(color);
			g.fillRect(left, top, width, height);
		}
			
        // compute the relative start positions in x and y direction
		int l1 = left + xOffset.resolve(width);
		int t1 = top + yOffset.resolve(height);
		// draw image to the correct position
        if (image != null) {
			if (centered) {
				l1 = l1 + (width / 2);
				t1 = t1 + (height / 2);
				g.drawImage(image, l1, t1, Graphics.HCENTER | Graphics.VCENTER);  
				return;
			} else {
				// ImageElement centered in HORIZONTAL-Direction?
				if ((anchor & Graphics.HCENTER) == Graphics.HCENTER) {
					// HCENTER is tested before RIGHT, so a value holding both bits is treated as
					// centered.
					l1 = l1 + (width / 2);					
				} else if ((anchor & Graphics.RIGHT) == Graphics.RIGHT)
					l1 = l1 + width;
				// ImageElement centered in VERTICAL-Direction?
				if ((anchor & Graphics.VCENTER) == Graphics.VCENTER) {
					t1 = t1 + (height / 2);					
				} else if ((anchor & Graphics.BOTTOM) == Graphics.BOTTOM)
					t1 = t1 + height;
				g.drawImage(image, l1, t1, anchor);
			}
        }
	}

	/** Resets the image.
	 */
	public final void reset() {
		// Without a path there is nothing to reload from, so the image is kept.
		if (imagePath != null) {
			imageLoaded = false;
			image = null;
		}
	}
	
	// INHERITED 
	/** Reads the state from DataInput stream / persistent store.
	 * 
	 * @param in the input stream to read from.
	 * @throws IOException 
	 *
	 */
	public final void readState(DataInputStream in) throws IOException {
		// parent class
		super.readState(in);
		
		// The fields must be read in exactly the order writeState writes them.
		anchor = in.readInt();
		color = in.readInt();
		centered = in.readBoolean();
		image = (Image)ObjectStreams.readObject(in);
		imagePath = (String)ObjectStreams.readObject(in);
		imageLoaded = in.readBoolean();
		xOffset = (Offset)ObjectStreams.readObject(in);
		yOffset = (Offset)ObjectStreams.readObject(in);
	}

	/** Writes the state to DataOutput stream / persistent store.
	 * 
	 * @param out the output stream to write to. 
	 * @throws IOException 
	 */
	public final void writeState(DataOutputStream out) throws IOException {
		// parent class
		super.writeState(out);

		// This order is mirrored by readState; change both together.
		out.writeInt(anchor);
		out.writeInt(color);
		out.writeBoolean(centered);
		ObjectStreams.writeObject(image, out);
		ObjectStreams.writeObject(imagePath, out);
		out.writeBoolean(imageLoaded);
		ObjectStreams.writeObject(xOffset, out);
		ObjectStreams.writeObject(yOffset, out);
	}
}
