/**
 * Interface for a game host that receives show, hide and error notifications.
 */
interface GameCallback {
    void onShow();
    
    void onHide();
    
    void onError(final Exception exception);
}
