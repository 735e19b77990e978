/*
 * Wraps a platform TextBox as one of the program's Displayables, adding commands directly and
 * routing command events to an ActionListener through a CommandDispatcher.
 */
package unnamed;

import javax.microedition.lcdui.TextBox;

public final class PopupTextBox extends TextBox implements Displayable
{
	public PopupTextBox(String title, String initialText, int _charCount, int _constraints)
	{
	    super(title, initialText, _charCount, _constraints);
	}

	public final void sizeChanged(int newWidth, int newHeight)
	{
	}

	public final void attachCommand(Command item)
	{
	    super.addCommand(item);
	}

	public final void setActionListener(ActionListener listener)
	{
	    super.setCommandListener(
	    	new CommandDispatcher(listener, this));
	}
}
