/*
 * Takes the current search text for a receiver to filter by.
 */
package autoskip.core.base.ui;

public interface QueryReceiver {
    void query(String text);
}
