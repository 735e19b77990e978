package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A text label with an optional image placed left, right, above or below
 * the text.
 */
public class ImageLabel extends TextLabel
{
	// image elements
	private Image image;
	/**
	 * Position of the image relative to the text: LEFT, RIGHT, TOP or BOTTOM. setAlignment always
	 * sets LEFT.
	 */
	private int imagePosition = Graphics.LEFT;
	private int imageHeight, imageWidth;
	/**
	 * Vertical shift of the text when the image beside it is taller than the text.
	 */
	private int h2;
	private boolean showText = true;
	private int imageX;
	private int imageY;
	/** image set again when the scroll state is reset. */
	private Image fallbackImage;
	
	/** Constructs a new label.
	 *
	 * @param text                  the text for this label.
	 * @param img                  the image for this label. can be null to denote a label without an initial image.
	 */
	public ImageLabel (String text, Image img) {
		this(null, text, img, null);
	}

	/** Constructs a new label.
	 *
	 * @param text                  the text for this label.
	 * @param img                  the image for this label. can be null to denote a label without an initial image.
	 * @param initialStyle        the initial style to apply upon creation
	 */
	public ImageLabel (String text, Image img, Style initialStyle) {
		this(null, text, img, initialStyle);
	}

	/** Constructs a new label.
	 *
	 * @param string not used.
	 * @param text                  the text for this label.
	 * @param img                  the image for this label. can be null to denote a label without an initial image.
	 * @param initialStyle        the initial style to apply upon creation
	 */
	public ImageLabel(String string, String text, Image img, Style initialStyle) {
		super(null, text, 3, initialStyle);
		if (img != null) {
			setImage(img);
		}
	}


	// PAINTING AND CONFIGURATION
	
	/** Lays out image and text of the label.
	 */
	protected void layoutText(int x, int width, int height) {
		// Without an image, the text is laid out alone, or the size is zero when the text is
		// hidden.
		if (image == null) {
			if (showText) {
				super.layoutText(x, width, height);
				h2 = 0;
				return;
			}
			width = 0;
			height = 0;
			return;
		}

		int img_w = image.getWidth();
		int img_h = image.getHeight();
		imageWidth = img_w;
		imageHeight = img_h;

		// vertical offset of the image beside a higher text
		int imgOffsetY = 0;
		if (imagePosition != Graphics.LEFT && imagePosition != Graphics.RIGHT)
		{
			// image above or below the text
			if (showText && getText() != null)
			{
				// The gap is counted into imageHeight, so paint moves text below a TOP image past
				// both the image and the gap.
				img_h += verticalGap;
				imageHeight = img_h;
				super.layoutText(x, width, height);
			} else {
				height = 0;
				width = 0;
			}

			height += img_h;
			if (img_w > width) width = img_w;
		} else {
			// image beside the text
			if (showText && getText() != null)
			{
				img_w += horizontalGap;
				imageWidth = img_w;
				// The text gets the width left after the image. If nothing is left, it falls back
				// to the full width.
				x -= img_w;
				if ((width -= img_w) <= 0)
					width += img_w;
				super.layoutText(x, width, height);
			} else {
				width = 0;
				height = img_h;
			}

			// With a taller image the text is shifted by the vertical anchor: BOTTOM to the
			// bottom, TOP to the top, and both or neither to the middle. For example, image 30 and
			// text 20 centered give h2 = 5.
			if (img_h > height) {
				int vertical = anchor & (Graphics.TOP | Graphics.BOTTOM);
				if (vertical != (Graphics.TOP | Graphics.BOTTOM) && vertical != 0) {
					if (vertical == Graphics.BOTTOM)
						h2 = img_h - height;
					else
						h2 = 0;
				} else
					h2 = (img_h - height) / 2;
				height = img_h;
			} else if (height > img_h) {
				h2 = 0;
				int vertical = anchor & (Graphics.TOP | Graphics.BOTTOM);
				if (vertical != (Graphics.TOP | Graphics.BOTTOM) && vertical != 0) {
					if (vertical == Graphics.BOTTOM)
						imgOffsetY = height - img_h;
				} else
					imgOffsetY = (height - img_h) / 2;
			} else
				h2 = 0;

			if (fillWidth && imagePosition == Graphics.RIGHT)
				width = x;
			width += img_w;
		}
		
		int imgPosX = 0, imgPosY = imgOffsetY;
		if (imagePosition != Graphics.LEFT)
		{
			if (imagePosition == Graphics.RIGHT)
				imgPosX = x;
			else
			{
				if (fillWidth)
					imgPosX = (width-img_w) >> 1;
				else
					imgPosX = (width-img_w) >> 1;
				
				if (imagePosition == Graphics.BOTTOM)
					imgPosY += height - img_h;
			}
		}
		imageX = imgPosX;
		imageY = imgPosY;
	}
	
