/**
 * Marks the game's parts: the MIDlet, the menu, the scene and its objects.
 */
interface Entity {
}
