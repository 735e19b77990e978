/*
 * Declares indexed lookups plus hooks to set a layout, post a runnable and show a displayable.
 */
package unnamed;

public interface ScreenListener
{
	public int getValue(int index);

	public boolean isEnabled(int index);

	public void setScreen(Layout screen);

	public void post(Runnable runnable);

	public void show(Displayable toDisplay);
}