	/** Adjusts the image position to the final width of the element.
	 * 
	 * @param maxWidth the width applied to the element.
	 */
	protected final void fitWidth(int maxWidth) {
		// An image beside the text only moves when it is RIGHT, and then to the right edge. An
		// image above or below, or one without text, moves by half the extra width.
		if (imagePosition != Graphics.TOP && imagePosition != Graphics.BOTTOM && text != null) {
			if (imagePosition == Graphics.RIGHT) {
				imageX = maxWidth - imageWidth;
			}
		} else {
			int rdiff = maxWidth - width;
			imageX += rdiff / 2;
		}
		super.fitWidth(maxWidth);
	}
	
		  
	/** Paints the image and the text.
	 * 
	 * @param left the left side of the element to draw 
	 * @param top the top side of the element to draw
	 * @param leftBorder the left border of the element.
	 * @param rightBorder the right border of the element. 
	 * @param g the Graphics object to paint on.
	 */
	public void paint(int left, int top, int leftBorder, int rightBorder, Graphics g) {
		// The image is drawn first. The text is then moved past a LEFT or TOP image and moved down
		// by h2 beside a taller image.
		if (image != null) {
			g.drawImage(image, left+imageX, top+imageY, Graphics.LEFT | Graphics.TOP);
			if (imagePosition == Graphics.LEFT) { 
				left += imageWidth;
				leftBorder += imageWidth;
				top += h2;
			} else if (imagePosition == Graphics.RIGHT) { 
				rightBorder -= imageWidth;
				top += h2;
			} else if (imagePosition == Graphics.TOP) {
				top += imageHeight;
			}
		} 
		if (showText)
			super.paint(left, top, leftBorder, rightBorder, g);
	}
	
	public void applyAttributes(Style style) {
		super.applyAttributes(style);
	}
	 
	public void applyAttributes(Style style, boolean select) {
		super.applyAttributes(style, select);
	}


	// IMAGE SPECIFIC OPERATIONS


	/** Sets the image to display at the correct position.
	 *
	 * @param image the image.
	 */
	public final void setImage(Image image) {
		// Passing the same image instance does neither a relayout nor a repaint.
		if (image != this.image) 
		{
			this.image = image;
			// image removed or size changed => new layout
			if (isActive() && (image == null || imageWidth != image.getWidth() || imageHeight != image.getHeight())) {
				invalidate();
				return;
			}
			// still visible => redraw
			if (shown) repaint();
		}
	}
	
	/** Places the image left of the text; the given value is not used.
	 *
	 * @param p_alignment the alignment
	 */
	public final void setAlignment(final int p_alignment) {
		this.imagePosition = Graphics.LEFT;
		invalidate();
	}
	
	// INTERNAL LABEL METHODS
	
	/**
	 * Resetting the label (clearing stored information about the scrolling state
	 * etc.)
	 *
	 * @param style the current style
	 */
	protected void resetScroll(Style style) {
		// The fallback image is restored before the parent resets its scroll state.
		if (fallbackImage != null) {
			setImage(fallbackImage);
		}
		super.resetScroll(style);
	}

	protected final Style resolveStyle(Style style, int flags) {
		return super.resolveStyle(style, flags);
	}
}
