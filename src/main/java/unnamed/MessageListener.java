/*
 * Declares one no-argument callback, onMsgIn, for implementers to supply.
 */
package unnamed;

public interface MessageListener {
    void onMsgIn();
}
