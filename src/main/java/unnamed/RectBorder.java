/*
 * Border widget that draws a one-colour rectangular outline, thickened by nested inset rectangles,
 * and reads or writes that colour right after the Widget state, so both stream methods must keep
 * this order.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.Graphics;

public final class RectBorder extends Widget {
   
   private int color;
   
   public RectBorder(int color, int borderWidth) {
      super(borderWidth, borderWidth, borderWidth, borderWidth);
      
      this.color = color;
   }

   public final void paint(int offsetX, int offsetY, int boundsWidth, int boundsHeight, Graphics g) {
      int colorBackup = color;
      // MIDP drawRect covers width+1 by height+1 pixels, so shrinking by one keeps a 10-pixel-wide
      // bound to exactly 10 pixels.
      boundsWidth--;
      boundsHeight--;
      g.setColor(colorBackup);
      g.drawRect(offsetX, offsetY, boundsWidth, boundsHeight);
      // draw further nested rectangles for a thicker border
      if (super.x > 1) {
         // With super.x at 3, insets 2 and 1 follow the outer line, giving a 3-pixel-thick border.
         for (int i = super.x - 1; i > 0; i--) {
            g.drawRect(offsetX + i, offsetY + i, boundsWidth - (i << 1), boundsHeight - (i << 1));
         }
      }

   }

   public RectBorder() {
   }

   
   public final void readState(DataInputStream in) throws IOException {
      super.readState(in);
      color = in.readInt();
   }

   
   public final void writeState(DataOutputStream out) throws IOException {
      super.writeState(out);
      out.writeInt(color);
   }

}
