import javax.microedition.lcdui.Command;

final class CommandBinding implements GameCallback {
	
	private final al screen;
	private final Command command;
	
	public CommandBinding(al screen, Command command) {
		this.screen = screen;
		this.command = command;
	}
	
	/**
	 * The bound command is added to the screen on show; hide does nothing.
	 */
	public final void onShow() {
		screen.addCommand(command);
	}
	
	public final void onHide() { }
	
	public final void onError(Exception e) {
		screen.showError(e);
	}
	
}
