import javax.microedition.lcdui.Command;

final class CommandBinding implements GameCallback {
	
	private final al screen;
	private final Command command;
	
	public CommandBinding(al screen, Command command) {
		this.screen = screen;
		this.command = command;
	}
	
	public final void onShow() { }
	
	/**
	 * The bound command is added to the screen on hide; show does nothing.
	 */
	public final void onHide() {
		screen.addCommand(command);
	}
	
	public final void onError(Exception e) {
		screen.showError(e);
	}
	
}
