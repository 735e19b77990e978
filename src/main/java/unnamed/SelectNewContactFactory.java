/*
 * Names this screen "SelectNewContactPopup" and builds its SelectNewContactScreen, passing itself
 * as model and owner.
 */
package unnamed;

public final class SelectNewContactFactory extends BaseScreen
{
	public final String getScreenName()
	{
	    return "SelectNewContactPopup";
	}

	public final Displayable createScreen()
	{
	    return new SelectNewContactScreen(this, this);
	}
}
